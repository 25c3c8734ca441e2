package com.belvitia.xinhai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): the stand-in server on loopback, then the launcher Activity as
 * Android starts it, and every Activity that it starts in turn; each screen is written to
 * target/screens/ and its visible texts are printed.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops when a screen starts no further Activity, and never goes past ten screens.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs posted work for a second, gives background threads half a second to answer,
            // then runs what their answers posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            String name = screen + "-" + type.getSimpleName();
            System.out.println("screen " + name + ": " + screenshot(activity, name));
            // This is null when the screen started nothing, and that ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("server calls: " + server.calls);
    }

}
