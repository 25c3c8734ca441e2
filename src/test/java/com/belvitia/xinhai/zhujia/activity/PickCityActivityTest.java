/*
 * Opens the city picker under Robolectric, with the location fix set through
 * AMapLocationClient.setTestLocation, then finds entries by their shown text anywhere in the
 * indexable layout and clicks them. One test checks that a pick returns its area code as the
 * result, stores the code and name in EnvironmentBean, finishes the picker, and lists the city
 * under history on the next open; clearing the history restarts the picker with the result
 * forwarded. The other test checks that, without a fix, the current-city entry only shows a toast.
 * Each test re-enables ButterKnife clicks first and clears the fix afterwards.
 */
package com.belvitia.xinhai.zhujia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The city picker, which the home page's location label starts for a result. */
public class PickCityActivityTest extends AppTest {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post that an earlier test may have dropped. */
    @Before
    public void enableClicks() {
        // Writing the static flag directly lets clicks work even when the post that would reset it
        // never ran.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void noFix() {
        // The fix is static, so one left set here would reach every client that later tests
        // create.
        AMapLocationClient.setTestLocation(null, null);
    }

    private static PickCityActivity open(Intent intent) {
        PickCityActivity activity = Robolectric.buildActivity(PickCityActivity.class, intent).setup().get();
        // The location answer is posted to the main looper, so idling here delivers it before the
        // test reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PickCityActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), PickCityActivity.class));
    }

    /** The shown text views of the city grid with the text. */
    private static List<TextView> shown(PickCityActivity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.findViewById(R.id.indexableLayout), text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        // Only views that are shown count, so hidden copies of a name are skipped; the walk is
        // depth-first and tests the root view itself too.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    @Test
    public void pickSavesTheAreaKeepsItInHistoryAndReturnsIt() {
        AMapLocationClient.setTestLocation("郑州市", "410102");
        PickCityActivity picker = open();
        // With a fix set, the located city is shown exactly once.
        assertEquals(1, shown(picker, "郑州市").size());

        shown(picker, "天津市").get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(120000, shadowOf(picker).getResultIntent().getIntExtra("BUNDLE_AREA_NO", 0));
        assertEquals(120000, EnvironmentBean.getINSTANCE().getAreaNo());
        assertEquals("天津市", EnvironmentBean.getINSTANCE().getAreaName());
        assertTrue(picker.isFinishing());

        // kept in history: shown under 历史记录 too
        PickCityActivity again = open();
        // Two matches, because the city now sits under history as well as in the city list.
        assertEquals(2, shown(again, "天津市").size());
        shown(again, "清除").get(0).performClick();
        Intent restart = shadowOf(again).getNextStartedActivity();
        // the restarted picker answers the home page that asked this one
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // After clearing, the restarted picker shows the city once, in the list only.
        assertEquals(1, shown(open(restart), "天津市").size());
    }

    @Test
    public void withoutALocationFixTheCurrentCityCannotBePicked() {
        AMapLocationClient.setTestLocation(null, null);
        PickCityActivity picker = open();
        // Without a fix, the current-city entry still shows its locating text, and that entry is
        // the one clicked.
        shown(picker, "定位中...").get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败，无法操作", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
