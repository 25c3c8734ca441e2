package com.belvitia.xinhai.common.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belvitia.xinhai.R;

/**
 * A dialog shown full width at the bottom of the screen over a dimmed background.
 */
public class DialogFromBottom extends Dialog {

    public DialogFromBottom(Context context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    public void setContentView(View view) {
        // Gravity and size are applied after the content is set, so they act on the window that
        // now holds it.
        super.setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, height from the content, pinned to the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
