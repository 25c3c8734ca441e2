/*
 * A non-cancelable full-size dialog with an AnimationDrawable image and an optional message.
 * createLoadingDialog builds the view, sets it as content and registers the image through
 * setSpaceshipImage. show starts the frame animation, and hide and dismiss stop it, so the
 * animation runs only while the dialog is up.
 */
package com.belvitia.xinhai.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;

public class LoadingDialog extends Dialog {
    /**
     * Null until setSpaceshipImage is called; all three overrides skip it until then.
     */
    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        this(context, R.style.loading_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Reads the background at call time, so it must come after the background is set, and that
     * background must be an AnimationDrawable or the cast throws.
     */
    public void setSpaceshipImage(View loadingDialogImg) {
        animation = (AnimationDrawable) loadingDialogImg.getBackground();
    }

    @Override
    public void hide() {
        super.hide();
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void show() {
        super.show();
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animation != null) {
            animation.stop();
        }
    }

    /**
     * 带image和text的dialog
     */
    public static LoadingDialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, null);
    }

    /**
     * 得到自定义的dialog
     *
     * @param context
     * @param msg
     * @return Dialog
     */
    public static LoadingDialog createLoadingDialog(Context context, String msg) {

        LoadingDialog loadingDialog = new LoadingDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.common_loading_dialog, null);// 得到加载view
        View loadingDialogImg = v.findViewById(R.id.loading_dialog_img);// 加载imageView

        // The second call sets the background that setSpaceshipImage later reads, and the cast
        // throws ClassCastException if loading_gif is not an AnimationDrawable.
        loadingDialogImg.setBackgroundResource(R.drawable.loading);
        loadingDialogImg.setBackground((AnimationDrawable) UIUtils.getDrawable(context, R.drawable.loading_gif));

        // Only a non-empty message fills the tip view and makes it visible.
        if (!TextUtils.isEmpty(msg)) {
            TextView loadingDialogTip = (TextView) v.findViewById(R.id.loading_dialog_tip);
            loadingDialogTip.setText(msg);
            loadingDialogTip.setVisibility(View.VISIBLE);
        }

        loadingDialog.setContentView(v, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
        loadingDialog.setSpaceshipImage(loadingDialogImg);
        // The back key cannot close it, so the caller has to call dismiss.
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }
}
