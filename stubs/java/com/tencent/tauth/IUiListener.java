/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry): the answer of a
 * QQ sign-in or share.
 */
package com.tencent.tauth;

public interface IUiListener {

    /** On sign-in the response is an org.json.JSONObject with openid, access_token and expires_in. */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
