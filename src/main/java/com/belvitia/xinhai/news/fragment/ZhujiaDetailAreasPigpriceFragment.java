/*
 * Shows a paged list of news items for one fixed category, with pull to refresh and pull-up
 * loading. The fragment is the LoadMore callback of a RefreshLoadDefaultListener that handles the
 * SmartRefreshLayout's gestures. loadMoreNext(page) asks the presenter for that page. The
 * presenter replies through showNews, which reports the result size to the listener and appends
 * the items on the UI thread. Page 1 clears the adapter first, so a refresh replaces the list
 * while later pages add to it.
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
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.news.adapter.ZhujiaDetailAdapter;
import com.belvitia.xinhai.news.fragment.contract.ZhujiaDetailAreasPigPriceContract;
import com.belvitia.xinhai.news.fragment.presenter.ZhujiaDetailAreasPigPricePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ZhujiaDetailAreasPigpriceFragment extends ViewPagerFragment implements ZhujiaDetailAreasPigPriceContract.View, RefreshLoadDefaultListener.LoadMore {


    private SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;
    RefreshLoadDefaultListener defaultListener;
    private ZhujiaDetailAdapter adapter;


    private ZhujiaDetailAreasPigPriceContract.Presenter presenter;


    public static ZhujiaDetailAreasPigpriceFragment newInstance() {
        return new ZhujiaDetailAreasPigpriceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        // A cached rootView is returned unchanged, so the views, adapter and listener are set up
        // only once per instance.
        if (rootView != null) return rootView;

        // The shared layout's root must be a SmartRefreshLayout that contains a RecyclerView with
        // id recycler_view.
        rootView = inflater.inflate(R.layout.common_refresh_recycler_view, container, false);
        smartRefreshLayout = (SmartRefreshLayout) rootView;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        initView();
        return rootView;
    }

    private void initView() {
        defaultListener = new RefreshLoadDefaultListener(this);
        // One listener handles both the refresh and the load-more gestures, and this fragment
        // serves as its LoadMore callback.
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        adapter = new ZhujiaDetailAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        smartRefreshLayout.setTag(1);
    }




    @Override
    public void setPresenter(ZhujiaDetailAreasPigPriceContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showNews(List<NewsBean> newsBeanList, int page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener gets the item count and the page before the adapter changes. For
                // example, 10 items for page 2 are reported as (10, 2) and then appended after the
                // page-1 items.
                defaultListener.loadRefreshFinish(ArrayUtils.size(newsBeanList), page);
                if (!ArrayUtils.isEmpty(newsBeanList))
                    adapter.addData(newsBeanList);
            }
        });
    }

    void presenterNews(int catId, int page) {
        // If no presenter has been set, one is built with this view. The next line reads the
        // field, so it must hold a presenter by then.
        if (presenter == null)
            new ZhujiaDetailAreasPigPricePresenter(this);
        presenter.getNews(catId, page);
    }



    @Override
    public void loadMoreNext(int page) {
        // Page 1 means a refresh, so the old items are dropped and the next addData in showNews
        // starts from an empty list instead of appending duplicates.
        if (page == 1)
            adapter.clear();
        Bundle bundle = new Bundle();
        int catId = bundle.getInt("catid");
        // A fixed category id is requested together with the page number.
        presenterNews(81, page);
    }


    @Override
    protected void firstShow() {
        // autoRefresh fires the refresh listener the same way a manual pull does, which starts the
        // first load.
        smartRefreshLayout.autoRefresh();
    }
}
