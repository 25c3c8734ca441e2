/*
 * Checks the order detail screen for each order status: the action label it shows and what the
 * action does. It also covers cancelling an unpaid order and buying it again, the latest tracking
 * line and the lucky-draw page. Seeded orders are numbered 9100 plus their status, and results are
 * checked in the server's orders and in started intents.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.pay.activity.PaymentActivity;
import com.belvitia.xinhai.user.activity.UserOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ZhuegoOrderDetailsActivityTest extends ShopTest {

    /**
     * The screen is ready once its order id field shows the requested id.
     */
    private ZhuegoOrderDetailsActivity open(String orderId) {
        ZhuegoOrderDetailsActivity activity = Robolectric.buildActivity(ZhuegoOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitFor(() -> text(activity, R.id.tv_order_details_order_id).equals(orderId));
        return activity;
    }

    /**
     * settle first, so that ButterKnife has re-enabled clicks before this one.
     */
    private void click(ZhuegoOrderDetailsActivity activity, int id) {
        settle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void eachStatusShowsItsActionAndTheActionWorks() {
        login();
        // Both arrays are indexed by status: a null target means the action stays on this screen,
        // as refund at 2 and confirm receipt at 3 do.
        String[] labels = {"重新购买", "去付款", "退款/退货", "确认收货", "评论有奖", "再次购买", "再次购买", "查看评论"};
        Class<?>[] opens = {ShopCarActivity.class, PaymentActivity.class, null, null, OrderCommentActivity.class,
                ShopCarActivity.class, ShopCarActivity.class, ShowCommentActivity.class};
        for (int status = 0; status < 8; status++) {
            String id = String.valueOf(9100 + status);
            ZhuegoOrderDetailsActivity activity = open(id);
            assertEquals(labels[status], text(activity, R.id.tv_zhuego_order_detail_action));
            assertEquals("￥12.50×2", text(activity, R.id.tv_order_detail_price));
            click(activity, R.id.tv_zhuego_order_detail_action);
            if (opens[status] != null) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(opens[status].getName(), next.getComponent().getClassName());
                // The three buy-again targets (statuses 0, 5 and 6) read the id under "orderID";
                // the others read "orderId".
                assertEquals(id, next.getStringExtra(status == 0 || status == 5 || status == 6 ? "orderID" : "orderId"));
            }
        }
        // 2: refund asked; 3: receipt confirmed. Each reloads with the new status.
        waitFor(() -> order("9102").get("status").getAsInt() == 5 && order("9103").get("status").getAsInt() == 4);
    }

    /**
     * Enters from the unpaid list in the personal centre. After cancelling, 9101 has status 0 and
     * shows that status's label, and buying again puts only this order's product in the cart.
     */
    @Test
    public void unpaidOrderIsCancelledAndBoughtAgain() {
        login();
        // from the personal centre's unpaid orders: this area's orders come first in the list
        UserOrderActivity orders = Robolectric.buildActivity(UserOrderActivity.class,
                new Intent().putExtra(UserOrderActivity.BUNDLE_STATUS, "statusPayment")).setup().get();
        row(waitText(orders, "育肥猪全价饲料")).performClick();
        ZhuegoOrderDetailsActivity activity = follow(orders, ZhuegoOrderDetailsActivity.class);
        waitFor(() -> text(activity, R.id.tv_order_details_order_id).equals("9101"));
        assertEquals("取消订单", text(activity, R.id.tv_zhuego_order_detail_assist_action));
        click(activity, R.id.tv_zhuego_order_detail_assist_action);
        waitFor(() -> "重新购买".equals(text(activity, R.id.tv_zhuego_order_detail_action)));
        assertEquals(0, order("9101").get("status").getAsInt());

        click(activity, R.id.tv_zhuego_order_detail_action);
        ShopCarActivity cart = follow(activity, ShopCarActivity.class);
        waitText(cart, "育肥猪全价饲料");
        assertNull(withText(cart.getWindow().getDecorView(), "保温灯"));
    }

    /**
     * 9103 shows its newest tracking step once ll_logistics becomes visible. 9104 shows the prize
     * button, whose page loads the URL given by the shop.
     */
    @Test
    public void shippedOrderShowsLatestTrackingAndLuckyDrawOpensItsPage() throws Exception {
        login();
        ZhuegoOrderDetailsActivity shipped = open("9103");
        waitFor(() -> shipped.findViewById(R.id.ll_logistics).getVisibility() == View.VISIBLE);
        assertEquals("【郑州】快件已到达郑州转运中心", text(shipped, R.id.tv_logistics_context));
        screenshot(shipped, "shop2-order-detail");

        ZhuegoOrderDetailsActivity lucky = open("9104");
        assertTrue(lucky.findViewById(R.id.btn_zhuego_order_detail_get_prize).isShown());
        click(lucky, R.id.btn_zhuego_order_detail_get_prize);
        GetPrizeCommonActivity page = follow(lucky, GetPrizeCommonActivity.class);
        assertEquals("http://www.mall.example/shop-do_lucky-50.html",
                shadowOf((WebView) page.findViewById(R.id.my_web_view)).getLastLoadedUrl());
    }
}
