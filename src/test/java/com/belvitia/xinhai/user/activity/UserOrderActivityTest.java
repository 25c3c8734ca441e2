package com.belvitia.xinhai.user.activity;

import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.main.activity.MainActivity;
import com.belvitia.xinhai.news.activity.NewsListActivityTest;
import com.belvitia.xinhai.pay.activity.PaymentActivity;
import com.belvitia.xinhai.zhuego.activity.ConfirmOrderActivity;
import com.belvitia.xinhai.zhuego.activity.ShopCarActivity;
import com.belvitia.xinhai.zhuego.activity.ShopTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My orders by status (rows of an order: head, a row a line, foot), with cancel, pay and receipt. */
public class UserOrderActivityTest extends ShopTest {

    private RecyclerView list;

    private void open(String status) {
        // status is the page's key, such as statusPayment, whose orders the tests count with
        // orders(1).
        loginByPassword();
        list = Robolectric.buildActivity(UserOrderActivity.class, new Intent().putExtra("status", status)).setup().get()
                .findViewById(R.id.recycler_view);
    }

    /** The ids of user 1's orders in that status, in the server's order. */
    private List<String> orders(int status) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.state.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("userid").getAsInt() == 1 && order.get("status").getAsInt() == status) {
                ids.add(order.get("orderid").getAsString());
            }
        }
        return ids;
    }

    /** User 1's orders, in the server's order (the list's). */
    private List<JsonObject> mine() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.state.list("orders")) {
            if (e.getAsJsonObject().get("userid").getAsInt() == 1) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    /** The position of the head row of orders[index] in the list of all those orders. */
    private static int head(List<JsonObject> orders, int index) {
        int position = 0;
        for (JsonObject order : orders.subList(0, index)) {
            // Each order takes a head row, one row per line and a foot row. Orders of 1 and 2
            // lines give head(orders, 2) = 3 + 4 = 7. head(orders, orders.size()) is the total row
            // count, and head(orders, i + 1) - 1 is order i's foot.
            position += order.getAsJsonArray("product").size() + 2;
        }
        return position;
    }

    private static int first(List<JsonObject> orders, int status) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).get("status").getAsInt() == status) {
                return i;
            }
        }
        // Fails at once if the seeded data has no order in that status.
        throw new AssertionError("no order in status " + status);
    }

    /** The row at the position, scrolled onto the screen (null until it is laid out). */
    private View rowAt(int position) {
        list.scrollToPosition(position);
        settle();
        // Null until the row has been laid out after scrolling.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String textAt(int position, int id) {
        View row = rowAt(position);
        return row == null ? null : text(row, id);
    }

    private void waitForRows(int rows) {
        // For 0 rows this also waits until every child is gone, not just until the count is 0.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0 == rows > 0);
    }

    /** Taps a button of the first order's foot; "yes" on the confirmation when asked. */
    private void tapFirst(int button, boolean confirm) {
        // Child 2 is the foot row only when the first order has one line, as the 3 rows per order
        // waited for below require.
        click(list.getChildAt(2), button);
        if (confirm) {
            click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        }
    }

    @Test
    public void cancelsAndPaysUnpaidOrders() {
        List<String> unpaid = orders(1);
        open("statusPayment");
        waitForRows(3 * unpaid.size());
        tapFirst(R.id.bt_user_order_assist_action, true);
        // Cancelling removes the first order's three rows, and the server no longer has it among
        // the unpaid.
        waitForRows(3 * unpaid.size() - 3);
        assertEquals(unpaid.subList(1, unpaid.size()), orders(1));

        // After the cancel, the first order on screen is unpaid.get(1). Paying asks for no
        // confirmation.
        tapFirst(R.id.bt_user_order_action, false);
        Intent pay = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.get(1), pay.getStringExtra("orderId"));
    }

    /** Confirming receipt of the last order leaves an empty page: the rows go away. */
    @Test
    public void confirmsReceiptUntilThePageIsEmpty() {
        int left = orders(3).size();
        open("statusReceiving");
        waitForRows(3 * left);
        // Each receipt removes three rows, and the loop ends with an empty page.
        while (left-- > 0) {
            tapFirst(R.id.bt_user_order_action, true);
            waitForRows(3 * left);
        }
        assertEquals(0, orders(3).size());
    }

    /**
     * From 我的: an order of two lines made from the cart reads 待付款 and shipping + goods in all
     * orders; an order cancelled and another received there change their rows' text.
     */
    @Test
    public void rowsShowTheStatusAndTotalOfTheirOrders() {
        loginByPassword();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_common_navigation_personal);
        // the counts' answer puts the cart's button in a badge's container, which takes its id
        waitFor(() -> !(main.findViewById(R.id.iv_user_main_shop_car) instanceof Button));
        ((ViewGroup) main.findViewById(R.id.iv_user_main_shop_car)).getChildAt(0).performClick();
        // the cart's two lines of 正大饲料旗舰店 (2 × 12.50 + 30.00), without 牧原设备店's lamp
        ShopCarActivity cart = follow(main, ShopCarActivity.class);
        row(waitText(cart, "保温灯")).findViewById(R.id.rb_zhuego_product_check).performClick();
        waitFor(() -> "55.00".equals(text(cart, R.id.tv_shop_car_count_price)));
        cart.findViewById(R.id.bt_fragment_shop_car_submit).performClick();
        ConfirmOrderActivity confirm = follow(cart, ConfirmOrderActivity.class);
        waitText(confirm, "正大饲料旗舰店");
        confirm.findViewById(R.id.tv_confirm_submit).performClick();
        // A started activity shows that the order was submitted.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);

        click(main, R.id.iv_user_main_all_order);
        UserOrderActivity activity = follow(main, UserOrderActivity.class);
        list = activity.findViewById(R.id.recycler_view);
        // This snapshot is taken before the cancel and the receipt; both orders stay in this list
        // with new status text, so the positions hold.
        List<JsonObject> orders = mine();
        int rows = head(orders, orders.size());
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The list is paged, so it is pulled up until every order's rows have loaded. Each pull
        // must add rows, or waitFor fails.
        while (list.getAdapter().getItemCount() < rows) {
            int shown = list.getAdapter().getItemCount();
            NewsListActivityTest.pullUp(activity.findViewById(R.id.smart_refresh_layout));
            waitFor(() -> list.getAdapter().getItemCount() > shown);
        }
        // the new order, last: ems 15.00 + 55.00
        assertEquals("待付款", textAt(rows - 4, R.id.tv_user_order_status));
        // The total is the ems 15.00 plus the 55.00 worth of goods, which gives ￥70.00.
        assertEquals("￥70.00", textAt(rows - 1, R.id.tv_user_order_total_price));

        int unpaid = first(orders, 1);
        int sent = first(orders, 3);
        assertEquals("待付款", textAt(head(orders, unpaid), R.id.tv_user_order_status));
        // head(orders, unpaid + 1) - 1 is the foot row of that order.
        click(rowAt(head(orders, unpaid + 1) - 1), R.id.bt_user_order_assist_action);
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        waitFor(() -> "已取消".equals(textAt(head(orders, unpaid), R.id.tv_user_order_status)));

        assertEquals("待收货", textAt(head(orders, sent), R.id.tv_user_order_status));
        click(rowAt(head(orders, sent + 1) - 1), R.id.bt_user_order_action);
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        waitFor(() -> "待评价".equals(textAt(head(orders, sent), R.id.tv_user_order_status)));
    }
}
