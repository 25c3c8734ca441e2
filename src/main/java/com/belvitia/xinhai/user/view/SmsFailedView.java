/*
 * Shows a non-cancelable SMS-failure prompt and reacts to its two buttons: one just closes it, and
 * the other closes it and opens a customer service chat. createDialog builds the dialog once and
 * binds the buttons through ButterKnife.
 */
package com.belvitia.xinhai.user.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class SmsFailedView {

    private Dialog dialog;
    private Context mContext;

    public SmsFailedView(Context context) {
        this.mContext = context;
    }

    public void createDialog() {
        // The dialog is built only on the first call, and later calls show the same dialog again.
        if (dialog == null) {
            View promptView = LayoutInflater.from(mContext).inflate(R.layout.common_sms_failed_view, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            builder.setView(promptView);
            // Binding connects button_negative and button_positive to negative and positive below.
            ButterKnife.bind(this, promptView);
            dialog = builder.create();
        }
        dialog.show();
    }

    // Closes the dialog and opens the customer service chat
    void negative() {
        if (dialog != null) dialog.dismiss();
        ConsultSource source = new ConsultSource("", "用户发送短信异常", "发送短信失败");
        Unicorn.openServiceActivity(mContext, "示例商城——示例电商平台 免费客服热线：4000000000", source);

    }

    void positive() {
        if (dialog != null) dialog.dismiss();
    }
}
