/*
 * Stand-in for the SmartRefreshLayout 1.0.x library (not served by any registry): what the
 * listeners and footers may do with the layout that called them.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean isRefreshing();

    boolean isLoading();

    /** Ends a running refresh now. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a running load-more. */
    RefreshLayout finishLoadmore();

    /** Ends a running load-more and stops further load-more until resetNoMoreData(). */
    RefreshLayout finishLoadmoreWithNoMoreData();

    /** Allows load-more again after finishLoadmoreWithNoMoreData(). */
    RefreshLayout resetNoMoreData();
}
