package com.belvitia.xinhai.common.tool;

import com.belvitia.xinhai.common.basic.DataBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pull-to-refresh and load-more for a SmartRefreshLayout: refresh asks the target for page 1,
 * load-more for the page after the last one that brought items. The layout's tag is left to the
 * screens (they use it to choose between replacing and appending).
 */
public class RefreshLoadDefaultListener implements OnRefreshLoadmoreListener {

    private final LoadMore loadMore;
    private RefreshLayout refreshLayout;
    /** the last page that came back */
    private int page = 1;
    /** the page the running refresh or load-more asked for */
    private int loadingPage = 1;

    public RefreshLoadDefaultListener(LoadMore loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Remembered so loadRefreshFinish can end whichever load this listener started.
        refreshLayout = refreshlayout;
        // A refresh turns load-more back on after a "no more data" end.
        refreshlayout.resetNoMoreData();
        loadingPage = 1;
        loadMore.loadMoreNext(loadingPage);
    }

    /**
     * A new query on the same list: paging starts again from page 1, with load-more enabled.
     */
    public void restart(RefreshLayout refreshlayout) {
        // Reset here because a failed refresh keeps the old page; without it the next load-more
        // would continue the previous query.
        page = 1;
        onRefresh(refreshlayout);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshLayout = refreshlayout;
        // With page=3 this asks for 4; page moves to 4 only if that load brings items.
        loadingPage = page + 1;
        loadMore.loadMoreNext(loadingPage);
    }

    /**
     * Ends the running refresh or load-more. A load that brought items succeeded whatever the
     * second argument says (some views pass it on under the name of a page); an empty load with
     * 200 means there is no more data; an empty load with any other code failed, and the page
     * stays where it was, so the next load-more asks for the same page again.
     *
     * @param count the number of items that came back
     * @param code  200, or the failure code of the reply
     */
    public void loadRefreshFinish(int count, int code) {
        // Nothing was started through this listener yet.
        if (refreshLayout == null) {
            return;
        }
        // count 5 with any code succeeds; count 0 with 200 means no more data; count 0 with -1
        // fails.
        boolean failed = count <= 0 && code != DataBean.CODE_SUCCESS;
        if (refreshLayout.isRefreshing()) {
            if (!failed) {
                // A failed refresh keeps the old page, so load-more goes on from the list still
                // shown.
                page = 1;
            }
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            if (count > 0) {
                page = loadingPage;
                refreshLayout.finishLoadmore();
            } else if (failed) {
                refreshLayout.finishLoadmore();
            } else {
                // Load-more stays off until the next refresh or restart.
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    /**
     * Ends a running refresh or load-more without touching the page.
     */
    public void loadRefreshFinish() {
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    public interface LoadMore {
        /**
         * @param page 1 for a refresh, the next page for a load-more
         */
        void loadMoreNext(int page);
    }
}
