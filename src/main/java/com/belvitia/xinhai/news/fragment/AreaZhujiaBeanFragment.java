/*
 * Shows PigPriceBean records in a pull-to-refresh RecyclerView, loaded page by page through an
 * AreaZhujiaBeanContract presenter. loadMoreNext is the LoadMore callback handed to
 * RefreshLoadDefaultListener and receives the page to fetch. On page 1 it empties the adapter,
 * then presenterNews asks the presenter for the "bean" category in the current area. The presenter
 * answers through showNews, which ends the loading state and appends rows on the UI thread.
 * firstShow starts the cycle with an automatic refresh.
 */
package com.belvitia.xinhai.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.ViewPagerFragment;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.news.adapter.AreaZhujiaInfomationAdapter;
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaBeanContract;
import com.belvitia.xinhai.news.fragment.presenter.AreaZhujiaBeanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AreaZhujiaBeanFragment extends ViewPagerFragment implements AreaZhujiaBeanContract.View, RefreshLoadDefaultListener.LoadMore {

    RecyclerView recyclerView;
    RefreshLoadDefaultListener defaultListener;

    private SmartRefreshLayout smartRefreshLayout;
    private AreaZhujiaInfomationAdapter adapter;
    private AreaZhujiaBeanContract.Presenter presenter;
    /**
     * Shared singleton; its area number is read on each request, so an area change takes effect at
     * the next load.
     */
    EnvironmentBean environmentBean = EnvironmentBean.getINSTANCE();

    public AreaZhujiaBeanFragment() {
    }

    public static AreaZhujiaBeanFragment newInstance() {
        return new AreaZhujiaBeanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        // After the first inflation the root view is kept and returned as is, so initView runs
        // once and the adapter's rows survive when the pager asks for the view again.
        if (rootView != null)
            return rootView;
        rootView = inflater.inflate(R.layout.common_refresh_recycler_view,
                container, false);
        smartRefreshLayout = (SmartRefreshLayout) rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        initView();
        return rootView;
    }

    private void initView() {
        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        // Passes 5 to the shared adapter type; the sibling list fragments pass 4 and 2.
        adapter = new AreaZhujiaInfomationAdapter(getContext(), 5);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        smartRefreshLayout.setTag(1);
    }

    @Override
    public void setPresenter(AreaZhujiaBeanContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNews(List<PigPriceBean> PigPriceBeanList, int pageNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading state is finished with the batch size and page before rows are
                // added; an empty batch only finishes it and leaves the list as it was.
                defaultListener.loadRefreshFinish(ArrayUtils.size(PigPriceBeanList), pageNo);
                if (!ArrayUtils.isEmpty(PigPriceBeanList))
                    adapter.addData(PigPriceBeanList);
            }
        });
    }

    void presenterNews(String category, int pageNo, int status) {
        if (presenter == null) {
            // The new presenter is not kept here. The field is filled only by setPresenter, which
            // the presenter's constructor has to call before the next line reads it.
            new AreaZhujiaBeanPresenter(this);
        }
        presenter.getNews(category, pageNo, status);
    }

    @Override
    public void loadMoreNext(int nextPage) {
        if (nextPage == 1) {
            // Page 1 means a refresh, so old rows are removed and the first page replaces them
            // instead of being appended.
            adapter.clear();
        }
        presenterNews("bean", nextPage, environmentBean.getAreaNo());
    }

    @Override
    protected void firstShow() {
        smartRefreshLayout.autoRefresh();
    }
}
