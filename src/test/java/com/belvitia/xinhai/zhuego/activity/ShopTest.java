package com.belvitia.xinhai.zhuego.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.stub.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** The shop's order screens: user 1 logged in as the app keeps a login; helpers to follow screens. */
public abstract class ShopTest extends AppTest {

    /** Lets posted work run (ButterKnife re-enables clicks in a post) before the next test. */
    @org.junit.After
    public void settleLooper() {
        // Runs after every test so that a click re-enabled in a post is not left pending into the
        // next test's looper.
        settle();
    }

    /**
     * Logs in user 1 on the server and saves the returned user as the app's current UserBean, so
     * screens see a logged-in user.
     */
    protected void login() {
        JsonObject user = server.state.login(State.find(server.state.list("users"), "userid", 1));
        UserBean.saveINSTANCE(new Gson().fromJson(user, UserBean.class));
    }

    protected JsonObject order(String id) {
        return State.find(server.state.list("orders"), "orderid", id);
    }

    /** The next Activity the given one started, checked by type and then created. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity also removes the intent it returns, so a second follow on the
        // same Activity sees the next one started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        // Creates the target from the very intent the source started, so its extras reach the new
        // screen unchanged.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Follows the product page that a tap on a product row started, and waits until it shows the product. */
    public static ProductDetailActivity productPage(Activity from, String title) {
        ProductDetailActivity page = follow(from, ProductDetailActivity.class);
        // Both checks are needed: the title view can exist before the product has loaded into it.
        waitFor(() -> page.findViewById(R.id.tv_product_detail_title) != null && title.equals(text(page, R.id.tv_product_detail_title)));
        return page;
    }

    /** Runs the main looper for a little while, so that posted work and a layout pass run. */
    protected static void settle() {
        // Moves the clock 50 ms forward, so delayed posts due within that window run as well as
        // immediate ones.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** Waits until a view with the text is shown in the Activity, and returns it. */
    protected static View waitText(Activity activity, String text) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        waitFor(() -> {
            // Runs the looper on every poll; without it, posted binds and layouts would never run
            // between checks.
            settle();
            return (found[0] = withText(activity.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /** The item view (a direct child of a RecyclerView or ListView) that holds the view. */
    protected static View row(View view) {
        // The view must sit inside a RecyclerView or ListView, or the walk leaves the view tree
        // and the cast fails.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView
                || view.getParent() instanceof android.widget.ListView)) view = (View) view.getParent();
        return view;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // Throws if the id is not found under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first descendant of root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        // Depth-first and in order, matching only the whole text exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
