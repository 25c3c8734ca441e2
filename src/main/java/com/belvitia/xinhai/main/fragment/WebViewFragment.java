/*
 * Shows a web page inside a fragment. newInstance packs a URL and a single-page flag into the
 * arguments, and onCreateView reads them back to build a MyWebView that loads the URL. The
 * remaining methods forward lifecycle, reload, back navigation and URL loading to that view. When
 * the URL is empty no web view is created. In that case onResume, onPause, canGoBack and goBack
 * fall through their null checks and do nothing.
 */
package com.belvitia.xinhai.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.view.webkit.MyWebView;

public class WebViewFragment extends BasicFragment {

  private String mUrl;
  private MyWebView myWebView;
  private boolean singlePage;
  public static final String BUNDLE_URL = "url";
  public static final String BUNDLE_SINGLE_PAGE = "singlePage";

  /**
   * The flag is stored as a string rather than a boolean and must be read back with
   * Boolean.parseBoolean, as onCreateView does.
   */
  public static WebViewFragment newInstance(String url, boolean b) {
    Bundle mBundle = new Bundle();
    mBundle.putString(BUNDLE_URL, url);
    mBundle.putString(BUNDLE_SINGLE_PAGE, String.valueOf(b));
    WebViewFragment myWebViewFragment = new WebViewFragment();
    myWebViewFragment.setArguments(mBundle);
    return myWebViewFragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (myWebView != null) {
      myWebView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (myWebView != null) {
      myWebView.onPause();
    }
  }

  public void refresh() {
    myWebView.reload();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle mBundle = getArguments();
    mUrl = mBundle.getString(BUNDLE_URL);
    // parseBoolean returns true only for "true" ignoring case. A missing value (null) or any other
    // text reads as false.
    singlePage = Boolean.parseBoolean(mBundle.getString(BUNDLE_SINGLE_PAGE));
    // With no URL, the base fragment's view is returned and myWebView stays null.
    if (TextUtils.isEmpty(mUrl)) {
      return super.onCreateView(inflater, container, savedInstanceState);
    }

    myWebView = new MyWebView(getContext(), singlePage);
    myWebView.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    myWebView.loadUrl(mUrl);
    myWebView.getSettings().setUseWideViewPort(true);
    myWebView.getSettings().setJavaScriptEnabled(true);
    myWebView.getSettings().setAppCacheEnabled(true);
    myWebView.getSettings().setDomStorageEnabled(true);
    myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    myWebView.setWebViewClient(new WebViewClient() {

      // Any certificate error cancels the load instead of proceeding, so a page with an SSL error
      // is not shown.
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
      }

      // vzan.com links are handed to an external app
      @Override public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // Both branches return true, so the web view never navigates on its own. Other URLs are
        // loaded explicitly into this same view, which keeps them in its back history.
        if (url.startsWith("https://vzan.com")){
          Uri uri = Uri.parse(url);
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(intent);
        }else {
          view.loadUrl(url);
        }
        return true;
      }

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }
    });
    return myWebView;
  }

  public void loadUrl(String url) {
    myWebView.loadUrl(url);
  }

  /**
   * Reports false when no web view was created, for example when the URL was empty.
   */
  public boolean canGoBack() {
    if (myWebView != null) {
      return myWebView.canGoBack();
    } else {
      return false;
    }
  }

  public void goBack() {
    if (myWebView != null) {
      myWebView.goBack();
    }
  }
}
