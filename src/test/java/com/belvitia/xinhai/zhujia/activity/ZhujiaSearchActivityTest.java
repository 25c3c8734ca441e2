/*
 * Reaches the city search the way a user does, from the price detail screen's search icon, then
 * types into the search box and reads the names in the result list. The first test checks matching
 * by pinyin and by part of a name, and that picking a result sends the city name and area code on,
 * finishes the search, and lets the detail screen load prices, analysis, news and videos with the
 * key marked in the news title. The second checks that an unknown name shows the no-result view
 * and that submitting anyway sends area "-1", for which the detail screen shows the nationwide
 * price.
 */
package com.belvitia.xinhai.zhujia.activity;

import static com.belvitia.xinhai.news.activity.NewsListActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.news.activity.NewsZhujiaDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** City price search from the price screens' search icon, and its result. */
public class ZhujiaSearchActivityTest extends AppTest {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post that an earlier test may have dropped. */
    @Before
    public void enableClicks() {
        // Writing the static flag directly lets clicks work even when the post that would reset it
        // never ran.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private ZhujiaSearchActivity openSearch() {
        // The search activity is built from the intent that the price screen starts, so it
        // receives whatever extras that screen passes on for area 360000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsZhujiaDetailActivity.class).putExtra("areano", "360000");
        NewsZhujiaDetailActivity prices = Robolectric.buildActivity(NewsZhujiaDetailActivity.class, intent).setup().get();
        prices.findViewById(R.id.iv_common_right).performClick();
        return Robolectric.buildActivity(ZhujiaSearchActivity.class, shadowOf(prices).getNextStartedActivity()).setup().get();
    }

    /** Types the text and returns the names found. */
    private static List<String> type(ZhujiaSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search_key)).setText(text);
        // Idling runs the filtering that the text change posted, so the list holds the new matches
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = search.findViewById(R.id.search_fragment).findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Only attached children are read, and each row is cast to a TextView, so each row must be
        // a text view itself.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedCityOpensItsPricesAnalysisNewsAndVideos() {
        ZhujiaSearchActivity search = openSearch();
        List<String> byPinyin = type(search, "bei");
        // "bei" matches by pinyin, so Beijing is listed while Shanghai is not.
        assertTrue(byPinyin.contains("北京市") && !byPinyin.contains("上海市"));
        // Part of a Chinese name matches as a substring, and here exactly one city matches.
        assertEquals("[石家庄市]", type(search, "家庄").toString());

        RecyclerView results = search.findViewById(R.id.search_fragment).findViewById(R.id.recycler_view);
        // Child 0 is the single match from the previous search.
        results.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("石家庄市", next.getStringExtra("searchKey"));
        assertEquals("130100", next.getStringExtra("BUNDLE_AREA_NO"));
        assertTrue(search.isFinishing());

        ZhujiaSearchDetailActivity detail = Robolectric.buildActivity(ZhujiaSearchDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        // The condition holds once the header names the city and the lists hold 10 analysis rows,
        // 1 news row and 10 videos.
        waitFor(() -> "石家庄市".equals(text(root, R.id.tv_common_main_price_local))
                && count(root, R.id.rv_search_detail_analysis) == 10
                && count(root, R.id.rv_search_detail_news) == 1
                && count(root, R.id.rv_search_detail_videos) == 10);
        assertEquals("14.25", text(root, R.id.tv_common_pig_price));
        // the price panel's figures are laid out, not squeezed to nothing
        assertTrue(root.findViewById(R.id.tv_common_pig_price).getWidth() > 0);
        TextView news = ((RecyclerView) detail.findViewById(R.id.rv_search_detail_news)).getChildAt(0)
                .findViewById(R.id.tv_main_market_dynamics_title);
        assertEquals("石家庄市生猪价格小幅上涨", news.getText().toString());
        // the key is marked
        assertEquals(1, ((Spanned) news.getText()).getSpans(0, 4, ForegroundColorSpan.class).length);
    }

    @Test
    public void nameCityToolDoesNotKnowShowsNothingFoundAndTheNationsPrices() {
        ZhujiaSearchActivity search = openSearch();
        assertEquals(0, type(search, "火星").size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_result).getVisibility());
        search.findViewById(R.id.tv_search_submit).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        // With no match, submitting still starts the detail screen, and the area code it sends is
        // "-1".
        assertEquals("-1", next.getStringExtra("BUNDLE_AREA_NO"));

        ZhujiaSearchDetailActivity detail = Robolectric.buildActivity(ZhujiaSearchDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> "全国".equals(text(root, R.id.tv_common_main_price_local)));
        assertEquals("14.3", text(root, R.id.tv_common_pig_price));
    }
}
