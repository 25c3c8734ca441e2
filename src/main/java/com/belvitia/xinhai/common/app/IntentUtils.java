package com.belvitia.xinhai.common.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvitia.xinhai.common.utils.UIUtils;

import java.io.File;

public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens the url in the browser (or whatever app handles it).
     */
    public static void openInWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the context may be the application and not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app for the url the user gets a toast and nothing is thrown.
            UIUtils.showToast("没有可以打开链接的应用");
        }
    }

    /**
     * Hands the APK to the system installer (used below Android 7, where a file Uri may be shared).
     */
    public static void installApplication(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike openInWeb, an ActivityNotFoundException here reaches the caller.
        context.startActivity(intent);
    }

    /**
     * True when some Activity can handle the intent.
     */
    public static boolean isIntentAvaileble(Context context, Intent intent) {
        // resolveActivity gives null when no installed Activity matches.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
