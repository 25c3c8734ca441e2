/*
 * A ScrollView that decides, on each move made while it is scrolled to the bottom, whether it or
 * the inner ListView set through setListView takes the drag. It records the last touch y and, from
 * the direction of travel and the list's position, sets whether it may intercept the gesture. It
 * then passes the event on as usual.
 */
package com.belvitia.xinhai.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 内嵌ListView时协调滑动事件的ScrollView
 */
public class MyScrollView extends ScrollView {
    private float lastY;
    private ListView listView;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();

        // The content is at the bottom when the child's height is at most the view height plus the
        // scroll offset, for example 2000 <= 800 + 1200. Before the bottom is reached, no flag is
        // changed.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildAt(0).getMeasuredHeight() <= getHeight() + getScrollY()) {
            if (lastY > y) {
                //向上滑动
                //父ScrollView不拦截，子ListView触发滑动即可
                requestDisallowInterceptTouchEvent(true);
            } else if (y > lastY) {
                //向下滑动
                //判断ListView是否已经滑动到最上端，是则开始父ScrollView滑动，否则由ListView先滚动
                if (listView != null && listView.getCount() != 0) {
                    // The list counts as at its top only when its first item is visible and that
                    // item's top edge is at 0. A first row partly scrolled off keeps the drag in
                    // the list. With no list or an empty list, the flag is left as it was.
                    if (listView.getFirstVisiblePosition() == 0) {
                        View view = listView.getChildAt(0);
                        if (view != null && view.getTop() == 0) {
                            requestDisallowInterceptTouchEvent(false);
                        } else {
                            requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        // Updated on every event, including the down event, so the first move is compared with
        // where the finger landed.
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }
}
