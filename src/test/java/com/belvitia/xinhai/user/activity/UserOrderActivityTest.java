package com.belvitia.xinhai.user.activity;

import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.pay.activity.PaymentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** U13: my orders by status (3 rows an order: head, product, foot), with cancel, pay and receipt. */
public class UserOrderActivityTest extends AppTest {

    private RecyclerView list;

    private void open(String status) {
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

    private void waitForRows(int rows) {
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0 == rows > 0);
    }

    /** Taps a button of the first order's foot; "yes" on the confirmation when asked. */
    private void tapFirst(int button, boolean confirm) {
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
        waitForRows(3 * unpaid.size() - 3);
        assertEquals(unpaid.subList(1, unpaid.size()), orders(1));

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
        while (left-- > 0) {
            tapFirst(R.id.bt_user_order_action, true);
            waitForRows(3 * left);
        }
        assertEquals(0, orders(3).size());
    }
}
