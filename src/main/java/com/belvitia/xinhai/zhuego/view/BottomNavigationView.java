/*
 * A radio-group bottom bar inflates its own button layout into itself and then binds click
 * handlers to those buttons. The service button only shows a short toast. The other four buttons
 * pass the tapped view to the host activity's showFragment. The public id constants expose the
 * five button ids, so the receiver can match them against the view it gets.
 */
package com.belvitia.xinhai.zhuego.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.zhuego.activity.ZhuegoMainActivity;

public class BottomNavigationView extends RadioGroup {

    public static final int VIEW_ID_SERVICE = R.id.rb_common_navigation_service;
    public static final int VIEW_ID_HOME_PAGE = R.id.rb_common_navigation_home_page;
    public static final int VIEW_ID_BRAND = R.id.rb_common_navigation_brand;
    public static final int VIEW_ID_SHOP_CAR = R.id.rb_common_navigation_shop_car;
    public static final int VIEW_ID_PERSONAL = R.id.rb_common_navigation_personal;

    /**
     * Kept from the constructor so setTabState can check it; tabs switch only when this view was
     * created with a ZhuegoMainActivity as its context, and any other context makes those clicks
     * do nothing.
     */
    private Context mContext;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the layout's buttons become direct children of this
        // RadioGroup. Binding has to come after this step, because the id lookups need those
        // buttons to exist already.
        LayoutInflater.from(context).inflate(R.layout.common_zhuego_bottom_navigation, this, true);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.rb_common_navigation_service)
    void serviceClick() {
        Toast.makeText(getContext(), "功能开发中.", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.rb_common_navigation_home_page, R.id.rb_common_navigation_brand, R.id.rb_common_navigation_shop_car, R.id.rb_common_navigation_personal})
    void setTabState(View view) {
        if (mContext instanceof ZhuegoMainActivity) {
            ((ZhuegoMainActivity) mContext).showFragment(view);
        }
    }
}
