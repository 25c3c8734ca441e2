/*
 * Shows a paged list of pig price rows for the area in the shared EnvironmentBean, inside a
 * pull-to-refresh layout. Its RefreshLoadDefaultListener turns pulls and load-more into
 * loadMoreNext calls with a page number. Each call asks the presenter for that page, with the type
 * "pigprice" and the current area number. Results come back through showNews, which ends the
 * refresh state and appends the rows on the UI thread. Compared with the mixed-pig list, it passes
 * 1 rather than 3 to the adapter and uses its own presenter class.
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
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaOutSanyuanContract;
import com.belvitia.xinhai.news.fragment.presenter.AreaZhujiaOutSanyuanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AreaZhujiaOutSanyuanFragment extends ViewPagerFragment implements AreaZhujiaOutSanyuanContract.View, RefreshLoadDefaultListener.LoadMore {
    public static AreaZhujiaOutSanyuanFragment newInstance() {
        return new AreaZhujiaOutSanyuanFragment();
    }
    private AreaZhujiaOutSanyuanContract.Presenter presenter;
    private SmartRefreshLayout smartRefreshLayout;
    private AreaZhujiaInfomationAdapter adapter;
    RefreshLoadDefaultListener defaultListener;
    /**
     * The area number is looked up here at every request rather than cached, so a new area applies
     * on the next page load.
     */
    EnvironmentBean environmentBean = EnvironmentBean.getINSTANCE();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView();
        // Returning the kept view skips inflation and initView, so listener, adapter and loaded
        // rows survive repeated onCreateView calls.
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
        adapter = new AreaZhujiaInfomationAdapter(getContext(),1);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        smartRefreshLayout.setTag(1);
    }

    @Override
    public void setPresenter(AreaZhujiaOutSanyuanContract.Presenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void showNews(List<PigPriceBean> pigPriceBeanList,int currentPage) {
        // Posting to the UI thread lets the presenter call this from any thread. The count and
        // page are handed to the listener before rows are appended, and an empty result only ends
        // the spinner.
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
            // This presenter instance is not assigned. The next line uses the presenter field, so
            // that field must already have been set through setPresenter.
            new AreaZhujiaOutSanyuanPresenter(this);
        }
        presenter.getNews(type,page,areaNo);
    }

    @Override
    public void loadMoreNext(int currentPage) {
        // On page 1 the old rows are dropped before the request, so a refresh shows only the new
        // first page.
        if (currentPage == 1) {
            adapter.clear();
        }
        Bundle args = new Bundle();
        String type = args.getString("cat");
        presenterNews("pigprice", currentPage, environmentBean.getAreaNo());
    }

    @Override
    protected void firstShow() {
        // autoRefresh starts the layout's refresh, so the first load goes through the listener
        // exactly as a manual pull would.
        smartRefreshLayout.autoRefresh();
    }
}
