/*
 * Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry); the chat
 * service is not rebuilt. init accepts the app key and openServiceActivity opens no chat: it
 * only records the last source (getLastSource).
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static ConsultSource lastSource;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastSource = source;
    }

    public static ConsultSource getLastSource() {
        return lastSource;
    }
}
