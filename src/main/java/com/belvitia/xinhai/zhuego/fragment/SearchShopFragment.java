/*
 * Shows shop search results for one keyword, one page at a time, using the same reuse pattern as
 * the product search. The view is built once, and the keyword comes from the arguments or from
 * reset. Paging runs through RefreshLoadDefaultListener calling back loadMoreNext. The presenter
 * fills the result list through showSearchShop and the love-buy and guess rows through their own
 * callbacks, each posted to the UI thread.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;
import com.belvitia.xinhai.zhuego.adapter.SearchShopAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.SearchShopContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.SearchShopPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Shop search results for a keyword, paged by pulling up, with the love-buy and guess rows below.
 */
public class SearchShopFragment extends BasicFragment implements SearchShopContract.View, RefreshLoadDefaultListener.LoadMore {

    private static final String BUNDLE_KEY = "searchKey";

    ListView resultView;
    SmartRefreshLayout refreshLayout;

    /**
     * Assigned only in setPresenter, which the SearchShopPresenter constructor is relied on to
     * call before presenter.start.
     */
    private SearchShopContract.Presenter presenter;
    private SearchShopAdapter resultAdapter;
    private RefreshLoadDefaultListener defaultListener;
    private String searchKey;
    /**
     * The page last requested; showSearchShop replaces the list for 1 and appends otherwise.
     */
    private int page = 1;

    public static SearchShopFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY, searchKey);
        SearchShopFragment fragment = new SearchShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView();
        // Returns the already built view so the list, keyword and presenter carry over to a
        // recreated view.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.common_refresh_list_view, container, false);
        ButterKnife.bind(this, rootView);
        // Arguments are read only if reset has not already stored a newer keyword.
        if (searchKey == null) {
            searchKey = getArguments().getString(BUNDLE_KEY, "");
        }
        resultAdapter = new SearchShopAdapter(getContext(), false);
        resultView.setDividerHeight(0);
        resultView.setAdapter(resultAdapter);
        // This fragment is the LoadMore target, so reloads and further pages arrive in
        // loadMoreNext.
        defaultListener = new RefreshLoadDefaultListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        new SearchShopPresenter(this);
        presenter.start();
        // The first page is requested directly.
        loadMoreNext(1);
        return rootView;
    }

    /** A new keyword on the reused fragment. */
    public void reset(String searchKey) {
        this.searchKey = searchKey;
        // Before the view exists, the new keyword is only stored, and onCreateView's first load
        // uses it.
        if (presenter != null) {
            defaultListener.restart(refreshLayout);
        }
    }

    @Override
    public void loadMoreNext(int page) {
        // Stored before the request so the response can tell page 1 from later pages.
        this.page = page;
        presenter.getSearchShop(searchKey, page);
    }

    @Override
    public void setPresenter(SearchShopContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getLoveBuySuccess(List<ProductBean> productBeans) {
        runOnUiThread(() -> resultAdapter.setLoveButList(productBeans));
    }

    @Override
    public void getGuessSuccess(List<ProductBean> productBeans) {
        runOnUiThread(() -> resultAdapter.setGuessList(productBeans));
    }

    @Override
    public void showSearchShop(List<ShopSearchBean> shopBeans, int code) {
        runOnUiThread(() -> {
            // Reported before the code check so the listener also learns of failed loads.
            defaultListener.loadRefreshFinish(ArrayUtils.size(shopBeans), code);
            if (code != DataBean.CODE_SUCCESS) {
                return;
            }
            if (page == 1) {
                resultAdapter.setSearchProductList(shopBeans);
            } else {
                resultAdapter.addSearchProductList(shopBeans);
            }
        });
    }

    @Override
    public void deleteSuccess() {
        // Confirmation toast once the presenter reports a delete.
        UIUtils.showToast("操作成功");
    }
}
