/*
 * A dialog with cancel and submit buttons and a radio button, all bound to the inflated layout in
 * the constructor. Submit closes the dialog. If the radio button is checked, it also sets a
 * comment flag on the shared EnvironmentBean and writes it to disk, and then it asks the host
 * OrderCommentActivity to submit.
 */
package com.belvitia.xinhai.zhuego.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.zhuego.activity.OrderCommentActivity;

public class CommentDialog extends Dialog {

    @BindView(R.id.noDialog)
    RadioButton noDialog;

    /**
     * Kept so submit can reach the host; doSubmit runs only when the dialog was built with an
     * OrderCommentActivity.
     */
    private Context context;

    public CommentDialog(@NonNull Context context) {
        // Defaults the dialog to the loading_dialog style.
        this(context, R.style.loading_dialog);
    }

    public CommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // Inflated with a null parent because the dialog has no container yet, so the root's
        // layout params are not applied; the suppression covers that warning.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        setContentView(view);
        // Binds against the inflated view, which fills noDialog; this must run after inflation or
        // the ids are not found.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.cancel)
    void buttonCancel() {
        dismiss();
    }

    @OnClick(R.id.submit)
    void submit() {
        dismiss();
        // The flag is saved before doSubmit runs, so the choice is stored whatever the submission
        // does.
        if (noDialog.isChecked()) {
            EnvironmentBean environmentBean = EnvironmentBean.getINSTANCE();
            environmentBean.setCommentNoDialog(true);
            environmentBean.saveToDisk();
        }
        if (context instanceof OrderCommentActivity) {
            ((OrderCommentActivity) context).doSubmit();
        }
    }
}
