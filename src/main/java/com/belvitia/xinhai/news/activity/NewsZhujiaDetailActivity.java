/*
 * Shows the detail screen for one area by hosting a ZhujiaDetailMainFragment in the new_area_main
 * container. init reads the "areano" extra, turns it into an int and passes it to the fragment's
 * newInstance; the fragment is created only when none is held yet.
 */
package com.belvitia.xinhai.news.activity;

import android.os.Bundle;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.news.fragment.ZhujiaDetailMainFragment;

public class NewsZhujiaDetailActivity extends BasicActivity {

    private ZhujiaDetailMainFragment mainFragment;
    public static final String EXTRA_AREANO = "areano";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_area_main);
        init();
    }

    /**
     * Protected, so a subclass may override it; onCreate calls it after setContentView so the
     * container already exists.
     */
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        // "areano" comes as text (e.g. "360000"); a missing extra yields area 0.
        int areano = Integer.parseInt(bundle.getString(EXTRA_AREANO, "0"));

        // A value that is present but not numeric, such as "abc", makes parseInt throw
        // NumberFormatException before this point.
        if(mainFragment == null) {
            mainFragment = ZhujiaDetailMainFragment.newInstance(areano);
        }

        replaceFragmentToView(mainFragment, R.id.new_area_main);
    }
}
