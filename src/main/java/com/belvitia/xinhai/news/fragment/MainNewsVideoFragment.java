/*
 * Shows two vertical lists of video news items in a pull-to-refresh page, and opens a category
 * video list when one of two headers is tapped. onCreateView inflates the layout once, fills the
 * two RecyclerViews and the click targets through ButterKnife, and initView gives each list its
 * own adapter. A pull to refresh, or the automatic refresh started by firstShow, calls
 * presenter.start(). The presenter answers through showReportVideo and showNewsVideo, which switch
 * to the UI thread before they touch an adapter. The presenter field is set through setPresenter
 * and must be non-null by the time the refresh listener runs.
 */
package com.belvitia.xinhai.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.ViewPagerFragment;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.news.activity.NewsVideoListActivity;
import com.belvitia.xinhai.news.adapter.NewsVideoAdapter;
import com.belvitia.xinhai.news.fragment.contract.NewsVideoContract;
import com.belvitia.xinhai.news.fragment.presenter.MainNewsVideoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MainNewsVideoFragment extends ViewPagerFragment implements NewsVideoContract.View {


    private SmartRefreshLayout smartRefreshLayout;
    /**
     * These two lists are package-private rather than private because the binding class in the
     * same package assigns them directly.
     */
    RecyclerView vReportVideo;
    RecyclerView vNewsVideo;

    private NewsVideoAdapter reportAdapter;
    private NewsVideoAdapter newsAdapter;

    private NewsVideoContract.Presenter presenter;

    @Override
    public void setPresenter(NewsVideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public static MainNewsVideoFragment newInstance() {
        return new MainNewsVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        // The inflated view is cached in rootView, so a later call returns it and inflation,
        // binding and initView run only once per fragment instance.
        if (rootView != null) return rootView;

        // The layout is inflated with a null parent, so layout parameters on the layout's root
        // element are not applied.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_video, null);
        // The layout's root element must be the SmartRefreshLayout, or this cast throws.
        smartRefreshLayout = (SmartRefreshLayout) rootView;

        // Binding must come before initView, because initView dereferences vReportVideo and
        // vNewsVideo, and only the binding fills them.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        reportAdapter = new NewsVideoAdapter(getContext());
        newsAdapter = new NewsVideoAdapter(getContext());

        vReportVideo.setAdapter(reportAdapter);
        vReportVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off on both lists so that neither scrolls separately from its
        // parent.
        vReportVideo.setNestedScrollingEnabled(false);
        vReportVideo.setItemAnimator(new DefaultItemAnimator());
        vReportVideo.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        vNewsVideo.setAdapter(newsAdapter);
        vNewsVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        vNewsVideo.setNestedScrollingEnabled(false);
        vNewsVideo.setItemAnimator(new DefaultItemAnimator());
        vNewsVideo.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Pull-up loading is disabled, so this page only responds to pull to refresh.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If no presenter has been set, one is constructed with this view. The next line
                // reads the field either way, so it must hold a presenter by then.
                if (presenter == null)
                    new MainNewsVideoPresenter(MainNewsVideoFragment.this);
                presenter.start();
            }
        });

    }

    /**
     * Opens the video list for a fixed category. The binding class wires it to a tap on the
     * information-video header.
     */
    void showInformationVideo(){
        Intent intent = new Intent(getContext(), NewsVideoListActivity.class);
        intent.putExtra("catName","新闻报道");
        intent.putExtra("catId","90");
        startActivity(intent);
    }

    void showLectureVideo(){
        Intent intent = new Intent(getContext(), NewsVideoListActivity.class);
        intent.putExtra("catName","讲座视频");
        intent.putExtra("catId","92");
        startActivity(intent);
    }

    @Override
    public void showNewsVideo(List<NewsBean> newsBeanList, int page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The refresh indicator is stopped before the check, so it ends even when the list
                // is null or empty. An empty result leaves the current items in place.
                smartRefreshLayout.finishRefresh();
                if (!ArrayUtils.isEmpty(newsBeanList))
                    newsAdapter.setData(newsBeanList);
            }
        });
    }

    @Override
    public void showReportVideo(List<NewsBean> newsBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike showNewsVideo, this has no emptiness check and does not stop the refresh
                // indicator.
                reportAdapter.setData(newsBeanList);
            }
        });
    }

    @Override
    protected void firstShow() {
        // autoRefresh fires the same refresh listener as a manual pull, so the first display loads
        // data through presenter.start().
        smartRefreshLayout.autoRefresh();
    }

}
