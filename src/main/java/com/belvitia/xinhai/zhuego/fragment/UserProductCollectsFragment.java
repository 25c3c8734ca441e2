/*
 * Shows the user's collected products in a pull-to-refresh list, with a no-data row when the
 * collection is empty. The adapter also receives love-buy and guess lists. onCreateView inflates
 * and binds once, then init creates the presenter and starts it. Refresh and load-more both start
 * the presenter again. Each presenter callback posts its view and adapter changes through
 * runOnUiThread.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.zhuego.adapter.SearchProductAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.UserProductCollectsContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.UserProductCollectsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserProductCollectsFragment extends BasicFragment implements UserProductCollectsContract.View {
    private UserProductCollectsContract.Presenter mPresenter;
    private SearchProductAdapter resultAdapter;
    @BindView(R.id.list_view)
    ListView resultView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private RefreshLoadDefaultListener defaultListener;

    public SearchProductAdapter getResultAdapter() {
        return resultAdapter;
    }

    public static UserProductCollectsFragment newInstance() {
        return new UserProductCollectsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached rootView is returned as is, so binding and init, and with them the first
        // presenter start, happen only on the first creation.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.common_refresh_list_view, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // mPresenter is assigned only in setPresenter, so the next lines rely on this constructor
        // calling it; otherwise mPresenter.start() below would throw a NullPointerException.
        new UserProductCollectsPresenter(this);
        // The page number passed by the listener is ignored; refresh and load-more both just call
        // start() again.
        defaultListener = new RefreshLoadDefaultListener(page -> mPresenter.start());
        refreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        resultAdapter = new SearchProductAdapter(getContext());
        resultView.setDividerHeight(0);
        resultView.setAdapter(resultAdapter);
        mPresenter.start();
    }

    /**
     * Created lazily and then kept, so the exact instance added as a list header can later be
     * removed with removeHeaderView.
     */
    private TextView noDataView;

    /**
     * Builds the row on first use only: full width, text centred, with 16dp converted to pixels as
     * top and bottom padding. Later calls return the same view.
     */
    public TextView getNoDataView() {
        if (noDataView == null) {
            noDataView = new TextView(getContext());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noDataView.setLayoutParams(params);
            noDataView.setGravity(Gravity.CENTER);
            noDataView.setText("未收藏商品,快去收藏吧~");
            noDataView.setPadding(0, UIUtils.dip2px(getContext(), 16), 0, UIUtils.dip2px(getContext(), 16));
        }

        return noDataView;
    }

    @Override
    public void setPresenter(UserProductCollectsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showCollectedProduct(List<ProductBean> productBean, int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fewer than 20 items on success marks the last page. For example, a successful
                // 12-item result stops the refresh and disables further loading. A 20-item result,
                // or any failed code, goes to defaultListener with the size and code instead.
                if (code == DataBean.CODE_SUCCESS && ArrayUtils.size(productBean) < 20) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    defaultListener.loadRefreshFinish(ArrayUtils.size(productBean), code);
                }
                // A failed result leaves the adapter's current list unchanged; an empty one shows
                // the no-data row above the recommendations.
                if (!ArrayUtils.isEmpty(productBean)) {
                    // noDataView stays null until the first successful empty result, so there may
                    // be no header to remove yet.
                    if (noDataView != null) {
                        resultView.removeHeaderView(noDataView);
                    }
                    resultAdapter.setSearchProductBeanList(productBean);
                } else if (code == DataBean.CODE_SUCCESS) {
                    // A new empty list clears products shown by an earlier result.
                    resultAdapter.setSearchProductBeanList(new ArrayList<>());
                    // Checking the header count stops repeated empty results from adding the row
                    // twice. However, any header already on the list also blocks the add.
                    if (resultView.getHeaderViewsCount() == 0) {
                        resultView.addHeaderView(getNoDataView());
                    }
                }

            }
        });
    }

    @Override
    public void getLoveBuySuccess(List<ProductBean> productBeen) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resultAdapter.setLoveButList(productBeen);

            }
        });
    }

    @Override
    public void getGuessSuccess(List<ProductBean> productBeen) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resultAdapter.setGuessList(productBeen);
            }
        });
    }
}
