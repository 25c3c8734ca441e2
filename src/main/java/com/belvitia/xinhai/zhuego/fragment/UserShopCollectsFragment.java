/*
 * Shows the user's collected shops in a pull-to-refresh list, with a no-data row when none are
 * collected. The adapter also receives love-buy and guess product lists. onCreateView inflates and
 * binds once, then init creates and starts the presenter. Refresh and load-more both start it
 * again. Every callback except deleteSuccess posts its changes through runOnUiThread.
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
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;
import com.belvitia.xinhai.zhuego.adapter.SearchShopAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.UserShopCollectsContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.UserShopCollectsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UserShopCollectsFragment extends BasicFragment implements UserShopCollectsContract.View {
    UserShopCollectsContract.Presenter presenter;
    private SearchShopAdapter resultAdapter;
    @BindView(R.id.list_view)
    ListView resultView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private RefreshLoadDefaultListener defaultListener;

    public SearchShopAdapter getResultAdapter() {
        return resultAdapter;
    }

    public static UserShopCollectsFragment newInstance() {
        return new UserShopCollectsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached rootView skips a second bind and init, so the presenter is started
        // only on first creation.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.common_refresh_list_view, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // presenter is set only through setPresenter, which this constructor must call before
        // presenter.start() and the listener lambda use it.
        new UserShopCollectsPresenter(this);
        // The page argument is discarded; every refresh or load-more calls start() unchanged.
        defaultListener = new RefreshLoadDefaultListener(page -> presenter.start());
        refreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        // The same adapter instance takes the collected shops and the love-buy and guess lists.
        resultAdapter = new SearchShopAdapter(getContext(), true);
        resultView.setDividerHeight(0);
        resultView.setAdapter(resultAdapter);
        presenter.start();
    }

    @Override
    public void setPresenter(UserShopCollectsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Kept after first creation so removeHeaderView can remove the same instance that was added.
     */
    private TextView noDataView;

    /**
     * Builds the centred, full-width row once, with 16dp top and bottom padding converted to
     * pixels, and returns that instance on every later call.
     */
    public TextView getNoDataView() {
        if (noDataView == null) {
            noDataView = new TextView(getContext());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noDataView.setLayoutParams(params);
            noDataView.setGravity(Gravity.CENTER);
            noDataView.setText("你还没有收藏店铺，快去收藏吧~");
            noDataView.setPadding(0, UIUtils.dip2px(getContext(), 16), 0, UIUtils.dip2px(getContext(), 16));
        }

        return noDataView;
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

    @Override
    public void showCollectedShop(List<ShopSearchBean> searchList, int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fewer than 20 shops on a successful response is treated as the last page; any
                // other result is left to defaultListener, as in the product list.
                if (code == DataBean.CODE_SUCCESS && ArrayUtils.size(searchList) < 20) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    defaultListener.loadRefreshFinish(ArrayUtils.size(searchList), code);
                }
                // A failed result keeps whatever the adapter already shows; an empty one shows the
                // no-data row above the recommendations.
                if (!ArrayUtils.isEmpty(searchList)) {
                    // The header only exists once an empty successful result has created it.
                    if (noDataView != null) {
                        resultView.removeHeaderView(noDataView);
                    }
                    // Logs the full list through its toString.
                    LogUtils.i(searchList.toString());
                    resultAdapter.setSearchProductList(searchList);
                } else if (code == DataBean.CODE_SUCCESS) {
                    LogUtils.i("收藏的店铺为空！！");
                    // Unlike the product list, the received empty list is passed itself rather
                    // than a new ArrayList.
                    resultAdapter.setSearchProductList(searchList);
                    // A header count of zero guards against adding the row twice. Any other header
                    // would also stop it being added.
                    if (resultView.getHeaderViewsCount() == 0) {
                        resultView.addHeaderView(getNoDataView());
                    }
                }
            }
        });

    }

    @Override
    public void deleteSuccess() {
        UIUtils.showToast("操作成功");
    }


}
