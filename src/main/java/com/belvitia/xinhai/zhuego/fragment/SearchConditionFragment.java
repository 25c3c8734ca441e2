/*
 * Runs the product search screen with two presenters: one supplies the category and brand lists
 * behind the filter buttons, and the other supplies the paged product results and the love-buy and
 * guess rows through the inner ProductResultView. The search state lives in searchKey, catId,
 * brandId and sort. A category, brand or sort change updates that state and hands the reload to
 * defaultListener.restart. Each page request goes through load, which records the page so the
 * response knows whether to replace or append. The view and both presenters are built once in
 * onCreateView, and reset only reloads once they exist.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.data.source.zhuego.ProductSort;
import com.belvitia.xinhai.zhuego.adapter.SearchProductAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.SearchConditionContract;
import com.belvitia.xinhai.zhuego.fragment.contract.SearchProductContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.SearchConditionPresenter;
import com.belvitia.xinhai.zhuego.fragment.presenter.SearchProductPresenter;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Product search results: a keyword and/or a category, narrowed by brand and sorted by sales or
 * price (each tap on a sort button cycles descending, ascending, off), 20 a page; below them the
 * love-buy and guess rows. The category and brand pickers are RetrieveFragment overlays.
 */
public class SearchConditionFragment extends BasicFragment implements SearchConditionContract.View {

    /**
     * Argument keys, read back only on the first onCreateView.
     */
    private static final String BUNDLE_KEY = "searchKey";
    private static final String BUNDLE_CAT_ID = "catId";

    /**
     * Assigned nowhere but setPresenter, so it is filled only when the presenter's constructor
     * calls back into this view.
     */
    private SearchConditionContract.Presenter conditionPresenter;
    /**
     * Assigned only by ProductResultView.setPresenter, through the SearchProductPresenter
     * constructor.
     */
    private SearchProductContract.Presenter productPresenter;
    private SearchProductAdapter resultAdapter;
    private SmartRefreshLayout refreshLayout;
    private RefreshLoadDefaultListener defaultListener;
    private Button categoryView;
    private Button brandView;
    private Button saleView;
    private Button priceView;
    /**
     * The picker overlay currently attached, or null; its BUNDLE_TYPE argument tells which picker
     * it is.
     */
    private RetrieveFragment retrieveFragment;
    /**
     * Filled by the presenter callbacks and read by the picker; null until they arrive, and
     * brandBeanList is cleared on each category change until addBrand delivers the new list.
     */
    private List<ProductCategoryBean> categoryList;
    private List<BrandBean> brandBeanList;
    private String searchKey;
    /**
     * 0 means no category filter, as selectCategory sets for a null bean.
     */
    private int catId;
    /**
     * The shop id of the chosen brand, 0 for all brands.
     */
    private int brandId;
    /**
     * null means unsorted; otherwise one of the four values the sale and price buttons cycle
     * through.
     */
    private ProductSort sort;
    /**
     * The page last requested through load; showProductResult replaces the list for 1 and appends
     * for any other value.
     */
    private int page = 1;

    public static SearchConditionFragment newInstance(String searchKey, int catId) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY, searchKey);
        args.putInt(BUNDLE_CAT_ID, catId);
        SearchConditionFragment fragment = new SearchConditionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category-only search with an empty keyword.
     */
    public static SearchConditionFragment newInstance(int catId) {
        return newInstance("", catId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment whose view was already built returns that same view, keeping its list,
        // filters and presenters, so none of the setup below runs twice.
        super.onCreateView();
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_search_condition, container, false);
        // reset may have set the key and category before the view existed, and the arguments are
        // read only when it has not, so they never overwrite a newer search.
        if (searchKey == null) {
            searchKey = getArguments().getString(BUNDLE_KEY, "");
            catId = getArguments().getInt(BUNDLE_CAT_ID);
        }
        categoryView = rootView.findViewById(R.id.bt_search_category);
        brandView = rootView.findViewById(R.id.bt_search_brand);
        saleView = rootView.findViewById(R.id.bt_search_sale);
        priceView = rootView.findViewById(R.id.bt_search_price);
        refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        ListView resultView = rootView.findViewById(R.id.list_view);
        resultAdapter = new SearchProductAdapter(getContext());
        resultView.setDividerHeight(0);
        resultView.setAdapter(resultAdapter);
        // The listener is given load, so its refresh and load-more calls arrive here with the page
        // number to fetch.
        defaultListener = new RefreshLoadDefaultListener(this::load);
        refreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        categoryView.setOnClickListener(v -> showRetrieve(RetrieveFragment.BUNDLE_TYPE_CATEGORY));
        brandView.setOnClickListener(v -> showRetrieve(RetrieveFragment.BUNDLE_TYPE_BRAND));
        saleView.setOnClickListener(v -> sortBy(saleView, ProductSort.SALES_DESC, ProductSort.SALES_ASE));
        priceView.setOnClickListener(v -> sortBy(priceView, ProductSort.PRICE_DESC, ProductSort.PRICE_ASC));
        // These constructors fill conditionPresenter and productPresenter through setPresenter, so
        // they must run before the presenter calls below.
        new SearchConditionPresenter(this);
        new SearchProductPresenter(new ProductResultView());
        conditionPresenter.getProductCategory();
        // Brands depend on the category, so they are fetched again whenever catId changes.
        conditionPresenter.getBrand(catId);
        productPresenter.start();
        // The first page is requested directly; reloads and further pages come through
        // defaultListener.
        load(1);
        return rootView;
    }

    private void load(int page) {
        // Stored before the request so showProductResult can tell a first page from a later one.
        this.page = page;
        productPresenter.getProductResult(catId, searchKey, brandId, page, sort);
    }

    /** A new search on the reused fragment (from the result screen's onNewIntent). */
    public void reset(String searchKey, int catId) {
        this.searchKey = searchKey;
        this.catId = catId;
        // A new search drops the brand filter but keeps the current sort.
        brandId = 0;
        // Before onCreateView has run, only the fields change, and onCreateView's first load then
        // uses them.
        if (conditionPresenter != null) {
            conditionPresenter.getBrand(catId);
            defaultListener.restart(refreshLayout);
        }
    }

    /** null: all categories. A category replaces the keyword and the brand. */
    public void selectCategory(ProductCategoryBean bean) {
        hideRetrieve();
        // Picking a category clears the keyword, so results are by category alone; the brand is
        // cleared too, because the brand list depends on the category.
        searchKey = "";
        catId = bean == null ? 0 : bean.getCatId();
        brandId = 0;
        categoryView.setText(bean == null ? "分类" : bean.getCatName());
        brandView.setText("品牌");
        // Cleared so the brand picker shows no stale list until addBrand brings the one for the
        // new category.
        brandBeanList = null;
        conditionPresenter.getBrand(catId);
        defaultListener.restart(refreshLayout);
    }

    /** null: all brands (a brand is a shop). */
    public void selectBrand(BrandBean bean) {
        hideRetrieve();
        brandId = bean == null ? 0 : bean.getShopId();
        brandView.setText(bean == null ? "品牌" : bean.getShopName());
        defaultListener.restart(refreshLayout);
    }

    public List<ProductCategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<BrandBean> getBrandBeanList() {
        return brandBeanList;
    }

    /** The picker reads its list once, so it is made anew each time; a second tap closes it. */
    private void showRetrieve(String type) {
        // Computed before hideRetrieve, which nulls retrieveFragment. For example, tapping
        // Category while the category picker is open only closes it, while tapping Brand closes it
        // and opens the brand picker.
        boolean same = retrieveFragment != null && type.equals(retrieveFragment.getArguments().getString(RetrieveFragment.BUNDLE_TYPE));
        hideRetrieve();
        if (same) {
            return;
        }
        retrieveFragment = RetrieveFragment.newInstance(type);
        // commitNow applies the add at once, so a quick second tap already sees the picker
        // attached and removes it.
        getChildFragmentManager().beginTransaction().add(R.id.fl_search_retrieve, retrieveFragment).commitNow();
    }

    private void hideRetrieve() {
        if (retrieveFragment != null) {
            getChildFragmentManager().beginTransaction().remove(retrieveFragment).commitNow();
            retrieveFragment = null;
        }
    }

    private void sortBy(Button button, ProductSort first, ProductSort second) {
        // Cycles first, then second, then none, then first again; a tap on a button whose pair
        // holds neither current value starts at its first. Example: with sort PRICE_DESC, a sales
        // tap gives SALES_DESC, the next gives SALES_ASE, and the next gives null.
        ProductSort next = sort == first ? second : sort == second ? null : first;
        // Both buttons go back to black so that only the active sort button is highlighted; when
        // next is null, neither is.
        saleView.setTextColor(UIUtils.getColor(getContext(), R.color.black));
        priceView.setTextColor(UIUtils.getColor(getContext(), R.color.black));
        if (next != null) {
            button.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
        }
        sort = next;
        defaultListener.restart(refreshLayout);
    }

    @Override
    public void setPresenter(SearchConditionContract.Presenter presenter) {
        conditionPresenter = presenter;
    }

    @Override
    public void addProductCategory(List<ProductCategoryBean> productCategoryBeans) {
        // Presenter callbacks are posted to the UI thread before they touch fields or views.
        runOnUiThread(() -> {
            categoryList = productCategoryBeans;
            for (ProductCategoryBean bean : productCategoryBeans) {
                // Marks the category whose id equals the current catId, so the picker shows it as
                // selected.
                bean.setCurrentItem(bean.getCatId() == catId);
            }
        });
    }

    @Override
    public void addBrand(List<BrandBean> brandBeans) {
        runOnUiThread(() -> brandBeanList = brandBeans);
    }

    /** The product half of the screen (one class cannot be the view of two contracts). */
    private class ProductResultView implements SearchProductContract.View {

        @Override
        public void setPresenter(SearchProductContract.Presenter presenter) {
            productPresenter = presenter;
        }

        @Override
        public void showMessage(DataBean dataBean) {
            SearchConditionFragment.this.showMessage(dataBean);
        }

        @Override
        public void showProductResult(List<ProductBean> productBeans, int code) {
            runOnUiThread(() -> {
                // The listener gets the item count and code before the code check, so it hears of
                // failed loads too.
                defaultListener.loadRefreshFinish(ArrayUtils.size(productBeans), code);
                if (code != DataBean.CODE_SUCCESS) {
                    return;
                }
                // page holds the value load stored last: 1 replaces the list and any other value
                // appends.
                if (page == 1) {
                    resultAdapter.setSearchProductBeanList(productBeans);
                } else {
                    resultAdapter.addProductList(productBeans);
                }
            });
        }

        @Override
        public void getLoveBuySuccess(List<ProductBean> productBeans) {
            runOnUiThread(() -> resultAdapter.setLoveButList(productBeans));
        }

        @Override
        public void getGuessSuccess(List<ProductBean> productBeans) {
            runOnUiThread(() -> resultAdapter.setGuessList(productBeans));
        }
    }
}
