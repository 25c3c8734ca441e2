/*
 * Checks that the shop shell's bottom tabs put the home, brand and personal fragments in
 * fl_main_content, while the cart tab starts ShopCarActivity. Nobody logs in, so only the
 * switching is tested.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.user.fragment.UserMainFragment;
import com.belvitia.xinhai.zhuego.fragment.ZhuegoBrandFragment;
import com.belvitia.xinhai.zhuego.fragment.ZhuegoMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop shell's bottom tabs. */
public class ZhuegoMainActivityTest extends AppTest {

    /**
     * Returns whatever fragment fills fl_main_content after the tap has run, so callers can check
     * its type.
     */
    private static Fragment tap(ZhuegoMainActivity shell, int tab) {
        shell.findViewById(tab).performClick();
        // idling also lets ButterKnife take the next tap
        shadowOf(Looper.getMainLooper()).idle();
        return shell.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    @Test
    public void tabsSwitchHomeBrandPersonalAndOpenTheCart() {
        ZhuegoMainActivity shell = Robolectric.buildActivity(ZhuegoMainActivity.class).setup().get();
        assertTrue(tap(shell, R.id.rb_common_navigation_home_page) instanceof ZhuegoMainFragment);
        assertTrue(tap(shell, R.id.rb_common_navigation_brand) instanceof ZhuegoBrandFragment);
        assertTrue(tap(shell, R.id.rb_common_navigation_personal) instanceof UserMainFragment);
        // The returned fragment is ignored here, because the cart tab opens its own screen.
        tap(shell, R.id.rb_common_navigation_shop_car);
        assertEquals(ShopCarActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
    }
}
