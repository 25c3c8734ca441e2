/*
 * Lists PigPriceBean price records for the "maizeprice" category in a pull-to-refresh
 * RecyclerView, fetched page by page through an AreaZhujiaCorpContract presenter. loadMoreNext,
 * the callback handed to RefreshLoadDefaultListener, clears the adapter on page 1 and requests
 * that page for the area number in EnvironmentBean. Results come back through showNews, which runs
 * on the UI thread, closes the loading state and appends any rows. firstShow triggers an automatic
 * refresh when the page is first shown.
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
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaCorpContract;
import com.belvitia.xinhai.news.fragment.presenter.AreaZhujiaCropPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AreaZhujiaCorpFragment extends ViewPagerFragment implements AreaZhujiaCorpContract.View, RefreshLoadDefaultListener.LoadMore{

    RecyclerView recyclerView;
    RefreshLoadDefaultListener defaultListener;

    private SmartRefreshLayout smartRefreshLayout;
    private AreaZhujiaInfomationAdapter adapter;
    private AreaZhujiaCorpContract.Presenter presenter;
    /**
     * Singleton read at each request, so the current area number is sent with every page.
     */
    EnvironmentBean environmentBean = EnvironmentBean.getINSTANCE();

    public AreaZhujiaCorpFragment() {
    }

    public static AreaZhujiaCorpFragment newInstance() {
        return new AreaZhujiaCorpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        // A later call returns the stored root view, so the listener, adapter and divider are set
        // up only once.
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
        // This list passes 4 to the adapter, where the sibling fragments pass 5 and 2.
        adapter = new AreaZhujiaInfomationAdapter(getContext(), 4);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        smartRefreshLayout.setTag(1);
    }

    @Override
    public void setPresenter(AreaZhujiaCorpContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNews(List<PigPriceBean> PigPriceBeanList, int pageNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called with the batch size and page so the refresh layout can end its refresh or
                // load-more; rows are appended only when the batch has items.
                defaultListener.loadRefreshFinish(ArrayUtils.size(PigPriceBeanList), pageNo);
                if (!ArrayUtils.isEmpty(PigPriceBeanList))
                    adapter.addData(PigPriceBeanList);

            }
        });
    }

    void presenterNews(String category, int pageNo, int status) {
        if (presenter == null) {
            // Relies on the AreaZhujiaCropPresenter constructor calling setPresenter on this view.
            // The object is not assigned here, and the next line reads the field.
            new AreaZhujiaCropPresenter(this);
        }
        presenter.getNews(category, pageNo, status);
    }

    @Override
    public void loadMoreNext(int nextPage) {
        if (nextPage == 1) {
            // A first-page request clears the existing rows so a refresh does not show them twice.
            adapter.clear();
        }
        new Bundle().getString("cat");
        String cat = "maizeprice";
        // The category is fixed, and the status argument is the current area number.
        presenterNews(cat, nextPage, environmentBean.getAreaNo());
    }


    @Override
    protected void firstShow() {
        smartRefreshLayout.autoRefresh();
    }
}
