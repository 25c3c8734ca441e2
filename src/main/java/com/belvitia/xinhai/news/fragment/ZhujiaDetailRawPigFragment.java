/*
 * Lists NewsBean items, page by page, in a pull-to-refresh RecyclerView hosted in a view pager.
 * Gestures on the SmartRefreshLayout go to defaultListener, whose LoadMore callback is this
 * fragment, so they reach loadMoreNext. A page-1 request empties the adapter before the presenter
 * is asked. The presenter replies through showNews, which closes the refresh state and appends the
 * rows. rootView is inflated once and reused, and the presenter is made only when the first page
 * is requested.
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
import com.belvitia.xinhai.news.fragment.contract.ZhujiaDetailRawPigContract;
import com.belvitia.xinhai.news.fragment.presenter.ZhujiaDetailRawPigPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ZhujiaDetailRawPigFragment extends ViewPagerFragment
        implements ZhujiaDetailRawPigContract.View, RefreshLoadDefaultListener.LoadMore {

    public static ZhujiaDetailRawPigFragment newInstance() {
        return new ZhujiaDetailRawPigFragment();
    }

    RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private ZhujiaDetailAdapter adapter;
    private ZhujiaDetailRawPigContract.Presenter presenter;
    RefreshLoadDefaultListener defaultListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base-class hook is called before rootView is checked, so it also runs when the
        // cached view is returned.
        onCreateView();
        // A kept view means initView is not repeated, which avoids stacking a second divider
        // decoration or replacing the adapter.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.common_refresh_recycler_view, container, false);
        // The root view itself must be the SmartRefreshLayout for this cast to succeed.
        smartRefreshLayout = (SmartRefreshLayout) rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        initView();
        return rootView;
    }

    private void initView() {
        // showNews reports finished loads back through this same listener instance.
        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);

        // This adapter receives every page; only a page-1 request empties it.
        adapter = new ZhujiaDetailAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        smartRefreshLayout.setTag(1);
    }


    @Override
    public void setPresenter(ZhujiaDetailRawPigContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNews(final List<NewsBean> newsBeanList, final int code) {
        // Touching the adapter and refresh layout is posted to the UI thread because the presenter
        // may call back from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener hears the item count and code first, even when nothing arrived
                // (count 0); only a non-empty list reaches the adapter.
                defaultListener.loadRefreshFinish(ArrayUtils.size(newsBeanList), code);
                if (!ArrayUtils.isEmpty(newsBeanList)) {
                    adapter.addData(newsBeanList);
                }
            }
        });

    }

    void presenterNews(int catId, int page) {
        // Until the first request presenter is null, and the call to getNews relies on the
        // constructor having attached the new presenter.
        if (presenter == null) {
            // the new presenter attaches itself through setPresenter
            new ZhujiaDetailRawPigPresenter(this);
        }
        presenter.getNews(catId, page);
    }

    @Override
    public void loadMoreNext(int page) {
        // For page 1, old rows are dropped so the new results replace them; for higher pages the
        // results are appended to the existing rows.
        if (page == 1) {
            adapter.clear();
        }
        Bundle bundle = new Bundle();
        int catId = bundle.getInt("catid");
        presenterNews(63, page);
    }

    @Override
    protected void firstShow() {
        // Triggers the layout's refresh, which the defaultListener from initView handles, so
        // nothing loads before this hook runs.
        smartRefreshLayout.autoRefresh();
    }
}
