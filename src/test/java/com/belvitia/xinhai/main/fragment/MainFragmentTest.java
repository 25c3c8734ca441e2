/*
 * Drives MainActivity's home tab against the stub server and checks its feed and the screens its
 * buttons open. open builds the Activity anew in each test, so the stub's state must be changed
 * before it, as quietStart and emptyFeedShowsNoRows do. Answers arrive off the main thread, so
 * each check waits with waitFor. pullUp scrolls to the true end of the page before dragging for
 * the next page.
 */
package com.belvitia.xinhai.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.CycleViewPager;
import com.belvitia.xinhai.main.activity.MainActivity;
import com.belvitia.xinhai.pay.activity.WalletTest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The home tab's feed: every section, pull to refresh, load more, an empty feed. */
public class MainFragmentTest extends AppTest {

    private MainActivity main;

    /**
     * JUnit runs AppTest's startServer first, so server already exists here. Before any screen
     * opens, this sets the update object's version to 1 and drops the first popup entry.
     */
    @Before
    public void quietStart() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server.state.object("update").addProperty("version", 1);
        server.state.list("popups").remove(0);
    }

    /**
     * Re-enables the debouncer after each test, since a click near the end may leave it off for
     * the next test.
     */
    @After
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private ListView collection() {
        return main.findViewById(R.id.lv_fragment_main_collection);
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Drags the list up at the bottom of the page, as a finger asking for more. The page is scrolled
     * again until it stays at its end, since a section that arrives late makes it taller.
     */
    private void pullUp() {
        ViewGroup page = main.findViewById(R.id.sv_fragment_main_content);
        // Each poll repeats the scroll and idles the main looper. This way a layout grown by a
        // late answer is measured before canScrollVertically(1) is asked.
        waitFor(() -> {
            page.scrollTo(0, 100000);
            collection().setSelection(collection().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            return !page.canScrollVertically(1) && !collection().canScrollVertically(1);
        });
        WalletTest.drag(main.findViewById(R.id.refreshLayout), -500);
    }

    @Test
    public void homeFeedShowsEverySectionAndRefreshReplacesItsFirstPage() {
        open();
        // The first feed page holds 10 rows. The other sections load on their own requests, so
        // each one is awaited separately.
        waitFor(() -> collection().getAdapter().getCount() == 10);
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_common_pig_price)).length() > 0);
        CycleViewPager banner = main.findViewById(R.id.vp_fragment_main_advertising);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        ListView dynamics = main.findViewById(R.id.lv_fragment_main_market_dynamics);
        waitFor(() -> dynamics.getAdapter() != null && dynamics.getAdapter().getCount() > 0);
        SimpleDraweeView thematic = main.findViewById(R.id.sdv_zhuego_main_thematic_3);
        waitFor(() -> thematic.getTag() != null);
        ViewGroup icons = main.findViewById(R.id.ll_zhuego_main_navigation_1);
        waitFor(() -> icons.getChildCount() == 3);

        // a tile and an icon open what their params name
        thematic.performClick();
        Intent prize = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.pigmall.example/prize.html", prize.getStringExtra("url"));
        icons.getChildAt(2).performClick();
        assertEquals("https://www.pigmall.example/help.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        SmartRefreshLayout layout = main.findViewById(R.id.refreshLayout);
        // The request count before the refresh. A feed call found at this index or later can only
        // come from the refresh.
        int served = server.calls.size();
        assertTrue(layout.autoRefresh());
        waitFor(() -> server.calls.lastIndexOf("/index.php start/entry/baodian") >= served);
        waitFor(() -> !layout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        // Still 10 after the refresh, so the first page replaced the rows instead of being
        // appended (which would give 10 + 10 = 20).
        assertEquals(10, collection().getAdapter().getCount());
    }

    @Test
    public void priceAnalysisSearchAndLocationOpenTheirScreens() {
        open();
        // Each row holds an id name, the Activity class under com.belvitia.xinhai, an extra key
        // and that extra's expected text. A null key skips the extra check.
        String[][] buttons = {
                {"tv_common_pig_in_text", "news.activity.NewsAreaZhujiaActivity", "catName", "pig_in"},
                {"tv_common_bean_price", "news.activity.NewsAreaZhujiaActivity", "fno", "5"},
                {"tv_common_main_pig_food", "news.activity.NewsZhujiaDetailActivity", "areano", "360000"},
                {"zhuwang_zhujia_analyze_more", "news.activity.NewsListActivity", "catId", "28"},
                {"et_main_search", "zhujia.activity.ZhujiaSearchActivity", null, null}};
        for (String[] b : buttons) {
            // Re-enabled before every tap, because the looper post that re-enables clicks does not
            // run between these performClick calls.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            // getIdentifier turns the id name from the table into the view's resource id.
            main.findViewById(main.getResources().getIdentifier(b[0], "id", main.getPackageName())).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("com.belvitia.xinhai." + b[1], next.getComponent().getClassName());
            if (b[2] != null) {
                // String.valueOf compares the extra as text whatever its type, so an int 5 and a
                // String "5" both match "5".
                assertEquals(b[3], String.valueOf(next.getExtras().get(b[2])));
            }
        }
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        main.findViewById(R.id.tv_location).performClick();
        // The location picker is started for a result. The reply carries area number 410100, and
        // the wait below needs the price-area label to read 郑州市.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.belvitia.xinhai.zhujia.activity.PickCityActivity", pick.getComponent().getClassName());
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("BUNDLE_AREA_NO", 410100));
        TextView area = main.findViewById(R.id.tv_common_main_price_local);
        waitFor(() -> "郑州市".contentEquals(area.getText()));
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilNoneIsLeft() {
        open();
        waitFor(() -> collection().getAdapter().getCount() == 10);
        SmartRefreshLayout layout = main.findViewById(R.id.refreshLayout);
        // all counts the articles whose JSON text contains "baodian", the feed's total. Pages
        // arrive 10 at a time.
        int all = 0;
        for (com.google.gson.JsonElement a : server.state.list("articles")) {
            if (a.toString().contains("baodian")) {
                all++;
            }
        }
        int last = 10;
        // For example, with all = 25 the pulls expect 20 and then 25. The last pull, outside the
        // loop, must add nothing.
        while (last < all) {
            pullUp();
            // Checked right after the drag, so a drag that starts no load fails here instead of on
            // a timeout.
            assertTrue(layout.isLoading());
            int expected = Math.min(last + 10, all);
            waitFor(() -> collection().getAdapter().getCount() == expected && !layout.isLoading());
            last = expected;
        }
        pullUp();
        waitFor(() -> !layout.isLoading());
        assertEquals(all, collection().getAdapter().getCount());
    }

    @Test
    public void emptyFeedShowsNoRows() {
        // Every article loses its channels before the screen opens, so no article falls in the
        // feed. The price text is awaited too, so the screen's other loads are done before the
        // counts are read.
        server.state.list("articles").getAsJsonArray().forEach(a -> a.getAsJsonObject().add("channels", new JsonArray()));
        open();
        waitFor(() -> server.calls.contains("/index.php start/entry/baodian"));
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_common_pig_price)).length() > 0);
        assertEquals(0, collection().getAdapter().getCount());
        ViewGroup banner = main.findViewById(R.id.vp_fragment_main_advertising);
        assertEquals(0, banner.getChildCount());
    }
}
