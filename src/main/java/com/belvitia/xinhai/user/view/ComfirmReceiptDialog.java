/*
 * Shows a receipt-confirmation dialog with a no button and a yes button, and hands every button
 * click to a listener supplied at construction. The caller tells the buttons apart by view id.
 */
package com.belvitia.xinhai.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.belvitia.xinhai.R;

public class ComfirmReceiptDialog extends Dialog implements android.view.View.OnClickListener {
    private Button cancel, affirm;
    private TextView title, description;
    private Context context;
    private ComfirmReceiptDialog.DialogListener listener;

    public interface DialogListener {
        public void onClick(android.view.View views);
    }

    /**
     * Stores no listener, so only the three-argument constructor gives onClick somewhere to
     * forward clicks.
     */
    public ComfirmReceiptDialog(Context context) {
        super(context);
    }

    public ComfirmReceiptDialog(Context context, int theme, ComfirmReceiptDialog.DialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        types();
    }

    /**
     * The views exist only after setContentView, so it must run before the lookups; tapping
     * outside the dialog does not dismiss it.
     */
    private void types() {
        setContentView(R.layout.item_comfirm_receipt_dialog);
        setCanceledOnTouchOutside(false);
        cancel = findViewById(R.id.btn_no);
        affirm = findViewById(R.id.btn_yes);
        title = findViewById(R.id.tv_dialog_title);
        description = findViewById(R.id.tv_message);
        cancel.setOnClickListener(this);
        affirm.setOnClickListener(this);
    }


    @Override
    public void onClick(android.view.View v) {
        listener.onClick(v);
    }
}
