/*
 * Shows a paged recruitment list in a pull-to-refresh layout, the third page of the news pager.
 * Views are bound with ButterKnife. The layout's RefreshLoadDefaultListener drives loadMoreNext,
 * which asks the presenter for a page, and showRecruit closes the refresh state and appends the
 * rows on the UI thread. On a refresh this list swaps in a new adapter, unlike the other list
 * pages, which clear the current one.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.ViewPagerFragment;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuwang.RecruitBean;
import com.belvitia.xinhai.news.adapter.NewsRecruitAdapter;
import com.belvitia.xinhai.news.fragment.contract.RecruitContract;
import com.belvitia.xinhai.news.fragment.presenter.MainNewsRecruitPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainNewsRecruitFragment extends ViewPagerFragment implements RecruitContract.View,RefreshLoadDefaultListener.LoadMore {
    public static MainNewsRecruitFragment newInstance() {
        return new MainNewsRecruitFragment();
    }

    private RecruitContract.Presenter presenter;
    private SmartRefreshLayout smartRefreshLayout;
    private NewsRecruitAdapter adapter;
    /**
     * ButterKnife.bind in onCreateView fills this field, so it is null until then and initView has
     * to run after binding.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RefreshLoadDefaultListener defaultListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView();
        // Returning the kept view skips binding and initView, so the adapter and listener from the
        // first creation stay in place.
        if (rootView != null) {
            return rootView;
        }
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_recycler_view,null);
        ButterKnife.bind(this, rootView);
        smartRefreshLayout = (SmartRefreshLayout) rootView;
        initView();
        return rootView;
    }

    private void initView() {
        adapter = new NewsRecruitAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);
    }

    @Override
    public void setPresenter(RecruitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRecruit(List<RecruitBean> recruitBeans, int currentPage) {
        // Runs on the UI thread. The refresh is finished with the row count and page before
        // appending, and the list goes to the adapter even when it is empty.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                defaultListener.loadRefreshFinish(ArrayUtils.size(recruitBeans), currentPage);
                adapter.addData(recruitBeans);
            }
        });

    }

    @Override
    protected void firstShow() {
        // autoRefresh starts the layout's refresh, which reaches loadMoreNext through the
        // listener, as a manual pull does.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Page 1 starts a fresh list (the adapter only appends), so a refresh shows only fresh rows.
     */
    @Override
    public void loadMoreNext(int currentPage) {
        if (currentPage == 1) {
            adapter = new NewsRecruitAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }
        // The new presenter is not stored here. The next line uses the presenter field, so it has
        // to be set through setPresenter before this point.
        if (presenter == null) {
            new MainNewsRecruitPresenter(this);
        }
        presenter.getRecruit(currentPage);
    }
}
