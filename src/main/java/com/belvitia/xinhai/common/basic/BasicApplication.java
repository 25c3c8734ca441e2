/*
 * When the process starts, stores the Application for static lookups, then starts Fresco, the
 * WeChat API, the Qiyu customer-service SDK and the ad SDK, in that order. getApplication returns
 * null until onCreate has run.
 */
package com.belvitia.xinhai.common.basic;

import android.app.Application;

import com.belvitia.xinhai.common.tool.TTAdManagerHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps itself for the static helpers and starts the SDKs.
 */
public class BasicApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /** the Qiyu customer-service app key */
    public static final String QIYU_APP_KEY = "YOUR_QIYU_APP_KEY";

    private static BasicApplication application;

    public static IWXAPI mWxApi;

    public static BasicApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK calls, so any static helper used from here on finds the application.
        application = this;
        Fresco.initialize(this);
        // mWxApi stays null until this line runs; the WeChat share checks for null before it uses
        // it.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        Unicorn.init(this, QIYU_APP_KEY, new YSFOptions(), null);
        TTAdManagerHolder.init(this);
    }

}
