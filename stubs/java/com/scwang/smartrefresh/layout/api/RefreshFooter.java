/*
 * Stand-in for the SmartRefreshLayout 1.0.x library (not served by any registry): a footer that
 * SmartRefreshLayout.setRefreshFooter shows under the content while pulling up and loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view shown under the content. */
    View getView();

    /** The content is being pulled up; percent reaches 1 at the footer height, where a release starts load-more. */
    void onPullingUp(float percent);

    /** Load-more has started; the footer is shown at its full height. */
    void onStartAnimator(RefreshLayout layout, int footerHeight);

    /** Load-more has ended; returns how many milliseconds the footer stays shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
