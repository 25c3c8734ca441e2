/*
 * Exposes share methods to JavaScript and to app code. Methods marked @JavascriptInterface run on
 * a WebView background thread, so the QQ share is moved to the activity's UI thread. The WeChat
 * share only builds a request and sends it through the shared mWxApi. QQ reports its result by
 * toast; the WeChat outcome is handled outside this class.
 */
package com.belvitia.xinhai.common.tool;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Share bridge: called by the app, and by web pages through MyWebView (the page calls
 * jsHook.shareToQQ(title, summary, targetUrl, imageUrl) and so on). The WeChat result comes back
 * in WXEntryActivity.
 */
public class JsHook {

    /** the same QQ app id as the sign-in in LoginActivity */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * The hosting Activity serves both as the parent of the QQ share screen and as the runner for
     * UI-thread work.
     */
    private final Activity activity;

    public JsHook(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void shareToQQ(final String title, final String summary, final String targetUrl, final String imageUrl) {
        // Bridge calls arrive off the main thread, and the QQ SDK opens its share UI from this
        // call, so the work is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle params = new Bundle();
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
                // Each share creates its own Tencent instance for the activity; the listener
                // toasts on success or failure and ignores a cancel.
                Tencent.createInstance(QQ_APP_ID, activity).shareToQQ(activity, params, new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        UIUtils.showToast("QQ分享成功");
                    }

                    @Override
                    public void onError(UiError e) {
                        UIUtils.showToast("QQ分享失败");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void shareToWXSession(String title, String summary, String targetUrl, String imageUrl) {
        // WXSceneSession sends the card to a chat; the timeline method below posts it to Moments
        // instead.
        shareToWX(SendMessageToWX.Req.WXSceneSession, title, summary, targetUrl);
    }

    @JavascriptInterface
    public void shareToWXTimeline(String title, String summary, String targetUrl, String imageUrl) {
        shareToWX(SendMessageToWX.Req.WXSceneTimeline, title, summary, targetUrl);
    }

    /**
     * A web page card without a thumbnail (WeChat wants the thumbnail as bytes, not a URL).
     */
    private void shareToWX(int scene, String title, String summary, String targetUrl) {
        // If mWxApi is null (the application is not yet created) or WeChat is not installed, the
        // method toasts and sends no request.
        if (BasicApplication.mWxApi == null || !BasicApplication.mWxApi.isWXAppInstalled()) {
            UIUtils.showToast("未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = summary;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "webpage" plus the current milliseconds gives each request its own transaction tag, so a
        // response can be matched to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // sendReq only hands the request to WeChat; nothing here waits for the outcome.
        BasicApplication.mWxApi.sendReq(req);
    }
}
