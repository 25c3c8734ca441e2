/*
 * Shows a news page in a web view, taken from the "url" extra, with the optional "title" extra on
 * the title bar. A share icon opens a bottom dialog, and ButterKnife wires that dialog's buttons
 * to the @OnClick methods here. Each share button closes the dialog and calls a JavaScript
 * function of the loaded page, so the page must define shareToQQ, shareToWXSession and
 * shareToWXTimeline.
 */
package com.belvitia.xinhai.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.app.DialogFromBottom;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.view.TitleBar;
import com.belvitia.xinhai.common.view.webkit.MyWebView;

public class NewsDetailActivity extends BasicActivity {

    MyWebView myWebView;

    TitleBar titleBar;

    View shareView;

    public final static String BUNDLE_URL = "url";
    public final static String BUNDLE_TITLE = "title";

    private String url;
    DialogFromBottom dialogFromBottom;

    private View dialogContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The url is read before super.onCreate so that an empty link can end the screen with
        // finish; the intent must carry an extras bundle.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString(BUNDLE_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        myWebView = (MyWebView) findViewById(R.id.my_web_view);
        titleBar = (TitleBar) findViewById(R.id.tb_news_detail);
        shareView = findViewById(R.id.iv_common_right);

        String title = bundle.getString(BUNDLE_TITLE);
        // Without a title extra the title bar keeps whatever text it already has.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTextViewStr(title);
        }
        myWebView.loadUrl(url);

        dialogFromBottom = new DialogFromBottom(this);
        // The dialog content is inflated with no parent and then handed to the dialog, so the
        // share and cancel buttons live only in this view, not in the activity layout.
        dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_show_news, null, false);
        // The binding looks the @OnClick ids up inside the view passed here, which is why it is
        // given the dialog content rather than the activity window.
        initDialogContent(dialogContent);
        dialogFromBottom.setContentView(dialogContent);

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFromBottom.show();
            }
        });
    }

    private void initDialogContent(View contentView) {
        ButterKnife.bind(NewsDetailActivity.this, contentView);
    }

    /**
     * 取消
     */
    @OnClick(R.id.tv_show_dialog_cancel)
    void shareCancel() {
        dialogFromBottom.dismiss();
    }

    /**
     * Pausing and resuming the web view after the activity keeps it in step with the activity
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        myWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        myWebView.onResume();
    }

    /**
     * 分享到qq
     */
    @OnClick(R.id.bt_show_dialog_qq)
    void shareToQQ() {
        dialogFromBottom.dismiss();
        // A javascript: URL runs the named function in the current page instead of navigating; the
        // share itself is left to the page's script.
        myWebView.loadUrl("javascript:shareToQQ();");
    }

    /**
     * 分享到微信好友
     */
    @OnClick(R.id.bt_show_dialog_wechat)
    void shareToWXSession() {
        dialogFromBottom.dismiss();
        myWebView.loadUrl("javascript:shareToWXSession();");
    }

    /**
     * 分享到朋友圈
     */
    @OnClick(R.id.bt_show_dialog_wechat_time_line)
    void shareToWXTimeline() {
        dialogFromBottom.dismiss();
        myWebView.loadUrl("javascript:shareToWXTimeline();");
    }
}
