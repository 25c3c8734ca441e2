/*
 * Opens the page given in the url extra in a MyWebView inside the news-detail layout, with the
 * title bar and share view hidden.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.view.TitleBar;
import com.belvitia.xinhai.common.view.webkit.MyWebView;

public class GetPrizeCommonActivity extends BasicActivity {

    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_TITLE = "title";

    MyWebView myWebView;

    TitleBar titleBar;

    View shareView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle args = getIntent().getExtras();
        // Extras are read before super.onCreate, and an empty url calls finish().
        url = args.getString(BUNDLE_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        myWebView = (MyWebView) findViewById(R.id.my_web_view);
        titleBar = (TitleBar) findViewById(R.id.tb_news_detail);
        shareView = findViewById(R.id.iv_common_right);
        String title = args.getString(BUNDLE_TITLE);
        if (!TextUtils.isEmpty(title)) {
            // A title is applied only when one is given, but the bar is hidden either way just
            // below.
            titleBar.setTextViewStr(title);
        }
        titleBar.setVisibility(View.GONE);
        shareView.setVisibility(View.GONE);
        myWebView.loadUrl(url);
    }
}
