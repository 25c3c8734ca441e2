/*
 * A ViewPager that moves forward one page every mCycleInterval milliseconds, wrapping from the
 * last page to the first, only while its window is visible. Attach, detach and window visibility
 * changes all go through updateRunning, which either posts the cycling runnable or removes it. The
 * runnable posts itself again after each step.
 */
package com.belvitia.xinhai.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * viewpager 自动滚动 保证在window visibility为INVISIBLE和GONE的时候停止滚动
 *
 */
public class CycleViewPager extends ViewPager {

    /**
     * Delay in milliseconds, 3000 by default; a new value applies from the next post.
     */
    private int mCycleInterval = 3000;
    /**
     * Starts false, so setRunning in the constructors only removes callbacks; cycling begins once
     * the window reports VISIBLE.
     */
    private boolean mVisible = false;

    public CycleViewPager(Context context) {
        super(context);
        setRunning();
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRunning();
    }

    public void setCycleInterval(int cycleInterval) {
        this.mCycleInterval = cycleInterval;
    }

    public void setRunning() {
        updateRunning();
    }

    private void updateRunning() {
        if (mVisible) {
            postDelayed(mCycleRunnable, mCycleInterval);
        } else {
            removeCallbacks(mCycleRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mVisible = false;
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == VISIBLE;
        updateRunning();
    }

    private Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(mCycleRunnable, mCycleInterval);
        }
    };

    /**
     * Example with 4 pages: on item 3, --count makes count 3, equal to the current item, so it
     * wraps to 0; on item 1 it moves to 2. No adapter or zero pages does nothing.
     */
    private void showNext() {
        int count = (getAdapter() == null ? 0 : getAdapter().getCount());
        if (count == 0) {
            return;
        }
        int currentItem = getCurrentItem();
        if (currentItem == --count) {
            setCurrentItem(0);
        } else {
            setCurrentItem(currentItem + 1);
        }

    }
}
