/*
 * Drives, under Robolectric, the two screens that the home page's price buttons open: the regional
 * price ranking (NewsAreaZhujiaActivity) and the price-news pager (NewsZhujiaDetailActivity). Each
 * test builds the activity from an Intent carrying the caller's extras, waits with waitFor for a
 * fragment's list to fill from the server, and reads rows back through text. Fragment lookup, row
 * counts, pulls and request counts come from NewsListActivityTest's static helpers. The two
 * @Before methods reset static state, so each test starts with clicks enabled and area 0 whatever
 * the previous test left.
 */
package com.belvitia.xinhai.news.activity;

import static com.belvitia.xinhai.news.activity.NewsListActivityTest.count;
import static com.belvitia.xinhai.news.activity.NewsListActivityTest.fragment;
import static com.belvitia.xinhai.news.activity.NewsListActivityTest.pullUp;
import static com.belvitia.xinhai.news.activity.NewsListActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.news.fragment.AreaZhujiaMixedPigFragment;
import com.belvitia.xinhai.news.fragment.AreaZhujiaOutSanyuanFragment;
import com.belvitia.xinhai.news.fragment.ZhujiaDetailChildPigFragment;
import com.belvitia.xinhai.news.fragment.ZhujiaDetailMeatFragment;
import com.belvitia.xinhai.news.fragment.ZhujiaDetailRawPigFragment;
import com.belvitia.xinhai.zhujia.activity.ZhujiaSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

/** The home page's price buttons: the regional ranking and the price-news pager. */
public class PriceScreensTest extends AppTest {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post that an earlier test may have dropped. */
    @Before
    public void enableClicks() {
        // The switch is a private static field, so it is set by reflection; without it, a later
        // performClick on a ButterKnife-bound view could be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Before
    public void nationwide() {
        // EnvironmentBean is a singleton, so the area set by
        // areaWithoutSubareasShowsAnEmptyRanking would otherwise leak into later tests; the first
        // test expects area 0's ranking of the provinces of the nation.
        EnvironmentBean.getINSTANCE().setAreaNo(0);
    }

    /**
     * setup runs the activity through create, start and resume, so the pager and its fragments
     * exist when it returns. For example, "3" with "pig_local" lands on pager index 2, while "1"
     * with "pigprice" lands on index 0.
     */
    private NewsAreaZhujiaActivity ranking(String fno, String catName) {
        // as MainFragment's price buttons send them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsAreaZhujiaActivity.class)
                .putExtra("fno", fno).putExtra("catName", catName);
        return Robolectric.buildActivity(NewsAreaZhujiaActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // this reads only early positions that fit on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void priceButtonOpensItsTabRankedByItsPriceToTheLastPage() {
        NewsAreaZhujiaActivity activity = ranking("3", "pig_local");
        // fno "3" must select the third page, the one holding AreaZhujiaMixedPigFragment.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_fragment_zhujia_content)).getCurrentItem());
        View page = fragment(activity, AreaZhujiaMixedPigFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // the provinces of the nation, highest local-pig price first
        waitFor(() -> count(page, R.id.recycler_view) == 5);
        assertEquals("江西省", text(list, 0, R.id.tv_area_zhujia_area));
        assertEquals("1", text(list, 0, R.id.tv_area_zhujia_index));
        assertEquals("14.98/公斤", text(list, 0, R.id.tv_area_zhujia_price));

        // The fragment's root view is itself the SmartRefreshLayout, which is the type pullUp
        // needs.
        SmartRefreshLayout refresh = (SmartRefreshLayout) page;
        pullUp(refresh);
        // The second region_zhujia request is the load-more. Waiting also for state None lets the
        // footer finish, because a pull made while still loading could be dropped and the final
        // assertion would then prove nothing.
        waitFor(() -> served(server, "search/region_zhujia") == 2 && refresh.getState() == RefreshState.None);
        pullUp(refresh);
        // Runs anything the second pull posted. Two requests and five rows then show that, once a
        // load-more added nothing, the list counts as ended and a further pull sends no request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, served(server, "search/region_zhujia"));
        assertEquals(5, count(page, R.id.recycler_view));

        activity.findViewById(R.id.iv_common_right).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        assertEquals(ZhujiaSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void areaWithoutSubareasShowsAnEmptyRanking() {
        // Set before the activity is built so its first load uses this area; the test expects the
        // ranking for it to hold no rows.
        EnvironmentBean.getINSTANCE().setAreaNo(110000);
        NewsAreaZhujiaActivity activity = ranking("1", "pigprice");
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_fragment_zhujia_content)).getCurrentItem());
        SmartRefreshLayout page = (SmartRefreshLayout) fragment(activity, AreaZhujiaOutSanyuanFragment.class).getView();
        // A count of 0 would already hold before any load, so the test waits for the request and
        // for state None to be sure the empty reply was handled.
        waitFor(() -> served(server, "search/region_zhujia") == 1 && page.getState() == RefreshState.None);
        assertEquals(0, count(page, R.id.recycler_view));
    }

    @Test
    public void priceNewsTabsKeepTheirOwnLists() {
        // as MainFragment.vPigFood sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsZhujiaDetailActivity.class).putExtra("areano", "360000");
        NewsZhujiaDetailActivity activity = Robolectric.buildActivity(NewsZhujiaDetailActivity.class, intent).setup().get();
        View rawPig = fragment(activity, ZhujiaDetailRawPigFragment.class).getView();
        // ten articles and the separator row between the third and the fourth
        waitFor(() -> count(rawPig, R.id.recycler_view) == 11);
        RecyclerView list = rawPig.findViewById(R.id.recycler_view);
        assertEquals("毛猪收购价1", text(list, 0, R.id.dv_news_information_title));
        // Because the separator takes position 3, the fourth article sits at position 4.
        assertEquals("----往期价格----", text(list, 3, R.id.dv_zhujia_detail_list));
        assertEquals("毛猪收购价4", text(list, 4, R.id.dv_news_information_title));

        ViewPager pager = activity.findViewById(R.id.vp_fragment_news_zhujiadetail_content);
        pager.setCurrentItem(1);
        // Idling lets the pager create the second page's fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View childPig = fragment(activity, ZhujiaDetailChildPigFragment.class).getView();
        waitFor(() -> count(childPig, R.id.recycler_view) == 7);
        // The raw-pig list still holding 11 rows after the child-pig tab loads 7 shows that the
        // tabs do not share one list.
        assertEquals(11, count(rawPig, R.id.recycler_view));

        // the pork tab's separator follows its first article
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View meat = fragment(activity, ZhujiaDetailMeatFragment.class).getView();
        waitFor(() -> count(meat, R.id.recycler_view) == 7);
        RecyclerView meatList = meat.findViewById(R.id.recycler_view);
        // waitFor can return once the adapter count matches, before rows are laid out; idling
        // binds them so the lookups below are not null.
        shadowOf(Looper.getMainLooper()).idle();
        // Here the 7 rows are six articles with the separator at position 1, so the second article
        // moves to position 2.
        assertEquals("----往期价格----", text(meatList, 1, R.id.dv_zhujia_detail_list));
        assertEquals("白条肉价格日报2", text(meatList, 2, R.id.dv_news_information_title));
    }
}
