/*
 * Serves as a plain text footer for SmartRefreshLayout that turns the load-more gesture into one
 * call to the given listener, switching its prompt once pulled far enough and resetting it when
 * the layout finishes.
 */
package com.belvitia.xinhai.zhuego.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 商品页上拉查看图文详情: pulled up past its height and released, it calls the listener given and
 * ends the load-more itself.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private OnLoadmoreListener listener;

    public ClassicsFooter(Context context, OnLoadmoreListener listener) {
        super(context);
        this.listener = listener;
        setGravity(Gravity.CENTER);
        setPadding(0, UIUtils.dip2px(context, 16), 0, UIUtils.dip2px(context, 16));
        setTextColor(UIUtils.getColor(context, R.color.ff333));
        setText("上拉查看图文详情");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float percent) {
        // At 1 or more the pull has reached the footer's full height, so the prompt switches to
        // the release text.
        setText(percent >= 1 ? "释放查看图文详情" : "上拉查看图文详情");
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight) {
        if (listener != null) {
            listener.onLoadmore(layout);
        }
        // Finished at once so the footer never stays in a loading state; the listener does the
        // real work.
        layout.finishLoadmore();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setText("上拉查看图文详情");
        // 0 means the layout waits no extra time after finishing.
        return 0;
    }
}
