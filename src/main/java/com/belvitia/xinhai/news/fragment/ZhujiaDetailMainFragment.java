/*
 * Hosts four price-news pages in a ViewPager with a tab strip (MagicIndicator) above it, plus a
 * search icon that opens ZhujiaSearchActivity. onCreateView inflates and binds the layout once,
 * then init builds the pager adapter, the tab navigator and the link between them. Tab titles come
 * from childCategories, and tab i selects page i, so the pager's page order and page count must
 * stay aligned with that array. ViewPagerHelper.bind makes the indicator follow the pager's
 * swipes.
 */
package com.belvitia.xinhai.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.zhujia.activity.ZhujiaSearchActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class ZhujiaDetailMainFragment extends BasicFragment {

    /**
     * Package-private so the binding class can assign it; stays null until ButterKnife.bind runs.
     */
    ViewPager vNewsContent;

    MagicIndicator magicIndicator;

    ImageView ivCommonRight;


    /**
     * Tab titles. Index i labels page i of the pager, and the navigator's tab count is this
     * array's length.
     */
    private static final String[] childCategories = new String[]{"生猪价格", "仔猪价格", "猪肉价格", "猪价分析"};


    public static ZhujiaDetailMainFragment newInstance(int catId) {
        return new ZhujiaDetailMainFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With rootView cached, the pager and the indicator are built only on the first call.
        if (rootView != null) return rootView;

        rootView = inflater.inflate(R.layout.activity_news_zhujiadetail, container, false);
        // Binding fills vNewsContent, magicIndicator and ivCommonRight, which init uses
        // immediately.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Click target of ivCommonRight, wired up in the binding class.
     */
    void goSearch() {
        startActivity(new Intent(getContext(), ZhujiaSearchActivity.class));
    }

    private void init() {

        // The pager adapter uses the child fragment manager, so its
        // page fragments belong to this fragment.
        vNewsContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 3 map to the four child fragments in title order. Any other
                // position returns null, which a count of 4 keeps from happening.
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = ZhujiaDetailRawPigFragment.newInstance();
                        break;
                    case 1:
                        fragment = ZhujiaDetailChildPigFragment.newInstance();
                        break;
                    case 2:
                        fragment = ZhujiaDetailMeatFragment.newInstance();
                        break;
                    case 3:
                        fragment = ZhujiaDetailAreasPigpriceFragment.newInstance();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Hard-coded to equal childCategories.length. Changing one without the other
                // leaves tabs without pages or pages without tabs.
                return 4;
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return childCategories.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge wrapper holds the actual title view and adds 5dp of padding on each
                // side.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                titleView.setPadding(UIUtil.dip2px(getContext(), 5), 0, UIUtil.dip2px(getContext(), 5), 0);

                // The color-transition title blends from black to the accent color as the pager
                // scrolls between tabs.
                SimplePagerTitleView simpleTitleView = new ColorTransitionPagerTitleView(context);
                simpleTitleView.setNormalColor(Color.BLACK);
                simpleTitleView.setSelectedColor(UIUtils.getColor(getContext(), R.color.fe5d33));
                simpleTitleView.setText(childCategories[index]);
                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener can capture it, and tapping a tab moves
                        // the pager to the same position.
                        vNewsContent.setCurrentItem(index);
                    }
                });
                titleView.setInnerPagerTitleView(simpleTitleView);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline uses the same accent color as the selected title.
                indicator.setColors(UIUtils.getColor(getContext(), R.color.fe5d33));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, never at the ends, so the four titles get three
        // gaps.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A plain ColorDrawable has no intrinsic size, so getIntrinsicWidth is overridden to make
        // each divider a 15dp gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {

            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 15);
            }
        });
        // This runs last, after both the pager adapter and the navigator exist, so page scrolls
        // and selections are passed on to the indicator.
        ViewPagerHelper.bind(magicIndicator, vNewsContent);
    }

}
