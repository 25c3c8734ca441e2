/*
 * Lists a shop's products in a two-column grid under one of three exclusive modes: a category id,
 * a sales or price sort, or a search keyword. Every filter change goes through a resetData
 * overload that clears the other modes, restores the button states, sets the refresh layout's tag
 * to 2 (replace mode) and requests page 1. getProduct picks the presenter call by precedence:
 * category, then sort, then keyword. Results return through showProduct, which finishes any
 * load-more in progress and then replaces or appends to the adapter list depending on that tag.
 * Categories are picked in ShopCategoryActivity, whose result comes back through onActivityResult.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.ProductSort;
import com.belvitia.xinhai.zhuego.activity.ShopCategoryActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoShopActivity;
import com.belvitia.xinhai.zhuego.adapter.ShopProductAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.ZhuegoProductContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.ZhuegoProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

public class ShopProductFragment extends BasicFragment implements ZhuegoProductContract.View {

    @BindView(R.id.rv_shop_product_all)
    RecyclerView productListView;

    @BindView(R.id.sortSale)
    Button saleView;

    @BindView(R.id.sortPrice)
    Button priceView;

    @BindView(R.id.sortCategory)
    Button sortCategory;

    /**
     * 列表
     */
    ShopProductAdapter recommendAdapter;

    /**
     * Not bound from this fragment's layout: getRefreshLayout finds the first SmartRefreshLayout
     * in the activity window. Its tag is shared state: 2 makes showProduct replace the list, any
     * other value makes it append.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 分类
     */
    private static final int REQUEST_CATEGORY = 10001;

    /**
     * Zero means no category filter; any non-zero value takes precedence over sort and searchKey
     * in getProduct.
     */
    private int catId;
    private String searchKey;
    private ProductSort sort;
    private String shopId;

    private ZhuegoProductContract.Presenter presenter;

    public static ShopProductFragment newInstance(String shopId) {
        ShopProductFragment productFragment = new ShopProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        productFragment.setArguments(bundle);
        return productFragment;
    }

    public static ShopProductFragment newInstance(String shopId, String searchKey) {

        Bundle bundle = new Bundle();
        ShopProductFragment shopProductFragment = new ShopProductFragment();
        bundle.putString("shopId", shopId);
        bundle.putString("searchKey", searchKey);
        shopProductFragment.setArguments(bundle);
        return shopProductFragment;
    }

    /**
     * Stores the keyword first because resetData(String) clears category and sort but leaves
     * searchKey, which getProduct then uses as its fallback.
     */
    public void reset(String keyword) {
        searchKey = keyword;
        resetData(searchKey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK the intent is read without a null check; a missing extra yields 0. A
        // catId of -1 clears the filter inside resetData(int).
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK) {
            int id = data.getIntExtra("catId", 0);
            resetData(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        // getArguments is dereferenced directly; both factories set it. Without a shop id the base
        // class's view is returned and nothing is bound.
        shopId = getArguments().getString("shopId");
        if (TextUtils.isEmpty(shopId)) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // A cached root skips binding, presenter creation and the first-page load.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_zhuego_shop_product, container, false);
        ButterKnife.bind(this, rootView);
        new ZhuegoProductPresenter(this);
        // Defaults to "" so the keyword branch of getProduct never gets null from a missing
        // argument.
        searchKey = getArguments().getString("searchKey", "");
        productListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendAdapter = new ShopProductAdapter(getContext());
        productListView.setAdapter(recommendAdapter);
        // The window search needs the fragment attached to an activity. Tag 2 makes the first page
        // replace the list.
        refreshLayout = getRefreshLayout(null);
        refreshLayout.setTag(2);
        getProduct(1);
        return rootView;
    }


    /**
     * Depth-first search in child order that returns the first SmartRefreshLayout found, or null
     * if none. Example: decor view to a LinearLayout whose children are a Toolbar and a
     * SmartRefreshLayout returns the second child of that LinearLayout.
     */
    public SmartRefreshLayout getRefreshLayout(View view) {
        if (view == null) {
            view = getActivity().getWindow().getDecorView();
        }
        if (view instanceof SmartRefreshLayout) {
            return (SmartRefreshLayout) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view1 = viewGroup.getChildAt(i);
                SmartRefreshLayout refreshLayout = getRefreshLayout(view1);
                if (refreshLayout != null) {
                    return refreshLayout;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public void getProduct(final int pageNum) {

        // A fresh first page re-enables load-more after an earlier page hit the end.
        if (pageNum == 1) {
            refreshLayout.resetNoMoreData();
        }
        // Example: catId 5 with sort PRICE_DESC requests by category; the resetData paths keep
        // only one mode set.
        if (catId != 0) {
            presenter.getProduct(shopId, catId, pageNum);
        } else if (sort != null) {
            presenter.getProduct(shopId, sort, pageNum);
        } else {
            presenter.getProduct(shopId, searchKey, pageNum);
        }
    }

    @Override
    public void showProduct(List<ProductBean> productBeanList, final int code) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Only during a load-more: a successful empty page marks the end of the list and
                // shows a toast saying everything is loaded; any other outcome just ends the
                // loading state.
                if (refreshLayout.getState() == RefreshState.Loading) {
                    if (code == DataBean.CODE_SUCCESS && ArrayUtils.isEmpty(productBeanList)) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                        Toast.makeText(getContext(), "已经加载所有", Toast.LENGTH_SHORT).show();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                // In replace mode a successful empty result clears the list; any other result
                // replaces it. With any other tag value the page is appended.
                if (refreshLayout.getTag().equals(2) && code == DataBean.CODE_SUCCESS && ArrayUtils.isEmpty(productBeanList)) {
                    recommendAdapter.setProductBeanList(null);

                } else if (refreshLayout.getTag().equals(2)) {
                    recommendAdapter.setProductBeanList(productBeanList);

                } else {
                    recommendAdapter.addProductList(productBeanList);
                }
            }
        });
    }

    @Override
    public void setPresenter(ZhuegoProductContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The shop id is passed so the category screen can list this shop's categories; the pick
     * returns to onActivityResult.
     */
    @OnClick(R.id.sortCategory)
    void selectShopCategory() {
        Intent intent = new Intent(getContext(), ShopCategoryActivity.class);
        intent.putExtra("shopId", shopId);
        startActivityForResult(intent, REQUEST_CATEGORY);
    }

    /**
     * The button tag cycles per click: null or 0 gives price descending (tag 1), 1 gives ascending
     * (tag 2), 2 clears the sort (tag 0, since type stays 0). The sales button is reset because
     * only one sort applies at a time.
     */
    @OnClick(R.id.sortPrice)
    void sortPrice(View view) {
        int type = 0;
        Object tag = view.getTag();
        if (tag == null || tag.equals(0)) {
            sort = ProductSort.PRICE_DESC;
            type = 1;
        } else if (tag.equals(1)) {
            sort = ProductSort.PRICE_ASC;
            type = 2;
        } else if (tag.equals(2)) {
            sort = null;
        }
        initSortView(type, ((Button) view));
        initSortView(0, saleView);
        resetData(sort);
    }

    /**
     * Drops the keyword and its text in the host activity and the category filter, but leaves the
     * sort buttons as the caller set them.
     */
    private void resetData(ProductSort sort) {
        searchKey = "";
        if (getContext() instanceof ZhuegoShopActivity) {
            ((ZhuegoShopActivity) getContext()).setSearchText("");
        }
        sortCategory.setTextColor(UIUtils.getColor(getContext(), R.color.black));
        catId = 0;
        this.sort = sort;
        refreshLayout.setTag(2);
        getProduct(1);
    }

    private void resetData(int catId) {
        searchKey = "";
        if (getContext() instanceof ZhuegoShopActivity) {
            ((ZhuegoShopActivity) getContext()).setSearchText("");
        }
        // -1 means no category: the filter and the button highlight are cleared. Any other id
        // highlights the category button and resets both sort buttons.
        if (catId == -1) {
            sortCategory.setTextColor(UIUtils.getColor(getContext(), R.color.black));
            this.catId = 0;
        } else {
            sortCategory.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
            this.catId = catId;
        }
        initSortView(0, saleView);
        initSortView(0, priceView);
        this.sort = null;
        refreshLayout.setTag(2);
        getProduct(1);
    }


    /**
     * Leaves searchKey untouched, so the caller must set it first, as reset does.
     */
    private void resetData(String keyword) {

        sortCategory.setTextColor(UIUtils.getColor(getContext(), R.color.black));
        initSortView(0, saleView);
        initSortView(0, priceView);
        this.catId = 0;
        this.sort = null;
        refreshLayout.setTag(2);
        getProduct(1);
    }


    /**
     * Same three-step tag cycle as sortPrice, using the sales sorts and resetting the price
     * button.
     */
    @OnClick(R.id.sortSale)
    void sortSale(View view) {
        int type = 0;
        Object tag = view.getTag();
        if (tag == null || tag.equals(0)) {
            sort = ProductSort.SALES_DESC;
            type = 1;
        } else if (tag.equals(1)) {
            sort = ProductSort.SALES_ASE;
            type = 2;
        } else if (tag.equals(2)) {
            sort = null;
        }
        initSortView(type, ((Button) view));
        initSortView(0, priceView);
        resetData(sort);
    }

    /**
     * Stores type as the button's tag for its next click. 0 means black text with the neutral
     * icon, 1 and 2 highlight the text with distinct icons. Types above 2 get the highlight but
     * keep their icon.
     */
    private void initSortView(int type, Button button) {
        button.setTag(type);
        if (type > 0) {
            button.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
        } else {
            button.setTextColor(UIUtils.getColor(getContext(), R.color.black));
        }
        switch (type) {
            case 0:
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(getContext(), R.drawable.zhuego_search_nocheck_03), null);
                break;
            case 1:
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(getContext(), R.drawable.zhuego_serach_up_03), null);
                break;
            case 2:
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(getContext(), R.drawable.zhuego_product_order_down_03), null);
                break;
        }
    }
}
