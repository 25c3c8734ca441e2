/*
 * Drives NewsListActivity's market-analysis list against the StubServer: paging by pulling up,
 * restarting by pulling down, a failed request, and opening an article in NewsDetailActivity.
 * Paging is checked both by row counts and by how often the marketinfo key shows up in
 * server.calls. The public static helpers simulate touch drags on SmartRefreshLayout, count served
 * calls, find a fragment by type through nested child managers, and read a list's item count.
 */
package com.belvitia.xinhai.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.tool.JsHook;
import com.belvitia.xinhai.stub.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class NewsListActivityTest extends AppTest {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post that an earlier test may have dropped. */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Scrolls the list to its end and pulls the refresh layout up past its footer, as a finger would. */
    public static void pullUp(SmartRefreshLayout layout) {
        // Touch points run down 600, move 540, move 100, up 100: the finger travels upward.
        drag(layout, true, 600, 540, 100);
    }

    /** Scrolls the list to its top and pulls the refresh layout down past its header. */
    public static void pullDown(SmartRefreshLayout layout) {
        // Touch points run down 100, move 160, move 600, up 600: the finger travels downward.
        drag(layout, false, 100, 160, 600);
    }

    private static void drag(SmartRefreshLayout layout, boolean toEnd, float... ys) {
        RecyclerView list = layout.findViewById(R.id.recycler_view);
        // Scrolling first leaves the list unable to scroll any further in the pull's direction, so
        // the layout takes the drag. An empty adapter clamps the position to 0.
        list.scrollToPosition(toEnd ? Math.max(0, list.getAdapter().getItemCount() - 1) : 0);
        shadowOf(Looper.getMainLooper()).idle();
        // All four events share one down time and one event time, t.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // With three y values and four actions, the index is capped at 2, so the up event
            // reuses the last y.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x, ys[Math.min(i, ys.length - 1)], 0));
        }
    }

    /** The number of calls served under the key. */
    public static int served(StubServer server, String key) {
        // Counts exact matches in the calls list, so every request served under the key adds one.
        return Collections.frequency(server.calls, key);
    }

    /**
     * Returns the first fragment of the given type anywhere in the activity's fragment tree, or
     * null if there is none.
     */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** A pager's pages sit in their host fragment's child manager. */
    private static <T> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Searches a fragment's own children before its later siblings; the children of
            // fragments that are not added are never searched.
            T page = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    public static int count(View root, int listId) {
        // Throws if the id does not resolve to a RecyclerView with an adapter under root.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    private NewsListActivity open() {
        // as MainFragment.showZhujiaMore sends them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)
                .putExtra("catName", "行情分析").putExtra("catId", "28");
        return Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
    }

    @Test
    public void marketAnalysisPagesToItsLastPage() {
        NewsListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // The first page fills 10 rows.
        waitFor(() -> count(root, R.id.recycler_view) == 10);
        assertEquals("行情分析", ((TextView) activity.findViewById(R.id.tv_common_text)).getText().toString());

        pullUp(activity.smartRefreshLayout);
        // The second pull adds 2 rows, 12 in all, and the layout must return to idle before the
        // next pull.
        waitFor(() -> count(root, R.id.recycler_view) == 12 && activity.smartRefreshLayout.getState() == RefreshState.None);
        pullUp(activity.smartRefreshLayout);
        // Waits on the served count rather than the rows, because the third page adds no rows.
        waitFor(() -> served(server, "/index.php start/entry/marketinfo") == 3
                && activity.smartRefreshLayout.getState() == RefreshState.None);
        // the empty third page ended the list: pulling again asks for nothing
        pullUp(activity.smartRefreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, served(server, "/index.php start/entry/marketinfo"));
        assertEquals(12, count(root, R.id.recycler_view));

        // a pull-down starts again from page 1, in place of the rows shown
        pullDown(activity.smartRefreshLayout);
        waitFor(() -> served(server, "/index.php start/entry/marketinfo") == 4
                && activity.smartRefreshLayout.getState() == RefreshState.None);
        // The fourth request replaces the rows, so the count drops back to the first page's 10.
        assertEquals(10, count(root, R.id.recycler_view));
    }

    @Test
    public void failedRequestShowsItsMessageAndEndsTheRefresh() {
        // Only this test's server answers marketinfo with a 500 that carries a message, since
        // AppTest starts a new server for each test.
        server.on("/index.php start/entry/marketinfo", call -> StubServer.fail(500, "行情暂不可用"));
        NewsListActivity activity = open();
        waitFor(() -> "行情暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // Even after the failure, the refresh must end and the list must stay empty.
        assertEquals(RefreshState.None, activity.smartRefreshLayout.getState());
        assertEquals(0, count(activity.getWindow().getDecorView(), R.id.recycler_view));
    }

    @Test
    public void articleOpensInTheWebViewAndSharesThroughThePage() {
        NewsListActivity list = open();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Position 1 is the second row; its detail carries id=2 and issue 2 in the title.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        android.webkit.WebView web = detail.findViewById(R.id.my_web_view);
        assertEquals("https://www.pignews.example/index.php?m=content&c=index&a=show&id=2", shadowOf(web).getLastLoadedUrl());
        assertEquals("生猪行情分析第2期", ((TextView) detail.findViewById(R.id.tv_common_text)).getText().toString());
        assertTrue(shadowOf(web).getJavascriptInterface("jsHook") instanceof JsHook);

        detail.findViewById(R.id.iv_common_right).performClick();
        assertTrue(detail.dialogFromBottom.isShowing());
        detail.dialogFromBottom.findViewById(R.id.bt_show_dialog_wechat).performClick();
        // Sharing to WeChat goes through the page's own script: the WebView is told to load a
        // javascript url, and the bottom dialog closes.
        assertEquals("javascript:shareToWXSession();", shadowOf(web).getLastLoadedUrl());
        assertTrue(!detail.dialogFromBottom.isShowing());
    }
}
