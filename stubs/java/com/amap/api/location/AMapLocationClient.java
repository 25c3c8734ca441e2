/*
 * Stand-in for the AMap location SDK (not served by any registry), a device with no positioning:
 * startLocation() answers once, posted to the main Looper, with the fix that the setting gives
 * (setTestLocation, else the system properties xinhai.location.city and xinhai.location.adcode),
 * or with error code 12 when no city is set. stopLocation() before the answer drops it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code given when no fix is set. */
    public static final int ERROR_NO_FIX = 12;

    private static String testCity;
    private static String testAdCode;

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Sets the fix every client reports (city name and ad code, e.g. "北京市", "110105"); null city = no fix. */
    public static void setTestLocation(String city, String adCode) {
        testCity = city;
        testAdCode = adCode;
    }

    /**
     * Ignores the option, which sets the AMap client's mode and interval; this stub always answers
     * once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        final String city = testCity != null ? testCity : System.getProperty("xinhai.location.city");
        final String adCode = testCity != null ? testAdCode : System.getProperty("xinhai.location.adcode");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                started = false;
                listener.onLocationChanged(city == null
                        ? new AMapLocation(ERROR_NO_FIX, null, null) : new AMapLocation(0, city, adCode));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
