/*
 * Drives the order confirmation screen against the test server's data and checks what reaches it:
 * a cart checkout by product ids, a buy-now of one product with a count, and what happens when the
 * user has no default address. Each test logs in user 1, opens the screen with extras, waits for
 * the shop name to render, then submits and reads the created order back through the "orderId"
 * extra handed to the payment screen. server.calls records every request path, so an index of -1
 * there proves a request was never sent.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.pay.activity.PaymentActivity;
import com.belvitia.xinhai.stub.State;
import com.belvitia.xinhai.user.activity.UserAddDeliveryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ConfirmOrderActivityTest extends ShopTest {

    /**
     * Puts key and value in the intent, and takes only the first two elements of more as a second
     * pair; further elements are ignored, and a single element throws an index error.
     */
    private ConfirmOrderActivity open(String key, String value, String... more) {
        Intent intent = new Intent().putExtra(key, value);
        if (more.length > 0) intent.putExtra(more[0], more[1]);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    /**
     * A voucher worth 10 on orders of at least 50 in shop 50 is seeded with status 1; after submit
     * its status reads 3 and cart entry 201 is gone, so placing the order changes the voucher and
     * removes the ordered items from the cart. The RESULT_OK checked here is what the cart screen
     * answers by reloading.
     */
    @Test
    public void cartItemsBecomeAnUnpaidOrderWithShippingVoucherAndMessage() throws Exception {
        login();
        server.state.list("vouchers").add(new JsonParser().parse("{\"id\":1099,\"member_id\":1,\"shop_id\":50,\"name\":\"满50减10\","
                + "\"price\":10,\"limit\":50,\"status\":1}"));
        ConfirmOrderActivity activity = open("pids", "[201,202]");
        waitText(activity, "正大饲料旗舰店");
        assertEquals("收货人：张三", text(activity, R.id.tv_zhuego_consignee));
        // 55 of goods + 15 ems - 10 voucher - 5 off above 50
        assertEquals("55.00", text(activity, R.id.tv_confirm_sum_price));
        ((EditText) row(waitText(activity, "55.00")).findViewById(R.id.et_confirm_order_msg)).setText("周末送货");
        screenshot(activity, "shop2-confirm-order");

        activity.findViewById(R.id.tv_confirm_submit).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The stored order repeats the on-screen breakdown field by field (15, 10 and 5) and keeps
        // the remark typed into the shop row.
        JsonObject order = order(pay.getStringExtra("orderId"));
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(2, order.getAsJsonArray("product").size());
        assertEquals("周末送货", order.get("remark").getAsString());
        assertEquals(15, order.get("logistics_price").getAsInt());
        assertEquals(10, order.get("voucher_price").getAsInt());
        assertEquals(5, order.get("mlj_price").getAsInt());
        assertNull(State.find(server.state.list("carts"), "pid", 201));
        assertEquals(3, State.find(server.state.list("vouchers"), "id", 1099).get("status").getAsInt());
    }

    /**
     * "pid" and "num" travel as strings; the cart still holds its three entries afterwards, so a
     * buy-now order never goes through the cart, and its single product line carries num 2.
     */
    @Test
    public void buyNowOrdersOneProductOutsideTheCart() {
        login();
        ConfirmOrderActivity activity = open("pid", "203", "num", "2");
        waitText(activity, "牧原设备店");
        assertEquals("198.00", text(activity, R.id.tv_confirm_sum_price));
        activity.findViewById(R.id.tv_confirm_submit).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JsonObject order = order(shadowOf(activity).getNextStartedActivity().getStringExtra("orderId"));
        assertEquals(2, order.getAsJsonArray("product").get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals(3, server.state.list("carts").size());
    }

    /**
     * With isDefault set to 0 on every address, the screen toasts and opens the add-delivery
     * screen in "modelAdd" mode before sending any order request; a cancelled result makes it
     * finish, and order/confirm_order is never called.
     */
    @Test
    public void withoutDefaultAddressAsksForOneAndLeavesWhenNoneIsAdded() {
        login();
        server.state.list("addresses").forEach(a -> a.getAsJsonObject().addProperty("isDefault", 0));
        ConfirmOrderActivity activity = open("pids", "[201]");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("请先添加收获地址", ShadowToast.getTextOfLatestToast());
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAddDeliveryActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("modelAdd", add.getStringExtra("model"));
        shadowOf(activity).receiveResult(add, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(-1, server.calls.indexOf("order/confirm_order"));
    }
}
