/*
 * Starts MainActivity against the StubServer and checks what its start jobs produce. Each test
 * first adjusts the server's state, such as the popup ad list, the update versions or the ad's end
 * time. It then checks the update dialogs and the intents they send, the area taken from a test
 * location, the popup ad, and the live tab's WebView. Dialogs are found through ShadowDialog's
 * latest dialog, by waiting for a view id, since the update and popup answers arrive
 * asynchronously. resetDevice() undoes the static changes a test can make: the debounce flag, the
 * AMap test location and SDK_INT.
 */
package com.belvitia.xinhai.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.location.AMapLocationClient;
import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.FileUtils;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.zhuego.activity.GetPrizeCommonActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The shell's start jobs: update check, location, popup ad, the live tab. */
public class MainActivityTest extends AppTest {

    @Before
    public void enableClicks() {
        // butterknife's debouncer re-enables clicks on a main-looper post that an earlier test may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void resetDevice() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AMapLocationClient.setTestLocation(null, null);
        // SDK_INT is a static field, so a value lowered by one test would otherwise stay for every
        // later test in the run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /**
     * setup() brings the shell to resumed and visible; the start jobs' answers come later, so
     * callers wait for them.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Matching on a view id tells the update dialog (submit) apart from the popup ad
     * (popups_thumb), whichever of them happens to be the latest dialog.
     */
    private Dialog waitForDialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpdateOpensTheApkInTheBrowser() {
        // Removing the first popup keeps the ad dialog out of the way, so the dialog awaited is
        // the update notice.
        server.state.list("popups").remove(0);
        MainActivity main = start();
        Dialog dialog = waitForDialog(R.id.submit);
        assertTrue(server.calls.contains("/appapi/update.xml"));
        // An optional update can be dismissed, while the required one in the next test cannot.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.submit).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://api.shop.example/appapi/xinhai-2.apk", web.getDataString());
    }

    @Test
    public void requiredUpdateBelowAndroid7DownloadsAgainWhenTheKeptApkFailsItsMd5() throws Exception {
        server.state.list("popups").remove(0);
        // A min-version of 2 makes the update required. The file kept beforehand has the right
        // name but wrong contents, so its md5 check has to fail.
        server.state.object("update").addProperty("min-version", 2);
        File kept = new File(FileUtils.getStorageDirectory() + "/download", "xinhai-2.apk");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), "old broken apk".getBytes(StandardCharsets.UTF_8));
        // Pretends the device runs API 23, the pre-Android 7 path this test covers.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);

        MainActivity main = start();
        Dialog notice = waitForDialog(R.id.submit);
        assertFalse(shadowOf(notice).isCancelable());
        notice.findViewById(R.id.submit).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != notice && latest instanceof AlertDialog && latest.findViewById(R.id.update_progress) == null) {
            // not on Wi-Fi: asked whether to download anyway
            ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Waits for the apk mime type. peek leaves the intent queued, so getNextStartedActivity
        // can still read its data afterwards.
        waitFor(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
        // The kept file must now hold exactly the server's bytes, which shows the broken copy was
        // replaced, and the install intent must point at that same path.
        assertArrayEquals(server.state.files.get("/appapi/xinhai-2.apk"), Files.readAllBytes(kept.toPath()));
        assertEquals(kept.getAbsolutePath(), shadowOf(main).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void locatedAreaBecomesTheAppsArea() {
        server.state.list("popups").remove(0);
        // Positioning is switched on and the area is cleared to 0, so the located city has to be
        // taken over.
        EnvironmentBean.getINSTANCE().setClosePositioning(false);
        EnvironmentBean.getINSTANCE().setAreaNo(0);
        AMapLocationClient.setTestLocation("南昌市", "360102");
        MainActivity main = start();
        // The located district code 360102 is stored as the city's code 360100, together with the
        // city name.
        waitFor(() -> EnvironmentBean.getINSTANCE().getAreaNo() == 360100);
        assertEquals("南昌市", EnvironmentBean.getINSTANCE().getAreaName());
        // the home tab's prices follow the area
        TextView area = main.findViewById(R.id.tv_common_main_price_local);
        waitFor(() -> "南昌市".contentEquals(area.getText()));
    }

    @Test
    public void noFixOrACityPickedByHandKeepsTheArea() {
        // First run: positioning is closed, as when a city was picked by hand. Second run: there
        // is no location fix. In both cases the area 410100 must stay.
        server.state.list("popups").remove(0);
        EnvironmentBean.getINSTANCE().setAreaNo(410100);
        EnvironmentBean.getINSTANCE().setClosePositioning(true);
        AMapLocationClient.setTestLocation("南昌市", "360102");
        start();
        // Idling lets any location callback that was posted run before the area is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(410100, EnvironmentBean.getINSTANCE().getAreaNo());
        EnvironmentBean.getINSTANCE().setClosePositioning(false);
        AMapLocationClient.setTestLocation(null, null);
        start();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(410100, EnvironmentBean.getINSTANCE().getAreaNo());
    }

    @Test
    public void popupAdOpensItsPageWhenTapped() {
        // Setting version 1 is what these tests do when they want no update dialog in the way, so
        // the dialog awaited is the popup ad.
        server.state.object("update").addProperty("version", 1);
        MainActivity main = start();
        Dialog popup = waitForDialog(R.id.popups_thumb);
        assertTrue(server.calls.contains("index/get_popup"));
        popup.findViewById(R.id.popups_thumb).performClick();
        // Tapping the ad image closes the popup before its page opens.
        assertFalse(popup.isShowing());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(GetPrizeCommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.pigmall.example/sale.html", page.getStringExtra("url"));
        // The page is then built from the intent to check that its WebView really loads the ad's
        // url.
        GetPrizeCommonActivity web = Robolectric.buildActivity(GetPrizeCommonActivity.class, page).setup().get();
        assertEquals("https://www.pigmall.example/sale.html", shadowOf((WebView) web.findViewById(R.id.my_web_view)).getLastLoadedUrl());
    }

    @Test
    public void noPopupWhenNoAdIsRunning() {
        server.state.object("update").addProperty("version", 1);
        JsonObject ad = server.state.list("popups").get(0).getAsJsonObject();
        // The ad stays in the server's list but ends at 1500000000, so it counts as not running.
        ad.addProperty("end", 1500000000);
        start();
        // Waits for the popup request itself, then idles once more so that any dialog the answer
        // would show is already posted before checking that there is none.
        waitFor(() -> server.calls.contains("index/get_popup"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void liveTabShowsTheLivePageAndBackGoesBackInIt() {
        server.state.object("update").addProperty("version", 1);
        server.state.list("popups").remove(0);
        MainActivity main = start();
        main.findViewById(R.id.rb_common_navigation_live).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The live page is the root view, a WebView, of the fragment in the content container.
        WebView web = (WebView) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content).getView();
        assertEquals(MainActivity.LIVE_URL, shadowOf(web).getLastLoadedUrl());
        // Once the shadow WebView reports history, back must step back in the page instead of
        // closing the shell.
        shadowOf(web).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
    }
}
