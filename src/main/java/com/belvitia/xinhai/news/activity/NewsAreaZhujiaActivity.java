/*
 * Shows an area screen that hosts one AreaZhujiaMainFragment in the new_area_main container.
 * onCreate sets the layout first, so the container exists, and then runs init. init reads the
 * "fno" and "catName" string extras from the launching intent and hands them to the fragment's
 * newInstance, so the intent must carry an extras bundle.
 */
package com.belvitia.xinhai.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.news.fragment.AreaZhujiaMainFragment;

public class NewsAreaZhujiaActivity extends BasicActivity {

    private AreaZhujiaMainFragment mainFragment;
    public static final String EXTRA_FRAGMENTNO = "fno";
    public static final String EXTRA_CAT_NAME ="catName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_area_main);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        String fragmentNo = bundle.getString(EXTRA_FRAGMENTNO);
        String catName = bundle.getString(EXTRA_CAT_NAME);

        // The fragment is built only while the field is empty, so a second init call reuses the
        // same instance.
        if (mainFragment == null) {
            mainFragment = AreaZhujiaMainFragment.newInstance(fragmentNo,catName);
        }
        replaceFragmentToView(mainFragment, R.id.new_area_main);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the base behaviour runs: init is not called again, and getIntent keeps returning
        // the first intent, so the fragment keeps the extras it was created with.
        super.onNewIntent(intent);
    }
}
