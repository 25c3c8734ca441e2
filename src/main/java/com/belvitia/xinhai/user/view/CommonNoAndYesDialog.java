/*
 * Shows a two-button confirm dialog built from the username-update layout and forwards each button
 * click, unchanged, to the listener given at construction. The dialog itself neither dismisses nor
 * acts on either choice.
 */
package com.belvitia.xinhai.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.belvitia.xinhai.R;

public class CommonNoAndYesDialog extends Dialog implements android.view.View.OnClickListener {
    private Button cancel, affirm;
    private TextView title, description;
    private Context context;
    private CommonNoAndYesDialog.DialogListener listener;

    public interface DialogListener {
        public void onClick(android.view.View views);
    }

    /**
     * Stores no listener or theme; only the three-argument constructor supplies the listener that
     * onClick forwards to.
     */
    public CommonNoAndYesDialog(Context context) {
        super(context);
    }

    public CommonNoAndYesDialog(Context context, int theme, CommonNoAndYesDialog.DialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        types();
    }

    private void types() {
        setContentView(R.layout.item_update_username_dialog);
        setCanceledOnTouchOutside(false);
        cancel = findViewById(R.id.btn_username_noset);
        affirm = findViewById(R.id.btn_username_set);
        title = findViewById(R.id.tv_dialog_title);
        description = findViewById(R.id.tv_message);
        cancel.setOnClickListener(this);
        affirm.setOnClickListener(this);
    }


    /**
     * The tapped view is passed on as is, so the listener compares its id with btn_username_noset
     * or btn_username_set to know which button was pressed.
     */
    @Override
    public void onClick(android.view.View v) {
        listener.onClick(v);
    }
}
