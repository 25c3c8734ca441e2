/*
 * Starts the ad SDK at most once per process and hands out its manager; init must run before get.
 */
package com.belvitia.xinhai.common.tool;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the Pangle ad SDK: init once from the application, then get() the manager.
 */
public final class TTAdManagerHolder {

    public static final String APP_ID = "YOUR_PANGLE_APP_ID";

    private static boolean initialized;

    private TTAdManagerHolder() {
    }

    public static synchronized void init(Context context) {
        // The flag, checked under the class lock, turns every call after the first into a no-op.
        if (!initialized) {
            // The application context is passed so that the SDK keeps no Activity; the app name is
            // the manifest label of the application.
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                    .build());
            initialized = true;
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
