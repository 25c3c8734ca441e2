/*
 * Shows a paged news list in a pull-to-refresh layout, the first page of the news pager. The
 * layout's RefreshLoadDefaultListener passes each page number to loadMoreNext, which clears the
 * adapter on page 1 and asks the presenter for that page. The answer arrives through showNews,
 * which closes the refresh state and appends the rows on the UI thread. firstShow starts the first
 * refresh when the page is first shown.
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
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.news.adapter.NewsInformationAdapter;
import com.belvitia.xinhai.news.fragment.contract.NewsContract;
import com.belvitia.xinhai.news.fragment.presenter.MainNewsInformationPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainNewsInformationFragment extends ViewPagerFragment implements NewsContract.View, RefreshLoadDefaultListener.LoadMore {
    public static MainNewsInformationFragment newInstance() {
        return new MainNewsInformationFragment();
    }
    private NewsContract.Presenter presenter;
    private SmartRefreshLayout smartRefreshLayout;
    private NewsInformationAdapter adapter;
    RefreshLoadDefaultListener defaultListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView();
        // A view kept from an earlier call comes back as is, so initView and its listener and
        // adapter setup run only once.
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
        adapter = new NewsInformationAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        smartRefreshLayout.setTag(1);
    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Advertising results are ignored by this list.
     */
    @Override
    public void showAdvertising(List<NewsBean> newsBeanList) {

    }

    @Override
    public void showNews(List<NewsBean> newsBeanList, int currentPage) {
        // Updates run on the UI thread whichever thread the presenter answers from. The listener
        // gets the row count and page first, and rows are added only when the list is non-empty.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                defaultListener.loadRefreshFinish(ArrayUtils.size(newsBeanList), currentPage);
                if (!ArrayUtils.isEmpty(newsBeanList)) {
                    adapter.addData(newsBeanList);
                }
            }
        });
    }

    void presenterNews(int page) {
        // The constructed presenter is not assigned here. The following call reads the presenter
        // field, so it succeeds only when setPresenter has already stored one.
        if (presenter == null) {
            new MainNewsInformationPresenter(this);
        }
        presenter.getNews(page);

    }

    @Override
    public void loadMoreNext(int currentPage) {
        // Page 1 clears old rows before requesting, so the new first page is not appended to a
        // stale list.
        if(currentPage ==1){
            adapter.clear();
        }
        presenterNews(currentPage);
    }

    @Override
    protected void firstShow() {
        // autoRefresh triggers the layout's refresh through defaultListener, so the initial load
        // follows the normal page-1 path.
        smartRefreshLayout.autoRefresh();
    }
}
