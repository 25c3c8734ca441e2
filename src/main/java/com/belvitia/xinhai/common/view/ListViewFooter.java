/*
 * Builds a loading footer view once, in the constructor: a Fresco image with its animation
 * autoplaying, spinning without end, plus an optional tip text. getFootView returns that same view
 * each time.
 */
package com.belvitia.xinhai.common.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

/**
 * 可以设置下拉刷新无数据显示
 */
public class ListViewFooter {

    private View footView;

    public ListViewFooter(Context context) {
        this(context, null);
    }

    public ListViewFooter(Context context, String tip) {
        this.footView = getFootView(context, tip);
    }

    public View getFootView() {
        return footView;
    }

    private LinearLayout getFootView(Context context, String tip) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_load_more, null);
        SimpleDraweeView sdvCommonLoad = (SimpleDraweeView) linearLayout.findViewById(R.id.sdv_common_load);

        Uri uri = Uri.parse("res://com.belvitia.xinhai/2131230896");
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri).setAutoPlayAnimations(true).build();

        // Rotates about the view's own centre (0.5 of its width and height). Each turn takes 1000
        // ms, and a repeat count of -1 (Animation.INFINITE) repeats forever.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);//设置动画持续时间
        animation.setRepeatCount(-1);//动画的反复次数
        sdvCommonLoad.setAnimation(animation);
        sdvCommonLoad.setController(draweeController);

        // A null or empty tip leaves the text that the layout defines.
        if (!TextUtils.isEmpty(tip)) {
            TextView tvCommonLoader = (TextView) linearLayout.findViewById(R.id.tv_common_load);
            tvCommonLoader.setText(tip);
        }
        return linearLayout;
    }
}
