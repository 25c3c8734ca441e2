/*
 * Hosts the five bottom tabs in R.id.fl_main_content. Each tab's fragment is created on its first
 * click, then reused from a SparseArray keyed by the tab view's id. The tab choice comes from the
 * intent's "tag" extra, both at creation and when a running instance receives a new intent. The
 * presenter is stored through setPresenter while new MainPresenter(this) runs, and it reports the
 * update, location and popup results back. Each of those callbacks moves onto the UI thread before
 * touching views or fragments.
 */
package com.belvitia.xinhai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.SystemUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.utils.UpdateManager;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.data.bean.other.UpdateBean;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.main.activity.contract.MainContract;
import com.belvitia.xinhai.main.activity.presenter.MainPresenter;
import com.belvitia.xinhai.main.fragment.MainFragment;
import com.belvitia.xinhai.main.fragment.WebViewFragment;
import com.belvitia.xinhai.main.view.BottomNavigationView;
import com.belvitia.xinhai.main.view.PopupsDialog;
import com.belvitia.xinhai.zhuego.fragment.ZhuegoMainFragment;
import com.belvitia.xinhai.zhuego.fragment.presenter.ZhuegoMainPresenter;
import com.belvitia.xinhai.news.fragment.MainNewsFragment;
import com.belvitia.xinhai.user.fragment.UserMainFragment;

/**
 * The main shell: the bottom navigation's five tabs, each a fragment kept once made; at start it
 * checks for an update, locates the device and shows the popup ad.
 */
public class MainActivity extends BasicActivity implements MainContract.View {

    /**
     * Compared with the intent's "tag" extra in selectTab.
     */
    static final String TAG_ZHUEGO = "tagZhuego";

    /** the live tab's page */
    static final String LIVE_URL = "https://www.pignews.example/live/";

    /**
     * Fragments keyed by tab view id. Only showFragment adds to it and nothing removes entries, so
     * returning to a tab reuses the same fragment object.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * The fragment shown last; onBackPressed checks it for the live page.
     */
    private Fragment current;

    private MainContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tab is chosen by performing a click on its view, so the first fragment is shown
        // before the presenter exists.
        selectTab(getIntent());
        // presenter is assigned only in setPresenter, so start and getPopup below depend on this
        // constructor having called it.
        new MainPresenter(this);
        presenter.start();
        presenter.getPopup();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see its extras, not the launch ones.
        setIntent(intent);
        selectTab(intent);
    }

    /**
     * "tag" = "tagZhuego" opens the zhuego tab; otherwise the home tab.
     */
    private void selectTab(Intent intent) {
        boolean zhuego = TAG_ZHUEGO.equals(intent.getStringExtra("tag"));
        // TAG_ZHUEGO.equals(null) is false, so an intent with no tag picks home.
        findViewById(zhuego ? BottomNavigationView.VIEW_ID_ZHUEGO : BottomNavigationView.VIEW_ID_HOME_PAGE).performClick();
    }

    /**
     * Called by BottomNavigationView with the tab clicked.
     */
    public void showFragment(View tab) {
        Fragment fragment = fragments.get(tab.getId());
        if (fragment == null) {
            // An unknown tab id gives null: nothing is cached or replaced, and current stays as it
            // was.
            fragment = createFragment(tab.getId());
            if (fragment == null) {
                return;
            }
            fragments.put(tab.getId(), fragment);
        }
        current = fragment;
        replaceFragmentToView(fragment, R.id.fl_main_content);
    }

    private Fragment createFragment(int tabId) {
        switch (tabId) {
            case BottomNavigationView.VIEW_ID_HOME_PAGE:
                return MainFragment.newInstance();
            case BottomNavigationView.VIEW_ID_INFORMATION:
                return MainNewsFragment.newInstance();
            case BottomNavigationView.VIEW_ID_ZHUEGO:
                ZhuegoMainFragment zhuegoMainFragment = ZhuegoMainFragment.newInstance();
                // This is the only tab whose presenter is made here; the other fragments are
                // returned as built.
                new ZhuegoMainPresenter(zhuegoMainFragment);
                return zhuegoMainFragment;
            case BottomNavigationView.VIEW_ID_LIVE:
                return WebViewFragment.newInstance(LIVE_URL, false);
            case BottomNavigationView.VIEW_ID_PERSONAL:
                return UserMainFragment.newInstance();
            default:
                return null;
        }
    }

    /**
     * The live page goes back in its own history first.
     */
    @Override
    public void onBackPressed() {
        if (current instanceof WebViewFragment && ((WebViewFragment) current).canGoBack()) {
            ((WebViewFragment) current).goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void checkUpdate(final UpdateBean updateBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a strictly newer version opens the dialog. For example, server 13 against
                // installed 12 shows it, while 12 against 12 does nothing.
                if (updateBean.getVersion() > SystemUtils.getAppVersionCode(MainActivity.this, getPackageName())) {
                    new UpdateManager(MainActivity.this, updateBean).showNoticeDialog();
                }
            }
        });
    }

    /**
     * The located area becomes the app's area (unless a city was picked by hand) and the home
     * tab's prices follow it.
     */
    @Override
    public void switchingPosition(final int areaNo, final String city) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EnvironmentBean environment = EnvironmentBean.getINSTANCE();
                // Returns before any write, so neither the stored area nor the home tab changes.
                if (environment.isClosePositioning()) {
                    return;
                }
                environment.setAreaNo(areaNo);
                environment.setAreaName(city);
                // Saved immediately, because the setters above only change memory.
                environment.saveToDisk();
                UIUtils.showToast("已切换到" + city);
                // The home fragment exists only once its tab has been shown. Until then there is
                // nothing to update, and it will use the saved area.
                Fragment home = fragments.get(BottomNavigationView.VIEW_ID_HOME_PAGE);
                if (home instanceof MainFragment) {
                    ((MainFragment) home).switchingPosition(areaNo);
                }
            }
        });
    }

    @Override
    public void showPopup(final AdvertisingBean advertising) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog is made for each popup result.
                new PopupsDialog(MainActivity.this).showDialog(advertising);
            }
        });
    }

}
