/*
 * A RadioGroup that fills itself with the bottom-bar layout and routes taps on its five buttons to
 * MainActivity. ButterKnife.bind(this, this) creates BottomNavigationView_ViewBinding, which
 * attaches a click listener to each button that calls setTabState. setTabState then passes the
 * tapped view on to showFragment.
 */
package com.belvitia.xinhai.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.main.activity.MainActivity;

/**
 * 首页底部导航栏
 */
public class BottomNavigationView extends RadioGroup {

    /**
     * Kept so setTabState can reach the hosting activity; when the context is not a MainActivity,
     * taps show no fragment.
     */
    private Context mContext;

    //首页视图ID
    public static final int VIEW_ID_HOME_PAGE = R.id.rb_common_navigation_home_page;
    //资讯视图ID
    public static final int VIEW_ID_INFORMATION = R.id.rb_common_navigation_information;
    //直播视图ID
    public static final int VIEW_ID_LIVE = R.id.rb_common_navigation_live;
    //猪e购视图ID
    public static final int VIEW_ID_ZHUEGO = R.id.rb_common_navigation_zhuego;
    //个人中心视图ID
    public static final int VIEW_ID_PERSONAL = R.id.rb_common_navigation_personal;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_main_bottom_navigation, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Package-visible so the binding class in this package can call it; the view it receives
     * carries one of the five VIEW_ID values.
     */
    void setTabState(View view) {
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).showFragment(view);
        }
    }
}
