/*
 * Opens the product page directly by BUNDLE_PRODUCT_ID, without login or waiting for the server,
 * and checks the home entry of its menu.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The product page's menu goes back to the shell, in a task of its own, on the shop tab. */
public class ProductDetailHomeTest extends AppTest {

    @Test
    public void homeInTheMenuStartsTheShellInANewTask() {
        // Turning ButterKnife's debouncing flag on lets the popup tap register right after the
        // menu tap, since no looper pass runs between them.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Intent open = new Intent().putExtra(ProductDetailActivity.BUNDLE_PRODUCT_ID, "201");
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        product.findViewById(R.id.menu).performClick();
        product.popupWindow.getContentView().findViewById(R.id.goHomepage).performClick();
        Intent home = shadowOf(product).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("tagZhuego", home.getStringExtra("tag"));
        // Compares the whole flag set, so unlike ProductDetailActivityTest any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
