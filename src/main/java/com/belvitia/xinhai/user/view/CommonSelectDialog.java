/*
 * Shows a gender choice made of two item views and a cancel button, all reporting clicks to one
 * optional listener. The dialog does not dismiss itself or record a choice, so the listener
 * decides what each view means.
 */
package com.belvitia.xinhai.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.belvitia.xinhai.R;

public class CommonSelectDialog extends Dialog implements android.view.View.OnClickListener {
    private Button cancel;
    private TextView item1, item2;
    private Context context;
    private DialogListener listener;

    public interface DialogListener {
        public void onClick(android.view.View views);
    }

    /**
     * Leaves listener null, so clicks on the items are not reported.
     */
    public CommonSelectDialog(Context context) {
        super(context);
    }

    public CommonSelectDialog(Context context, int theme, DialogListener listener) {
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
     * Runs from onCreate because the views exist only after setContentView; tapping outside the
     * dialog does not close it.
     */
    private void types() {
        setContentView(R.layout.item_update_gender);
        setCanceledOnTouchOutside(false);
        cancel = findViewById(R.id.btn_cancel);
        item1 = findViewById(R.id.btn_gender_male);
        item2 = findViewById(R.id.btn_gender_female);
        cancel.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
    }


    @Override
    public void onClick(android.view.View v) {
        // Cancel and both items arrive here alike, and the listener tells them apart by view id.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
