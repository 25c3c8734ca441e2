/*
 * Tests the voucher screen's tab counts, paging of the unused list and where each voucher's use
 * button leads. The first page holds 8 of the 9 unused vouchers. Selecting the last row and
 * reporting an idle scroll loads the ninth and toasts that all are loaded. Vouchers from the
 * list's first and third rows open a shop or the mall. An expired voucher's button starts nothing.
 */
package com.belvitia.xinhai.user.activity;

import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.click;
import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.PageListView;
import com.belvitia.xinhai.zhuego.activity.ZhuegoMainActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Voucher counts, unused and expired pages, and where "use" leads. */
public class UserVoucherActivityTest extends AppTest {

    @Test
    public void pagesVouchersAndOpensTheirShop() {
        loginByPassword();
        UserVoucherActivity activity = Robolectric.buildActivity(UserVoucherActivity.class).setup().get();
        PageListView list = activity.findViewById(R.id.list_view);
        // The tab reads 未使用(9), yet only 8 rows arrive at first, so a second page is still to
        // load.
        waitFor(() -> text(activity, R.id.rb_user_voucher_unused).equals("未使用(9)") && list.getAdapter() != null
                && list.getAdapter().getCount() == 8);
        assertEquals("已过期(2)", text(activity, R.id.rb_user_voucher_expired));

        list.setSelection(7);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The scroll listener is called directly with the idle state after selecting the last row;
        // that is what triggers loading the next page.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getCount() == 9);
        assertEquals("已加载所有", ShadowToast.getTextOfLatestToast());

        // a shop's voucher opens its shop, a mall-wide one (shop 1) the mall
        list.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first voucher belongs to shop 2 and opens `ZhuegoShopActivity` with `shopId` "2".
        // The third row's opens `ZhuegoMainActivity`.
        click(list.getChildAt(0), R.id.tv_user_voucher_used);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhuegoShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("shopId"));
        click(list.getChildAt(2), R.id.tv_user_voucher_used);
        assertEquals(ZhuegoMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.rb_user_voucher_expired);
        waitFor(() -> list.getAdapter().getCount() == 2);
        click(list.getChildAt(0), R.id.tv_user_voucher_used);
        // Expired vouchers start no activity when their button is tapped.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
