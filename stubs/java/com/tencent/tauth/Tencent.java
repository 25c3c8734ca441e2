/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry); QQ sign-in and
 * share are not rebuilt. isQQInstalled asks the package manager for the QQ app; login and share
 * start nothing. onActivityResultData hands the sign-in answer carried by the result Intent
 * (extras "openid", "access_token", "expires_in") to the listener as a JSONObject, or cancels
 * when there is none.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** The request code of the sign-in activity result. */
    public static final int REQUEST_LOGIN = 11101;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts nothing here; the answer comes back through onActivityResultData. */
    public int login(Activity activity, String scope, IUiListener listener) {
        return 0;
    }

    /** Shares nothing here; without QQ the listener gets an error. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity) && listener != null) {
            listener.onError(new UiError(-1, "QQ not installed", "未安装QQ"));
        }
    }

    /** No QQ API is called here, so the session is not kept. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
    }

    /** Returns false for any other request than REQUEST_LOGIN. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("openid") == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("openid", data.getStringExtra("openid"));
            response.put("access_token", data.getStringExtra("access_token"));
            response.put("expires_in", data.getStringExtra("expires_in"));
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), e.getMessage()));
        }
        return true;
    }
}
