/*
 * Shows a gender dialog whose two item views and cancel button get their text and click handlers
 * from the caller. The dialog does not dismiss itself when one of them is tapped.
 */
package com.belvitia.xinhai.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvitia.xinhai.R;

public class UpdateGenderDialog extends Dialog {

    private Button cancel;
    private TextView item1, item2;

    public UpdateGenderDialog(Context context) {
        super(context, R.style.lucid_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_update_gender);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        cancel = findViewById(R.id.btn_cancel);
        item1 = findViewById(R.id.btn_gender_male);
        item2 = findViewById(R.id.btn_gender_female);
    }

    /**
     * The views are looked up in onCreate, so these setters work only after the dialog has been
     * created, for example after show.
     */
    public void setItem1(String text, View.OnClickListener listener) {
        item1.setOnClickListener(listener);
        item1.setText(text);
    }

    public void setItem2(String text, View.OnClickListener listener) {
        item2.setOnClickListener(listener);
        item2.setText(text);
    }

    public void setButton(String text, View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
        cancel.setText(text);
    }
}
