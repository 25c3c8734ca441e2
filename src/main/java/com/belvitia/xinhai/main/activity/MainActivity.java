package com.belvitia.xinhai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.main.view.BottomNavigationView;

/**
 * The main shell: the bottom navigation's five tabs, each a fragment kept once made.
 */
public class MainActivity extends BasicActivity {

    static final String TAG_ZHUEGO = "tagZhuego";

    private final SparseArray<Fragment> fragments = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    /**
     * "tag" = "tagZhuego" opens the zhuego tab; otherwise the home tab.
     */
    private void selectTab(Intent intent) {
        boolean zhuego = TAG_ZHUEGO.equals(intent.getStringExtra("tag"));
        findViewById(zhuego ? BottomNavigationView.VIEW_ID_ZHUEGO : BottomNavigationView.VIEW_ID_HOME_PAGE).performClick();
    }

    /**
     * Called by BottomNavigationView with the tab clicked.
     */
    public void showFragment(View tab) {
        Fragment fragment = fragments.get(tab.getId());
        if (fragment == null) {
            fragment = createFragment(tab.getId());
            if (fragment == null) {
                return;
            }
            fragments.put(tab.getId(), fragment);
        }
        replaceFragmentToView(fragment, R.id.fl_main_content);
    }

    private Fragment createFragment(int tabId) {
        switch (tabId) {
            default:
                return null;
        }
    }

}
