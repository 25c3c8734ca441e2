/*
 * Lets the user edit their real name. The field starts with the saved user's name. Submit trims
 * the entry, rejects an empty value with a toast, and otherwise shows the loading dialog and hands
 * the name to the presenter. When the presenter reports success, the name is written into the
 * saved user singleton, the dialog is hidden and the screen closes.
 */
package com.belvitia.xinhai.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.user.activity.contract.UserUpdateTruenameContract;
import com.belvitia.xinhai.user.activity.presenter.UserUpdateTruenamePresenter;

/**
 * Changes the real name; the saved user takes it so the profile shows it on return.
 */
public class UserUpdateTruenameActivity extends BasicActivity implements UserUpdateTruenameContract.View {
    private EditText nameView;
    /**
     * Assigned only through setPresenter; submit needs it set before the first tap.
     */
    private UserUpdateTruenameContract.Presenter presenter;
    /**
     * Kept from submit so that the success callback stores exactly the trimmed name that was sent.
     */
    private String truename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update_truename);
        nameView = findViewById(R.id.et_user_truename);
        nameView.setText(UserBean.getINSTANCE().getRealName());
        findViewById(R.id.bt_user_truename_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        new UserUpdateTruenamePresenter(this);
    }

    void submit() {
        // Trimming makes an entry of only spaces count as empty.
        truename = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(truename)) {
            UIUtils.showToast("请输入真实姓名");
            return;
        }
        showLoadingDialog();
        presenter.updateTruename(truename);
    }

    @Override
    public void setPresenter(UserUpdateTruenameContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateTruenameSuccess() {
        // Wrapped in runOnUiThread so that the user update, dialog, toast and finish run on the
        // main thread, whichever thread reports success.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserBean userBean = UserBean.getINSTANCE();
                userBean.setRealName(truename);
                UserBean.saveINSTANCE(userBean);
                hideLoadingDialog();
                UIUtils.showToast("修改真实姓名成功");
                finish();
            }
        });
    }
}
