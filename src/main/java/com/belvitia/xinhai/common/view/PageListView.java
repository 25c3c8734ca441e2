/*
 * Adds page-by-page loading to a ListView: once a NextPage callback is set, a scroll listener asks
 * it for the current page number whenever scrolling stops with the last row in view. The canLoad
 * flag blocks repeat requests until the caller reports a loaded page through haveNextPage, which
 * also advances pageNum. removeFooterView ends paging, and getFirstPage restarts it from page 1.
 */
package com.belvitia.xinhai.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

/**
 * 加载下一页ListView
 */

public class PageListView extends ListView {
    private View footView;
    private NextPage nextPage;
    private int pageNum = 1;
    private boolean canLoad = true;//是否可以加载下一页

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNextPage(NextPage nextPage) {
        setNextPage(nextPage, true);
    }

    public void setNextPage(NextPage nextPage, boolean isAddFooterView) {
        this.nextPage = nextPage;
        // The footer is added only once, since footView stays non-null until removeFooterView
        // clears it.
        if (isAddFooterView && footView == null) {
            ListViewFooter listViewFooter = new ListViewFooter(getContext());
            footView = listViewFooter.getFootView();
            addFooterView(footView);
        }
        setOnScrollListener(scrollListener);
    }

    /**
     * Call after a page has loaded and more remain; e.g. after page 1 pageNum becomes 2, and the
     * next scroll to the end requests page 2.
     */
    public void haveNextPage() {
        pageNum++;
        canLoad = true;
    }

    private OnScrollListener scrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // getCount includes the footer, so with 10 rows and a footer the count is 11 and
                // the request fires when position 10, the footer, is the last one visible.
                if (canLoad && nextPage != null
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Cleared before the callback so a further idle scroll cannot request the same
                    // page twice.
                    canLoad = false;
                    nextPage.goNextPage(pageNum);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    public void getFirstPage() {
        if (nextPage != null) {
            // Scroll loads stay blocked while page 1 is in flight until haveNextPage re-enables
            // them; the footer is re-added if removeFooterView dropped it earlier.
            canLoad = false;
            pageNum = 1;
            nextPage.goNextPage(pageNum);
            if (footView == null) {
                ListViewFooter listViewFooter = new ListViewFooter(getContext());
                footView = listViewFooter.getFootView();
                addFooterView(footView);
            }
        }
    }

    public void removeFooterView() {
        if (footView != null) {
            removeFooterView(footView);
            footView = null;
            // Stops scroll loads after the last page; the cleared footView lets getFirstPage add a
            // fresh footer.
            canLoad = false;
            Toast.makeText(getContext(), "已加载所有", Toast.LENGTH_SHORT).show();
        }
    }

    public interface NextPage {
        void goNextPage(int pageNum);
    }
}
