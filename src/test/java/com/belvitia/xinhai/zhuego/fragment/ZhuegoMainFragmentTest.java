/*
 * Drives the main activity's shop tab under Robolectric: it switches to the tab, waits until every
 * home section has data, then checks a pull-down refresh and where each tap leads. The helpers
 * read recycler views through their adapters rather than their laid-out children, so rows can be
 * counted and clicked without any layout. next idles the main looper before taking the started
 * intent off the shadow's queue, so every tap must be followed by a call to next, or to the
 * product-page check, before the following tap is made.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.main.activity.LoginActivity;
import com.belvitia.xinhai.main.activity.MainActivity;
import com.belvitia.xinhai.zhuego.activity.ShopTest;
import com.belvitia.xinhai.zhuego.activity.ZhuegoSearchActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoSearchResultActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The shop home on the main app's zhuego tab. */
public class ZhuegoMainFragmentTest extends AppTest {

    /**
     * Answers -1 while the view or its adapter is absent, so a waitFor condition stays false until
     * the section is bound instead of throwing.
     */
    private static int count(MainActivity main, int id) {
        RecyclerView view = main.findViewById(id);
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static View row(MainActivity main, int id, int position) {
        RecyclerView view = main.findViewById(id);
        // Builds and binds a holder by hand for the position, so a row can be clicked even if the
        // recycler never laid it out; the view type comes from the adapter, so a list with mixed
        // row types gets the matching holder.
        RecyclerView.ViewHolder holder = view.getAdapter().createViewHolder(view, view.getAdapter().getItemViewType(position));
        ((RecyclerView.Adapter) view.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The screen the last tap started (idling lets ButterKnife take the next tap). */
    private static String next(MainActivity main, String extra) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // With an extra name, its value is appended after a space; for example, the category chip
        // gives the search result class name followed by " 19".
        return intent.getComponent().getClassName() + (extra == null ? "" : " " + intent.getStringExtra(extra));
    }

    @Test
    public void shopTabShowsItsSectionsAndOpensSearchCartProductAndCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_common_navigation_zhuego).performClick();
        // The condition holds only when there are 6 love-buy rows, 4 feed rows, 3 keyword chips
        // and 2 headlines, the banner pager has an adapter, the poster is visible and the last
        // brand image has a controller.
        waitFor(() -> count(main, R.id.rv_zhuego_main_love_buy) == 6 && count(main, R.id.rv_zhuego_main_feed) == 4
                && count(main, R.id.rv_zhuego_main_apparatus_key) == 3
                && ((ViewFlipper) main.findViewById(R.id.vf_zhuego_main_news)).getChildCount() == 2
                && ((ViewPager) main.findViewById(R.id.vp_fragment_main_advertising)).getAdapter() != null
                && main.findViewById(R.id.sdv_zhuego_main_poster).getVisibility() == View.VISIBLE
                && ((SimpleDraweeView) main.findViewById(R.id.sdv_zhuego_main_brand_6)).getController() != null);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_fragment_main_advertising)).getAdapter().getCount());
        assertNotNull(((SimpleDraweeView) main.findViewById(R.id.sdv_zhuego_main_cheap_2)).getController());
        // a pull-down refresh shows the new answer's headlines in place of the old ones
        ViewFlipper news = main.findViewById(R.id.vf_zhuego_main_news);
        // The old first headline is kept by reference, so the wait ends only once a different view
        // sits at index 0, which means the flipper was rebuilt from the refreshed answer.
        View firstHeadline = news.getChildAt(0);
        ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        waitFor(() -> news.getChildAt(0) != firstHeadline);
        assertEquals(2, news.getChildCount());

        main.findViewById(R.id.tv_zhuego_main_search).performClick();
        assertEquals(ZhuegoSearchActivity.class.getName(), next(main, null));
        main.findViewById(R.id.shopCar).performClick();
        // With no logged-in user, the cart tap opens the login screen and shows a toast instead of
        // opening the cart.
        assertEquals(LoginActivity.class.getName(), next(main, null));
        assertEquals("请先登录后再操作", ShadowToast.getTextOfLatestToast());
        row(main, R.id.rv_zhuego_main_love_buy, 0).performClick();
        // Idling runs the work the row click posted before the product page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ShopTest.productPage(main, "保育猪饲料 8号");
        // the keyword chip opens its search; the last chip opens the grid's category
        row(main, R.id.rv_zhuego_main_apparatus_key, 1).performClick();
        assertEquals(ZhuegoSearchResultActivity.class.getName() + " 维生素", next(main, "searchKey"));
        row(main, R.id.rv_zhuego_main_apparatus_key, 2).performClick();
        // The last chip carries a category id instead of a search key, so the result screen gets
        // catId 19 rather than searchKey.
        assertEquals(ZhuegoSearchResultActivity.class.getName() + " 19", next(main, "catId"));
    }
}
