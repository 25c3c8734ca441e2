/*
 * Follows a cold start from the launcher. The launch intent must resolve to WelcomeActivity, which
 * asks the server's start endpoint for its image and shows it. After SHOW_MILLIS of main-looper
 * time, it starts MainActivity and finishes itself, and the shell it starts must show its home
 * tab.
 */
package com.belvitia.xinhai.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void startsFromLauncherShowsLaunchImageAndOpensShell() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvitia.xinhai");
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        SimpleDraweeView ad = welcome.findViewById(R.id.sdv_welcome_ad);
        // The image view gets a controller once the start answer has given it an image to load.
        waitFor(() -> ad.getController() != null);
        assertTrue(server.calls.contains("/api/index/start"));

        // Advances the main looper's clock by SHOW_MILLIS instead of sleeping, so the delayed
        // start runs at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.SHOW_MILLIS));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.rb_common_navigation_home_page).isShown());
    }

}
