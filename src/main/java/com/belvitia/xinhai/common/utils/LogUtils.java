/*
 * Writes debug, error, info and warning messages to the Android log under one fixed tag.
 * String.valueOf lets a null message be logged as the text "null".
 */
package com.belvitia.xinhai.common.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "xinhai";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

}
