/*
 * Reports on the device: whether and how it is online, and an installed package's version code. It
 * also opens the phone dialer. getNetworkState falls back to the application context, which lets
 * haveNetworkState be called without one.
 */
package com.belvitia.xinhai.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.belvitia.xinhai.common.basic.BasicApplication;

public final class SystemUtils {

    public static final int NETWORK_NONE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_MOBILE = 3;

    private SystemUtils() {
    }

    /**
     * 1 no network, 2 Wi-Fi, 3 mobile data; a null context means the application's.
     */
    public static int getNetworkState(Context context) {
        Context ctx = context != null ? context : BasicApplication.getApplication();
        // A missing ConnectivityManager counts as no network rather than throwing.
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Only TYPE_WIFI counts as Wi-Fi; any other connected type, such as Ethernet, is reported
        // as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean haveNetworkState() {
        return getNetworkState(null) != NETWORK_NONE;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a package that is not installed.
            return 0;
        }
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
