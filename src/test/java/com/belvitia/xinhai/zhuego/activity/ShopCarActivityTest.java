/*
 * Checks the cart screen for user 1's seeded cart: shop and product checkboxes drive the total,
 * quantity changes go to the server, and checkout passes the checked ids. Returning from a placed
 * order reloads the cart, and delete removes the checked products. The limits on quantity and the
 * empty guest cart are checked too. Totals are read from tv_shop_car_count_price after each step.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.stub.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShopCarActivityTest extends ShopTest {

    /**
     * Counts cart/cart requests: one when the screen opens, a second once it reloads.
     */
    private int cartCalls() {
        int n = 0;
        for (String call : server.calls) if (call.equals("cart/cart")) n++;
        return n;
    }

    /**
     * The screen is reached from the shop shell's cart tab, as a user would reach it.
     */
    @Test
    public void cartChecksShopsChangesQuantityChecksOutAndDeletes() throws Exception {
        login();
        ZhuegoMainActivity shop = Robolectric.buildActivity(ZhuegoMainActivity.class).setup().get();
        shop.findViewById(R.id.rb_common_navigation_shop_car).performClick();
        ShopCarActivity activity = follow(shop, ShopCarActivity.class);
        waitText(activity, "牧原设备店");
        assertEquals("75.00", text(activity, R.id.tv_shop_car_count_price));
        screenshot(activity, "shop2-cart");

        // unchecking a shop unchecks its products
        row(waitText(activity, "正大饲料旗舰店")).findViewById(R.id.rb_shop_car_statue).performClick();
        settle();
        // From 75.00 to 20.00: the unchecked shop's products came to 55.00, the same goods sum the
        // confirmation screen shows for 201 and 202.
        assertEquals("20.00", text(activity, R.id.tv_shop_car_count_price));

        // Product 204 goes from 20.00 to 40.00 as its num goes from 1 to 2, so it costs 20.00
        // each.
        row(waitText(activity, "保温灯")).findViewById(R.id.number_view_add_btn).performClick();
        waitFor(() -> "40.00".equals(text(activity, R.id.tv_shop_car_count_price)));
        assertEquals(2, State.find(server.state.list("carts"), "pid", 204).get("num").getAsInt());

        activity.findViewById(R.id.bt_fragment_shop_car_submit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Only 204 is still checked, so only its id is passed.
        assertEquals("[204]", next.getStringExtra("pids"));
        // an order made: the cart reloads
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> cartCalls() == 2);
        // The reload checks everything again: 95.00 = 55.00 + 40.00.
        waitFor(() -> "95.00".equals(text(activity, R.id.tv_shop_car_count_price)));

        // With every product checked, the all box clears them, so the delete below acts on the one
        // product checked next.
        activity.findViewById(R.id.rb_shop_car_all).performClick();
        settle();
        row(waitText(activity, "仔猪教槽料")).findViewById(R.id.rb_zhuego_product_check).performClick();
        settle();
        activity.findViewById(R.id.tv_common_right_text).performClick();
        waitFor(() -> {
            // Reading under the server state's lock keeps the test from seeing the cart list
            // halfway through a change.
            synchronized (server.state) { // the stand-in changes its state holding this lock
                return State.find(server.state.list("carts"), "pid", 202) == null;
            }
        });
        waitFor(() -> withText(activity.getWindow().getDecorView(), "仔猪教槽料") == null);
    }

    /**
     * Product 204 sits at num 1, so minus is refused on the screen without an update_cart request.
     * Product 202 is raised to 5 first, and a sixth is refused by stock, leaving both screen and
     * server at 5.
     */
    @Test
    public void quantityStopsAtOneAndAtTheStock() {
        login();
        State.find(server.state.list("carts"), "pid", 202).addProperty("num", 5);
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        row(waitText(activity, "保温灯")).findViewById(R.id.number_view_del_btn).performClick();
        assertEquals("不能减了,(╯﹏╰)", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, server.calls.indexOf("cart/update_cart"));

        row(waitText(activity, "仔猪教槽料")).findViewById(R.id.number_view_add_btn).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals("5", text(row(waitText(activity, "仔猪教槽料")), R.id.number_view_num_etx));
        assertEquals(5, State.find(server.state.list("carts"), "pid", 202).get("num").getAsInt());
    }

    /**
     * Without a login the screen never requests cart/cart and shows no shop rows.
     */
    @Test
    public void guestSeesAnEmptyCart() {
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        settle();
        assertNull(withText(activity.getWindow().getDecorView(), "牧原设备店"));
        assertEquals(-1, server.calls.indexOf("cart/cart"));
    }
}
