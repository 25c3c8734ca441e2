/*
 * Shows a paged list of pig price rows for the area held in the shared EnvironmentBean, inside a
 * pull-to-refresh layout. The layout reports pulls and load-more requests to a
 * RefreshLoadDefaultListener, which calls back loadMoreNext with a page number. That page goes to
 * the presenter together with the type "pig_local" and the area number. The presenter answers
 * through showNews, which closes the refresh state and appends rows on the UI thread. Page 1
 * clears the adapter first, so a refresh replaces the list instead of adding to it.
 */
package com.belvitia.xinhai.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaMixedPigContract;
import com.belvitia.xinhai.news.fragment.presenter.AreaZhujiaMixedPigPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AreaZhujiaMixedPigFragment extends ViewPagerFragment implements AreaZhujiaMixedPigContract.View, RefreshLoadDefaultListener.LoadMore {
    public static AreaZhujiaMixedPigFragment newInstance() {
        return new AreaZhujiaMixedPigFragment();
    }
    private AreaZhujiaMixedPigContract.Presenter presenter;
    private SmartRefreshLayout smartRefreshLayout;
    private AreaZhujiaInfomationAdapter adapter;
    RefreshLoadDefaultListener defaultListener;
    /**
     * The area number is read from this shared instance on every load, so a change made there
     * takes effect from the next request.
     */
    EnvironmentBean environmentBean= EnvironmentBean.getINSTANCE();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView();
        // A view kept from an earlier call is returned unchanged, so initView runs once per
        // fragment and the adapter keeps its rows.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.common_refresh_recycler_view, container, false);
        smartRefreshLayout = (SmartRefreshLayout) rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        initView();
        return rootView;
    }

    RecyclerView recyclerView;

    private void initView() {
        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        adapter = new AreaZhujiaInfomationAdapter(getContext(),3);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        smartRefreshLayout.setTag(1);
    }

    @Override
    public void setPresenter(AreaZhujiaMixedPigContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNews(List<PigPriceBean> pigPriceBeanList, int currentPage) {
        // The work is posted to the UI thread, so the response can arrive on any thread. The
        // refresh state is closed first, using the received count and the page number. A null or
        // empty list then leaves the adapter untouched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                defaultListener.loadRefreshFinish(ArrayUtils.size(pigPriceBeanList), currentPage);
                if (!ArrayUtils.isEmpty(pigPriceBeanList)) {
                    adapter.addData(pigPriceBeanList);
                }
            }
        });

    }

    void presenterNews(String type, int page, int areaNo) {
        if (presenter == null) {
            // The new presenter is not stored here, and presenter is read on the next line. The
            // call therefore goes through only if setPresenter has run by then.
            new AreaZhujiaMixedPigPresenter(this);
        }
        presenter.getNews(type,page,areaNo);
    }

    @Override
    public void loadMoreNext(int currentPage) {
        if(currentPage ==1){
            adapter.clear();
        }
        presenterNews("pig_local", currentPage, environmentBean.getAreaNo());
    }

    @Override
    protected void firstShow() {
        // autoRefresh starts a refresh through the layout's listener, so the first visible load
        // takes the same page-1 path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }
}
