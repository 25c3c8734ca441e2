/*
 * Opens MainActivity, switches to the information tab with its bottom navigation button, and
 * checks the three pages of that tab's ViewPager: latest news, videos and job ads. openTab stores
 * the activity in main, which the tests then use for fragment lookups and for
 * getNextStartedActivity, so each test calls it first. Rows come through row, which scrolls the
 * list so the row's holder exists. Network-driven row counts are awaited with waitFor, and page
 * requests are counted with served.
 */
package com.belvitia.xinhai.news.fragment;

import static com.belvitia.xinhai.news.activity.NewsListActivityTest.count;
import static com.belvitia.xinhai.news.activity.NewsListActivityTest.fragment;
import static com.belvitia.xinhai.news.activity.NewsListActivityTest.pullDown;
import static com.belvitia.xinhai.news.activity.NewsListActivityTest.pullUp;
import static com.belvitia.xinhai.news.activity.NewsListActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.main.activity.MainActivity;
import com.belvitia.xinhai.news.activity.NewsDetailActivity;
import com.belvitia.xinhai.news.activity.NewsVideoListActivity;
import com.belvitia.xinhai.zhuego.activity.ShopTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The information tab of the shell and its pages: news, videos, job ads. */
public class MainNewsFragmentTest extends AppTest {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post that an earlier test may have dropped. */
    @Before
    public void enableClicks() {
        // The switch is static and shared by every test class, so it is reset before each test
        // here too.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Set only by openTab; it stays null until a test calls it.
     */
    private MainActivity main;

    private ViewPager openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_common_navigation_information).performClick();
        // Idling runs the fragment transaction started by the tab click; without it, fragment
        // would not yet find MainNewsFragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment(main, MainNewsFragment.class));
        return main.findViewById(R.id.vp_fragment_news_content);
    }

    private static View row(View page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        // Scrolling and idling lay out the row, since findViewHolderForAdapterPosition returns
        // null for a position that is not bound.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void latestNewsPagesAndOpensAnArticle() {
        openTab();
        View page = fragment(main, MainNewsInformationFragment.class).getView();
        waitFor(() -> count(page, R.id.recycler_view) == 10);
        pullUp((SmartRefreshLayout) page);
        // The first page gives 10 rows and the pull-up appends the second page's 10, for 20.
        waitFor(() -> count(page, R.id.recycler_view) == 20);

        row(page, R.id.recycler_view, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's title travels to NewsDetailActivity as the "title" extra.
        assertEquals("生猪行情分析第1期", next.getStringExtra("title"));
    }

    @Test
    public void videoPageShowsBothListsAndOpensACategory() {
        // openTab returns the pager so the page can be chosen at once; the idle that follows
        // creates that page's fragment.
        openTab().setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View page = fragment(main, MainNewsVideoFragment.class).getView();
        // The page holds two separate lists, and both must reach four rows before the category is
        // opened.
        waitFor(() -> count(page, R.id.lv_news_news_video) == 4 && count(page, R.id.lv_news_report_video) == 4);

        page.findViewById(R.id.tv_news_information_video).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Building the activity from the started Intent passes its extras, which decide the title
        // checked below.
        NewsVideoListActivity list = Robolectric.buildActivity(NewsVideoListActivity.class, next).setup().get();
        // The list screen has no fragment, so rows are counted from the window's decor view.
        waitFor(() -> count(list.getWindow().getDecorView(), R.id.recycler_view) == 10);
        assertEquals("新闻报道", ((TextView) list.findViewById(R.id.tv_common_text)).getText().toString());
    }

    @Test
    public void jobAdsListAndOpenTheAdPage() {
        openTab().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // the third page has its own title in the tab bar
        assertNotNull(ShopTest.withText(main.findViewById(R.id.mi_fragment_news_main_indicator), "招聘"));
        View page = fragment(main, MainNewsRecruitFragment.class).getView();
        waitFor(() -> count(page, R.id.recycler_view) == 10);
        View first = row(page, R.id.recycler_view, 0);
        assertEquals("【牧原养殖1场】", ((TextView) first.findViewById(R.id.tv_news_recruit_company)).getText().toString());
        // The full-width spaces inside the expected string are part of the row's text and must
        // match exactly.
        assertEquals("101浏览　　2025.12.05", ((TextView) first.findViewById(R.id.tv_news_recruit_prompt)).getText().toString());

        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The ad page receives the URL built from the row's id, together with the tab's title.
        assertEquals("http://www.hogmarket.example/appapi/html/news_detail.php?id=1", next.getStringExtra("url"));
        assertEquals("招聘", next.getStringExtra("title"));

        // a pull-down shows page 1 afresh, not after the rows shown
        pullDown((SmartRefreshLayout) page);
        // The first load was request 1, so the refresh is request 2; a row count of 10, not 20,
        // shows the refresh replaced the rows instead of appending.
        waitFor(() -> served(server, "news/recruit_lists") == 2
                && ((SmartRefreshLayout) page).getState() == RefreshState.None);
        assertEquals(10, count(page, R.id.recycler_view));
    }
}
