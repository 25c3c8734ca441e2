/*
 * View and resource helpers. showToast goes through a main-thread Handler, so callers on any
 * thread can use it, and it always toasts with the application context.
 */
package com.belvitia.xinhai.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.belvitia.xinhai.common.basic.BasicApplication;

public final class UIUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UIUtils() {
    }

    /**
     * May be called from any thread: the toast is shown on the main thread.
     */
    public static void showToast(final String msg) {
        // Posting even from the main thread delays the toast until the current message finishes.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        // Width in pixels from the resources' display metrics, not the measured width of any view.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
