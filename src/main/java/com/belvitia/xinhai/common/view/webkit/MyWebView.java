package com.belvitia.xinhai.common.view.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvitia.xinhai.common.tool.JsHook;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The app's WebView: JavaScript and DOM storage on, links stay in the view, the signed-in user's
 * cookies (UserBean.getCookie(), a JSON object of name to value) are set for every page, and in
 * an Activity the page can share through the JsHook bridge, named {@link #JS_INTERFACE_NAME}
 * (e.g. jsHook.shareToQQ(title, summary, targetUrl, imageUrl)).
 */
public class MyWebView extends WebView {

    public static final String JS_INTERFACE_NAME = "jsHook";

    /**
     * @param singlePage the page is shown embedded on its own; the embedding screen sets its own
     *                   WebViewClient, so the flag changes nothing here
     */
    public MyWebView(Context context, boolean singlePage) {
        super(context);
        // Both constructors go through init, so settings, client and bridge are the same whether
        // the view is made in code or inflated from XML.
        init(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this view instead of being handed to a
        // browser.
        setWebViewClient(new WebViewClient());
        // The bridge is added only when the context chain reaches an Activity; an application
        // context gives a page with no jsHook.
        Activity activity = findActivity(context);
        if (activity != null) {
            addJavascriptInterface(new JsHook(activity), JS_INTERFACE_NAME);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Cookies are set before the load so the first request already carries them.
        setCookies(url);
        super.loadUrl(url);
    }

    /**
     * Copies the stored cookies onto the url's site (javascript: urls get none).
     */
    private void setCookies(String url) {
        // The "http" prefix also matches https; javascript:, file: and empty urls get no cookies.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        String cookie = UserBean.getINSTANCE().getCookie();
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        try {
            JsonElement element = new JsonParser().parse(cookie);
            if (!element.isJsonObject()) {
                return;
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                JsonElement value = entry.getValue();
                // A JSON null value gives an empty cookie; e.g. {"uid":"7","k":null} sets "uid=7"
                // and "k=". An object or array value throws here and ends the loop, and the
                // cookies already set stay.
                cookieManager.setCookie(url, entry.getKey() + "=" + (value.isJsonNull() ? "" : value.getAsString()));
            }
        } catch (RuntimeException e) {
            // a stored cookie that is not JSON is left out
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts, e.g. a ContextThemeWrapper around the Activity, and returns null
        // at the first context that is no wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
