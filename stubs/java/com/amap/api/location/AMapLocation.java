/*
 * Stand-in for the AMap location SDK (not served by any registry): one answer of
 * AMapLocationClient, a fix (error code 0, city and ad code) or an error code.
 */
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private final String city;
    private final String adCode;

    AMapLocation(int errorCode, String city, String adCode) {
        this.errorCode = errorCode;
        this.city = city;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    /** The area code of the district, a numeric string such as "110105". */
    public String getAdCode() {
        return adCode;
    }
}
