package com.belvitia.xinhai.common.tool;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the screens of the checkout flow so the payment screen can close them all once the
 * order is paid.
 */
public final class PaymentTool {

    /**
     * Weak references, so a remembered screen that was destroyed can still be collected.
     */
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    private PaymentTool() {
    }

    public static synchronized void pushActivity(Activity activity) {
        ACTIVITIES.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every remembered screen that is still open and forgets them.
     */
    public static synchronized void finishAll() {
        for (WeakReference<Activity> reference : ACTIVITIES) {
            Activity activity = reference.get();
            // Screens already collected or already finishing are skipped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards, so the next checkout starts with an empty list.
        ACTIVITIES.clear();
    }
}
