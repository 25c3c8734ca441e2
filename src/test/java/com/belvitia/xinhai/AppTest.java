package com.belvitia.xinhai;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.UserLoginRepository;
import com.belvitia.xinhai.stub.State;
import com.belvitia.xinhai.stub.StubServer;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: a fresh stand-in server on loopback for each test, the app pointed at
 * it, and no user logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        HttpClient.setOrigin(server.origin());
        UserBean.clearState();
        // butterknife's debouncer re-enables clicks in a main-looper post that an earlier test may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        HttpClient.setOrigin(null);
        server.stop();
    }

    /** Logs user 1 in as LoginActivity does: a password login against the stand-in, its answer saved. */
    protected JsonObject loginByPassword() {
        List<UserBean> answer = new ArrayList<>();
        UserLoginRepository.pwdLogin("zhangsan", "123456", new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                answer.addAll(list);
            }
        });
        waitFor(() -> !answer.isEmpty());
        UserBean.saveINSTANCE(answer.get(0));
        return State.find(server.state.list("users"), "userid", 1);
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Relaunches the screen as a rotation does: with the intent that it holds, and its saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T relaunch(org.robolectric.android.controller.ActivityController<T> screen) {
        android.os.Bundle saved = new android.os.Bundle();
        screen.pause().stop().saveInstanceState(saved).destroy();
        return (T) org.robolectric.Robolectric.buildActivity(screen.get().getClass(), screen.get().getIntent()).setup(saved).get();
    }

    /** The class names of the fragments that the screen holds in the container. */
    public static List<String> fragmentsIn(android.support.v4.app.FragmentActivity activity, int container) {
        List<String> names = new ArrayList<>();
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == container) {
                names.add(fragment.getClass().getSimpleName());
            }
        }
        return names;
    }

    /** Writes the Activity's screen to target/screens/NAME.png; returns its visible texts. */
    public static List<String> screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target"), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

}
