/*
 * Opens the product page from the intent that ProductBean builds and checks what a shopper can do
 * there: read title and price, add to the cart, pull up to the detail web page, buy now or be sent
 * to log in, and use the menu to collect, go home or share. Each test first waits for the
 * recommendation request, so the page has finished loading before any tap. Cart and favourite
 * effects are read back from the server's data and recorded calls.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.pay.activity.WalletTest;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.main.activity.LoginActivity;
import com.belvitia.xinhai.main.activity.MainActivity;
import com.belvitia.xinhai.main.fragment.WebViewFragment;
import com.belvitia.xinhai.stub.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailActivityTest extends ShopTest {

    /**
     * Starting from a bare Activity lets ProductBean.showDetail write the extras the app really
     * uses; the page is built from the intent it started.
     */
    private ProductDetailActivity open(int id) {
        ProductBean product = new ProductBean();
        product.setId(id);
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        product.showDetail(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv_product_detail_title) != null
                && server.calls.contains("product/product_recommend"));
        return activity;
    }

    /**
     * After the add button the cart row for product 201 reads num 3.
     */
    @Test
    public void showsProductAddsToCartAndPullsUpToDetail() throws Exception {
        login();
        ProductDetailActivity activity = open(201);
        assertEquals("育肥猪全价饲料", text(activity.getWindow().getDecorView(), R.id.tv_product_detail_title));
        assertEquals("狂欢价：12.50元(袋)", text(activity.getWindow().getDecorView(), R.id.tv_product_detail_price));

        activity.findViewById(R.id.bt_product_detail_add).performClick();
        waitFor(() -> "添加成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, State.find(server.state.list("carts"), "pid", 201).get("num").getAsInt());

        // pulling up past the footer at the end of the product tab shows the detail page
        View layout = activity.findViewById(R.id.smart_refresh_layout);
        settle();
        View tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_product_detail_content).getView();
        // 100000 lies beyond any content height and puts the tab at its end, where the pull-up is
        // taken.
        tab.scrollTo(0, 100000);
        // A negative offset drags the refresh layout upward by 600 pixels through WalletTest's
        // gesture helper.
        WalletTest.drag(layout, -600);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_product_detail_content) instanceof WebViewFragment);
        screenshot(activity, "shop2-product-detail");
    }

    /**
     * As a guest the add button opens LoginActivity. After login, product 203's button buys at
     * once: it passes pid and num 1 as strings to the confirmation screen, and the cart's JSON
     * never gains a "pid":203 entry.
     */
    @Test
    public void buyNowGoesToConfirmationAndGuestsToLogin() {
        ProductDetailActivity guest = open(203);
        guest.findViewById(R.id.bt_product_detail_add).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login();
        ProductDetailActivity activity = open(203);
        assertEquals("立即抢购", text(activity.getWindow().getDecorView(), R.id.bt_product_detail_add));
        activity.findViewById(R.id.bt_product_detail_add).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("203", next.getStringExtra("pid"));
        assertEquals("1", next.getStringExtra("num"));
        assertTrue(server.state.list("carts").toString().indexOf("\"pid\":203") < 0);
    }

    /**
     * The flags are masked, so the intent may carry other flags as well. settle before reopening
     * the menu lets ButterKnife take the next click.
     */
    @Test
    public void menuCollectsTheProductAndGoesHomeInAFreshTask() {
        login();
        ProductDetailActivity activity = open(202);
        activity.findViewById(R.id.menu).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.tv_product_collect).performClick();
        waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.calls.contains("shop/favorite"));

        settle();
        activity.findViewById(R.id.menu).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.goHomepage).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("tagZhuego", home.getStringExtra("tag"));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
    }

    /**
     * Runs without a login: sharing needs no user, and the page's own share dialog leads to the QQ
     * button.
     */
    @Test
    public void menuSharesToQqThroughJsHook() {
        ProductDetailActivity activity = open(202);
        activity.findViewById(R.id.menu).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.share).performClick();
        activity.dialogFromBottom.findViewById(R.id.bt_show_dialog_qq).performClick();
        // QQ is not installed here: the share reaches the QQ SDK, which reports the error
        waitFor(() -> "QQ分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
