/*
 * Shows PigPriceBean records for the "pig_in" category in a pull-to-refresh RecyclerView, loaded
 * through an AreaZhujiaInnerContract presenter. Pages are requested from loadMoreNext, the
 * LoadMore callback given to RefreshLoadDefaultListener, and a page-1 request first empties the
 * adapter so a refresh replaces the list. Replies arrive in showNews, which on the UI thread tells
 * the listener how many rows came back and appends them. firstShow makes the refresh layout start
 * an automatic refresh.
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
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaInnerContract;
import com.belvitia.xinhai.news.fragment.presenter.AreaZhujiaInnerPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AreaZhujiaInnerFragment extends ViewPagerFragment implements AreaZhujiaInnerContract.View, RefreshLoadDefaultListener.LoadMore {

    RecyclerView recyclerView;
    RefreshLoadDefaultListener defaultListener;

    private SmartRefreshLayout smartRefreshLayout;
    private AreaZhujiaInfomationAdapter adapter;
    private AreaZhujiaInnerContract.Presenter presenter;
    /**
     * Shared singleton whose area number is read fresh on every load.
     */
    EnvironmentBean environmentBean = EnvironmentBean.getINSTANCE();

    public AreaZhujiaInnerFragment() {
    }

    public static AreaZhujiaInnerFragment newInstance() {
        return new AreaZhujiaInnerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        // The stored root view is reused, so views, listener and adapter are created only for the
        // first call.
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
        // Passes 2 to the adapter; the bean and maizeprice lists pass 5 and 4.
        adapter = new AreaZhujiaInfomationAdapter(getContext(), 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        smartRefreshLayout.setTag(1);
    }

    @Override
    public void setPresenter(AreaZhujiaInnerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNews(List<PigPriceBean> PigPriceBeanList, int pageNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends the refresh or load-more using the batch size and page first; an empty
                // batch leaves the list untouched.
                defaultListener.loadRefreshFinish(ArrayUtils.size(PigPriceBeanList), pageNo);
                if (!ArrayUtils.isEmpty(PigPriceBeanList))
                    adapter.addData(PigPriceBeanList);

            }
        });
    }

    void presenterNews(String category, int pageNo, int status) {
        if (presenter == null) {
            // The presenter constructor must hand itself back through setPresenter, because the
            // next line uses the field, not this new object.
            new AreaZhujiaInnerPresenter(this);
        }
        presenter.getNews(category, pageNo, status);
    }

    @Override
    public void loadMoreNext(int nextPage) {
        Bundle bundle = new Bundle();
        String cat = bundle.getString("cat");
        if (nextPage == 1) {
            // Page 1 is a fresh load, so previous rows are dropped before it arrives.
            adapter.clear();
        }
        String cat1 = "pig_in";
        // Requests the fixed "pig_in" category for the page, with the area number from
        // EnvironmentBean as the status argument.
        presenterNews(cat1, nextPage, environmentBean.getAreaNo());
    }


    @Override
    protected void firstShow() {
        smartRefreshLayout.autoRefresh();
    }
}
