package com.belvitia.xinhai.common.basic;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps itself for the static helpers and starts the SDKs.
 */
public class BasicApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static BasicApplication application;

    public static IWXAPI mWxApi;

    public static BasicApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Fresco.initialize(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

}
