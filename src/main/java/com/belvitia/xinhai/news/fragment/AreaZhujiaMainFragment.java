/*
 * Hosts five price list pages in a ViewPager, with a MagicIndicator tab strip above it and a
 * heading that shows today's date. init wires three parts together: a FragmentPagerAdapter that
 * builds each page fragment, a CommonNavigator that draws one title per entry in childCategories
 * and switches pages on tap, and ViewPagerHelper, which keeps the tab strip in step with paging.
 * The fno argument from newInstance picks the starting page, and the view bound to goSearch opens
 * ZhujiaSearchActivity.
 */
package com.belvitia.xinhai.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.zhujia.activity.ZhujiaSearchActivity;

import java.util.Calendar;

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

public class AreaZhujiaMainFragment extends BasicFragment {

    ViewPager vNewsContent;
    MagicIndicator magicIndicator;
    TextView todayTime;

    /**
     * Created with the fragment and read once, because the view is cached, so the heading shows
     * the date from when the fragment was built.
     */
    Calendar calendar = Calendar.getInstance();
    private int areano;

    EnvironmentBean environmentBean = EnvironmentBean.getINSTANCE();
    /**
     * Tab titles. Their length sets the page count in both adapters, and their order must match
     * the getItem switch, index 0 to 4.
     */
    private static final String[] childCategories = {"外三元", "内三元", "土杂猪", "玉米", "豆粕"};

    /**
     * fno ("1".."5") names the tab the pager opens on.
     */
    public static AreaZhujiaMainFragment newInstance(String fno, String catName) {
        Bundle args = new Bundle();
        args.putString("fno", fno);
        args.putString("catName", catName);
        AreaZhujiaMainFragment newsMainFragment = new AreaZhujiaMainFragment();
        newsMainFragment.setArguments(args);
        return newsMainFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused on later calls, so binding and init run only once per
        // fragment instance.
        if (rootView != null)
            return rootView;
        rootView = inflater.inflate(R.layout.activity_news_area_zhujia, container, false);
        // Binding fills vNewsContent, magicIndicator and todayTime, so it must come before any use
        // of them below.
        ButterKnife.bind(this, rootView);
        // Calendar.MONTH counts from 0, hence the +1: a date in March gives 2, which is shown as
        // 3.
        todayTime.setText((calendar.get(Calendar.MONTH)+1)+"月"+ calendar.get(Calendar.DAY_OF_MONTH)+ "日价格");
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Package-private so the view binding can call it from the search icon's click listener.
     */
    void goSearch() {
        startActivity(new Intent(getContext(), ZhujiaSearchActivity.class));
    }

    private void init() {
        // This uses the child fragment manager, so page fragments are attached at the host
        // fragment level.
        vNewsContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Each case builds a new page fragment, and positions 0 to 4 line up with the
                // titles in childCategories.
                switch (position) {
                    case 0:
                        return AreaZhujiaOutSanyuanFragment.newInstance();
                    case 1:
                        return AreaZhujiaInnerFragment.newInstance();
                    case 2:
                        return AreaZhujiaMixedPigFragment.newInstance();
                    case 3:
                        return AreaZhujiaCorpFragment.newInstance();
                    case 4:
                        return AreaZhujiaBeanFragment.newInstance();
                }
                // Not reached in use, because getCount returns 5 and the pager asks only for
                // positions 0 to 4.
                return null;
            }

            @Override
            public int getCount() {
                return childCategories.length;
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
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // Adds 10 dp of horizontal padding on each side of every title.
                badgePagerTitleView.setPadding(UIUtil.dip2px(getContext(), 10), 0, UIUtil.dip2px(getContext(), 10), 0);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles are opaque black and the selected one takes the fe5d33 color
                // resource; the title view blends between the two while paging.
                simplePagerTitleView.setNormalColor(0xFF000000);
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(getContext(), R.color.fe5d33));
                simplePagerTitleView.setText(childCategories[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding below moves the
                        // indicator along with it.
                        vNewsContent.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline uses the same color as the selected title.
                indicator.setColors(UIUtils.getColor(getContext(), R.color.fe5d33));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so overriding its intrinsic width
        // turns it into a 10 dp gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 10);
            }
        });

        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, vNewsContent);
        // fno counts from 1 and the pager from 0, so "3" opens index 2. A missing fno falls back
        // to "1", the first page, and fno must be numeric or parseInt throws.
        vNewsContent.setCurrentItem(Integer.parseInt(getArguments().getString("fno", "1")) - 1);
    }
}
