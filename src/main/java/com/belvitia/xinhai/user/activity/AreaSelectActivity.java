package com.belvitia.xinhai.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuego.AreaBean;
import com.belvitia.xinhai.user.fragment.AreaSelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an area one level at a time (province, city, district), each level an AreaSelectFragment
 * of the children of the area picked before. Returns RESULT_OK with "address" (the picked names)
 * and "no" (the last area's number). "depth" is the index of the last level to pick: 1 stops at
 * the city; without it the district is picked.
 */
public class AreaSelectActivity extends BasicActivity {
    public static final String BUNDLE_DEPTH = "depth";
    /**
     * Parent number that the top level of areas is requested with.
     */
    private static final String ROOT_PID = "0";

    private int depth;
    private final List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);
        // Default 2 picks three levels: province, city, district.
        depth = getIntent().getIntExtra(BUNDLE_DEPTH, 2);
        replaceFragmentToView(AreaSelectFragment.newInstance(ROOT_PID), R.id.fl_area_select);
    }

    /**
     * Called by AreaAdapter when a row is tapped.
     */
    public void onSelectArea(AreaBean area) {
        // names holds one name for each level picked so far, in order.
        names.add(area.getName());
        // Finishes once the count passes depth. Depth 1 finishes after the second pick, the city.
        // Depth 2 finishes after the third.
        if (names.size() > depth) {
            Intent intent = new Intent();
            intent.putExtra("address", TextUtils.join(" ", names));
            // Only the last area's number is returned; the levels above it appear only in
            // "address".
            intent.putExtra("no", String.valueOf(area.getNo()));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Each level goes on the back stack so back returns to the level above.
        // commitAllowingStateLoss avoids a throw when a tap arrives after state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_area_select, AreaSelectFragment.newInstance(String.valueOf(area.getNo())))
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Back goes up one level.
     */
    @Override
    public void onBackPressed() {
        // Keeps names in step with the level shown. At the top level names is empty, and back
        // closes the screen.
        if (!names.isEmpty()) {
            names.remove(names.size() - 1);
        }
        super.onBackPressed();
    }
}
