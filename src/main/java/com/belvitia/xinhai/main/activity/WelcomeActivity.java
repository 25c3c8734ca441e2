/*
 * Starts the ad load through its presenter and, separately, a fixed timer that opens MainActivity
 * and finishes. The ad fills the image view only when it comes with a non-empty thumb.
 */
package com.belvitia.xinhai.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuwang.WelcomeAdBean;
import com.belvitia.xinhai.main.activity.contract.WelcomeContract;
import com.belvitia.xinhai.main.activity.presenter.WelcomePresenter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The launcher: shows the launch image, then opens the main shell.
 */
public class WelcomeActivity extends BasicActivity implements WelcomeContract.View {

    static final long SHOW_MILLIS = 3000;

    private WelcomeContract.Presenter presenter;
    private SimpleDraweeView adView;
    /**
     * Created with the activity on the main thread, so openMain runs there.
     */
    private final Handler handler = new Handler();

    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        adView = findViewById(R.id.sdv_welcome_ad);
        new WelcomePresenter(this);
        presenter.loadAd();
        // The timer does not wait for the ad, so a slow or failed load still moves on after
        // SHOW_MILLIS.
        handler.postDelayed(openMain, SHOW_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending open, so a welcome screen destroyed early (for example by pressing
        // back) does not still launch MainActivity.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }

    @Override
    public void storeAd(final WelcomeAdBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty thumb leaves the view as the layout set it.
                if (!TextUtils.isEmpty(bean.getThumb())) {
                    adView.setImageURI(Uri.parse(bean.getThumb()));
                }
            }
        });
    }

    @Override
    public void setPresenter(WelcomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
