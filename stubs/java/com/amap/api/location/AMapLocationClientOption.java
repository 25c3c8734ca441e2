/*
 * Stand-in for the AMap location SDK (not served by any registry): location options. The
 * stand-in client always answers once, so the settings change nothing.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }
}
