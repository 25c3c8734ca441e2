/*
 * The search entry screen. It shows recommended and history keywords supplied by a presenter, lets
 * the user choose a shop or product search with two radio buttons, and passes the typed keyword to
 * ZhuegoSearchResultActivity. init creates a SearchPresenter with this view and starts it. The
 * presenter reports back through showSearchRecommend and showSearchHistory, and both post their
 * work with runOnUiThread, so they can be called from any thread. A search starts from the go
 * button or the keyboard's done action. Both paths reach searchGo(), which saves the keyword to
 * history, opens the result screen and closes this one.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.zhuego.activity.contract.SearchContract;
import com.belvitia.xinhai.zhuego.activity.presenter.SearchPresenter;
import com.belvitia.xinhai.zhuego.adapter.SearchAdapter;

import java.util.List;

public class ZhuegoSearchActivity extends BasicActivity implements SearchContract.View {
    /**
     * Extra keys and type values that init reads. ZhuegoSearchResultActivity.goSearch fills them
     * when it reopens this screen, and its own constants share these string values.
     */
    public static final String BUNDLE_KEY = "searchKey";
    public static final String BUNDLE_TYPE = "searchType";
    public static final String BUNDLE_TYPE_PRODUCT = "typeProduct";
    public static final String BUNDLE_TYPE_SHOP = "typeShop";
    @BindView(R.id.rv_zhuego_search_recommend)
    RecyclerView recommendView;
    @BindView(R.id.rv_zhuego_search_history)
    RecyclerView historyView;
    @BindView(R.id.et_zhuego_search)
    EditText searchEdit;
    @BindView(R.id.tv_zhuego_search_shop)
    RadioButton searchShopView;
    @BindView(R.id.tv_zhuego_search_product)
    RadioButton searchProductView;
    @BindView(R.id.rg_search_type)
    View typeView;
    /**
     * Set in init, and replaced if setPresenter is called later. Every click handler below goes
     * through it.
     */
    private SearchContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuego_search);
        // Must run before init, because init reads the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Made visible here whatever the layout sets, so the shop/product choice is shown on this
        // screen.
        typeView.setVisibility(View.VISIBLE);
        presenter = new SearchPresenter(this);
        presenter.start();
        String keys = getIntent().getStringExtra(BUNDLE_KEY);
        if (!TextUtils.isEmpty(keys)) {
            searchEdit.setText(keys);
            // Moves the cursor after the prefilled text. For example, "tea" puts the cursor at
            // index 3.
            searchEdit.setSelection(keys.length());
        }
        // A missing or unknown type changes neither radio button, so the layout's checked state
        // stays as it is.
        String type = getIntent().getStringExtra(BUNDLE_TYPE);
        if (BUNDLE_TYPE_PRODUCT.equals(type)) {
            searchProductView.setChecked(true);
        }
        if (BUNDLE_TYPE_SHOP.equals(type)) {
            searchShopView.setChecked(true);
        }
    }

    @Override
    public void setPresenter(@NonNull SearchContract.Presenter p) {
        presenter = p;
    }

    @Override
    public void showSearchRecommend(final List<SearchKeyBean> localKeys) {
        // The adapter and layout manager are created on the first call only. Later calls swap the
        // data into the same adapter. With 3 columns, 7 keys fill 3 rows.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SearchAdapter adapter;
                if (recommendView.getAdapter() != null) {
                    adapter = (SearchAdapter) recommendView.getAdapter();
                } else {
                    adapter = new SearchAdapter();
                    recommendView.setLayoutManager(new GridLayoutManager(ZhuegoSearchActivity.this, 3));
                    recommendView.setNestedScrollingEnabled(false);
                    recommendView.setAdapter(adapter);
                }
                adapter.setData(localKeys);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showSearchHistory(final List<SearchKeyBean> localKeys) {
        // Same steps as showSearchRecommend, applied to the history list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SearchAdapter adapter;
                if (historyView.getAdapter() != null) {
                    adapter = (SearchAdapter) historyView.getAdapter();
                } else {
                    adapter = new SearchAdapter();
                    historyView.setLayoutManager(new GridLayoutManager(ZhuegoSearchActivity.this, 3));
                    historyView.setNestedScrollingEnabled(false);
                    historyView.setAdapter(adapter);
                }
                adapter.setData(localKeys);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_zhuego_search_go)
    void searchGo() {
        String keyword = searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        presenter.saveSearchHistory(keyword);
        searchGo(keyword);
    }

    /**
     * A checked shop button wins. If neither button is checked, no type extra is sent, and the
     * result screen treats a missing type as a product search. finish() removes this screen, so
     * going back from the results skips it.
     */
    public void searchGo(final String keyword) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(this, ZhuegoSearchResultActivity.class));
        intent.putExtra(ZhuegoSearchResultActivity.BUNDLE_SEARCH_KEY, keyword);
        if (searchShopView.isChecked()) {
            intent.putExtra(ZhuegoSearchResultActivity.BUNDLE_SEARCH_TYPE, ZhuegoSearchResultActivity.BUNDLE_SEARCH_TYPE_SHOP);
        } else if (searchProductView.isChecked()) {
            intent.putExtra(ZhuegoSearchResultActivity.BUNDLE_SEARCH_TYPE, ZhuegoSearchResultActivity.BUNDLE_SEARCH_TYPE_PRODUCT);
        }
        startActivity(intent);
        finish();
    }

    @OnEditorAction(R.id.et_zhuego_search)
    boolean searchGo(final int actionId) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        searchGo();
        return true;
    }

    @OnClick(R.id.iv_zhuego_search_close)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_zhuego_product_search_litter)
    void searchLitter() {
        presenter.clearSearchHistory();
        presenter.getSearchHistory();
    }
}
