/*
 * Reaches the tracking screen the way a user does, from an order's detail screen, and checks it
 * for a known carrier and for one the server does not recognise. A known carrier fills name,
 * number, phone and a two-step list; an unknown one ends in a toast and an empty phone.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.belvitia.xinhai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LogisticsDetailActivityTest extends ShopTest {

    /**
     * Opens the detail screen for orderId, waits for the id to show and for the loading dialog to
     * close, then taps button and returns the tracking screen it started.
     * ShadowDialog.getLatestDialog() must not be null at that point, so the order has to be one
     * that shows a dialog on opening.
     */
    private LogisticsDetailActivity track(String orderId, int button) {
        ZhuegoOrderDetailsActivity detail = Robolectric.buildActivity(ZhuegoOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitFor(() -> text(detail, R.id.tv_order_details_order_id).equals(orderId));
        // an order awaiting receipt queries its tracking as it opens; its answer closes the loading dialog
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        detail.findViewById(button).performClick();
        return follow(detail, LogisticsDetailActivity.class);
    }

    @Test
    public void showsCarrierPhoneAndTrackingSteps() throws Exception {
        login();
        LogisticsDetailActivity activity = track("9103", R.id.tv_zhuego_order_detail_assist2_action);
        assertEquals("圆通快递", text(activity, R.id.tv_logistics_com));
        assertEquals("YT9103", text(activity, R.id.tv_logistics_nu));
        waitText(activity, "【上海】快件已揽收");
        assertEquals("95554", text(activity, R.id.tv_logistics_phone));
        assertEquals(2, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
        screenshot(activity, "shop2-logistics");
    }

    @Test
    public void unknownCarrierIsReportedAndNotTracked() {
        login();
        LogisticsDetailActivity activity = track("9108", R.id.tv_zhuego_order_detail_assist2_action);
        waitFor(() -> "未找到该物流公司".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.tv_logistics_phone));
        // indexOf gives the first carrier lookup; finding it after the last "/query" call means no
        // tracking query followed the lookup. If no query was made at all, lastIndexOf returns -1
        // and the check passes as long as the lookup happened.
        assertTrue(server.calls.indexOf("other/logistics") > server.calls.lastIndexOf("/query"));
    }
}
