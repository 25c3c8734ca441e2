/*
 * Hosts the news tab: a ViewPager of three child lists (information, video, recruitment) under a
 * MagicIndicator title bar. The pager adapter and the navigator adapter both take their count from
 * CHANNELS. ViewPagerHelper makes the indicator follow the pager's scrolling and selection, and
 * tapping a title moves the pager. The view is inflated and bound once, then kept in rootView for
 * later calls. The NewsContract callbacks are accepted but draw nothing here.
 */
package com.belvitia.xinhai.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.main.adapter.MainAdAdapter;
import com.belvitia.xinhai.news.fragment.contract.NewsContract;

import java.util.List;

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

public class MainNewsFragment extends BasicFragment implements NewsContract.View {
    private NewsContract.Presenter mpresenter;
    private MainAdAdapter adAdapter;

    @BindView(R.id.mi_fragment_news_main_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_fragment_news_content)
    ViewPager vNewsContent;

    public static MainNewsFragment newInstance() {
        return new MainNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the kept view also keeps the pager and indicator that init set up, since init
        // runs only on the first inflation.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.activity_news_main, container, false);
        // Binding has to come before init, which reads magicIndicator and vNewsContent.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Tab titles. Their order matches the cases in getItem, and their count sets the size of both
     * adapters, so a new channel also needs a matching case.
     */
    private static final String[] CHANNELS = new String[]{"资讯", "视频", "招聘"};
    private void init() {
        // The pager's children are created through the activity's fragment manager, not the child
        // manager: the shell replaces this tab and later shows the kept rootView again, with its
        // pager, while a child manager would be gone.
        vNewsContent.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Only indices 0 to 2 are requested, because getCount returns CHANNELS.length,
                // which is 3. The null after the switch is not reached while the two stay in step.
                switch (i) {
                    case 0:
                        return MainNewsInformationFragment.newInstance();
                    case 1:
                        return MainNewsVideoFragment.newInstance();
                    case 2:
                        return MainNewsRecruitFragment.newInstance();
                }
                return null;
            }

            @Override
            public int getCount() {
                return CHANNELS.length;
            }


        });
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a colour-changing text view wrapped in a badge holder, with 15 dp
                // of padding on the left and right. The text goes from black to the accent colour
                // as its page becomes selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setPadding(UIUtil.dip2px(getContext(), 15), 0, UIUtil.dip2px(getContext(), 15), 0);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(getContext(), R.color.fe5d33));

                simplePagerTitleView.setText(CHANNELS[index]);

                // index is captured by the click listener. A tap selects the matching page, and
                // the bound indicator follows the change.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vNewsContent.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single line indicator, in the same accent colour as the selected titles.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(UIUtils.getColor(getContext(), R.color.fe5d33));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Middle-only dividers put a gap between titles but none at the ends. The anonymous
        // ColorDrawable reports an intrinsic width of 15 dp, so LinearLayout spaces the titles by
        // that much.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 15);
            }
        });

        // Binding comes last, once the navigator is attached, so the indicator tracks page scrolls
        // and selections from the start.
        ViewPagerHelper.bind(magicIndicator, vNewsContent);
    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        this.mpresenter = presenter;
    }

    @Override
    public void showAdvertising(List<NewsBean> newsBeanList) {
    }

    @Override
    public void showNews(List<NewsBean> newsBeans, int isRefresh) {

    }

}
