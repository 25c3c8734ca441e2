/*
 * Tests the personal tab of `MainActivity` both logged out and logged in. `openTab` builds the
 * shell and switches to the tab. `badge` reads the number on a button's badge by reflection, after
 * finding which view the badge container wraps. The expected unpaid badge is counted from the
 * server's orders for user 1 with status 1. A pull-to-refresh must bring in an avatar set on the
 * server after login.
 */
package com.belvitia.xinhai.user.fragment;

import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.click;
import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.badgeview.QBadgeView;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.main.activity.LoginActivity;
import com.belvitia.xinhai.main.activity.MainActivity;
import com.belvitia.xinhai.user.activity.UserManagerActivityTest;
import com.belvitia.xinhai.user.activity.UserOrderActivity;
import com.belvitia.xinhai.user.activity.UserVoucherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The personal tab of the shell. */
public class UserMainFragmentTest extends AppTest {

    /**
     * Does not log in; a test that needs a user logs in before calling it.
     */
    private MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_common_navigation_personal);
        return main;
    }

    /** The number on the button's badge (the badge's container takes the button's id), or -1. */
    private static int badge(MainActivity main, int id) throws Exception {
        View view = main.findViewById(id);
        // When the view found by id is not directly inside a badge container, it is taken to be
        // the container, and its first child is the button.
        if (!QBadgeView.isBadgeContainerChildren(view.getParent())) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        if (!QBadgeView.isBadgeContainerChildren(view.getParent())) {
            // Still no badge container around the view: the button has no badge, so -1.
            return -1;
        }
        // The number is not read through a public getter: the private `badgeNumber` field is read
        // from the `QBadgeView` that `bindTarget` returns for the view.
        java.lang.reflect.Field number = QBadgeView.class.getDeclaredField("badgeNumber");
        number.setAccessible(true);
        return number.getInt(QBadgeView.bindTarget(main, view));
    }

    @Test
    public void asksForLoginFirst() {
        MainActivity main = openTab();
        assertEquals("请先登录/注册", text(main, R.id.tv_user_main_name));
        click(main, R.id.ll_fragment_user_coupon);
        // Logged out, the coupon row toasts 请登录后再操作! and starts `LoginActivity` instead of the
        // voucher screen.
        assertEquals("请登录后再操作!", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void showsUserBadgesAndRefreshes() throws Exception {
        // The avatar is set on the server's user only after login, so it can reach `UserBean` only
        // through the refresh below.
        loginByPassword().addProperty("avatar", "https://api.shop.example/uploads/a.jpg");
        MainActivity main = openTab();
        assertEquals("zhangsan", text(main, R.id.tv_user_main_name));
        int unpaid = 0;
        for (com.google.gson.JsonElement order : server.state.list("orders")) {
            unpaid += order.getAsJsonObject().get("userid").getAsInt() == 1 && order.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
        }
        // Copied into an effectively final variable so the lambda can use it; the badge must equal
        // the number of user 1's orders in status 1.
        int expected = unpaid;
        waitFor(() -> badge(main, R.id.iv_user_main_no_pay) == expected);

        ((SmartRefreshLayout) ((ViewGroup) main.findViewById(R.id.fl_main_content)).getChildAt(0)).autoRefresh();
        waitFor(() -> "https://api.shop.example/uploads/a.jpg".equals(UserBean.getINSTANCE().getAvatar()));

        click(main, R.id.ll_fragment_user_coupon);
        assertEquals(UserVoucherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.iv_user_main_all_order);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(UserOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The all-orders button opens the order list with `status` "statusAll".
        assertEquals("statusAll", orders.getStringExtra("status"));
    }
}
