/*
 * Hosts the shop section's bottom navigation and swaps tab screens into the fl_main_content
 * container. The home, brand and personal tabs each use a fragment that is created on first use
 * and kept in a field, so later taps reuse the same instance. The shopping-cart tab instead starts
 * ShopCarActivity. The home tab is shown when the activity is created.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.user.fragment.UserMainFragment;
import com.belvitia.xinhai.zhuego.fragment.ZhuegoBrandFragment;
import com.belvitia.xinhai.zhuego.fragment.ZhuegoMainFragment;
import com.belvitia.xinhai.zhuego.fragment.presenter.ZhuegoMainPresenter;

public class ZhuegoMainActivity extends BasicActivity {

    /**
     * Cached tab fragments; each stays null until its tab is first opened.
     */
    private ZhuegoMainFragment mainFragment;
    private ZhuegoBrandFragment brandFragment;
    private UserMainFragment myFragment;




    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuego_main);

        showMainFragment();
    }

    /**
     * 显示底部导航对应的Fragment
     */
    public void showFragment(View view) {
        // Dispatches on the tapped view's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.rb_common_navigation_brand:   // 品牌专区
                showBrandFragment();
                break;

            case R.id.rb_common_navigation_home_page:   // 首页
                showMainFragment();
                break;

            case R.id.rb_common_navigation_personal:    // 我的
                showPersonal();
                break;

            case R.id.rb_common_navigation_shop_car:    // 购物车
                showShopCarFragment();
                break;


            default:
                break;
        }

    }


    /**
     * 主界面
     */
    private void showMainFragment() {
        if (mainFragment == null) {
            mainFragment = ZhuegoMainFragment.newInstance();
            // The presenter is attached only when the fragment is first created, so no new
            // presenter is made when the cached fragment is shown again.
            new ZhuegoMainPresenter(mainFragment);
        }
        replaceFragmentToView(mainFragment, R.id.fl_main_content);
    }


    /**
     * 品牌专区
     */
    private void showBrandFragment() {
        if (brandFragment == null) {
            brandFragment = ZhuegoBrandFragment.newInstance();
        }
        replaceFragmentToView(brandFragment, R.id.fl_main_content);
    }


    /**
     * 购物车
     */
    private void showShopCarFragment() {
        // The cart opens as a separate activity, so the fragment currently in fl_main_content is
        // left in place.
        Intent shopCar = new Intent(ZhuegoMainActivity.this, ShopCarActivity.class);
        startActivity(shopCar);
    }


    /**
     * 个人主页
     */
    private void showPersonal() {
        if (myFragment == null) {
            myFragment = UserMainFragment.newInstance();
        }
        replaceFragmentToView(myFragment, R.id.fl_main_content);
    }
}
