/*
 * Search screen that hands a keyword back to the activity that started it. On creation it fills
 * the input from the incoming searchKey extra and asks the presenter for saved history. That
 * history comes back through showSearchHistory and fills a three-column grid. Submitting a
 * non-empty keyword saves it as history, returns it under key with RESULT_OK, and finishes.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.zhuego.activity.contract.SearchContract;
import com.belvitia.xinhai.zhuego.activity.presenter.SearchPresenter;
import com.belvitia.xinhai.zhuego.adapter.SearchAdapter;

import java.util.List;

/**
 * 在商家内进行搜索
 */
public class SearchInShopActivity extends BasicActivity implements SearchContract.View {
    /**
     * Extra name under which the chosen keyword is returned in the result intent.
     */
    public static final String EXTRA_KEY = "key";
    /**
     * Extra name read from the starting intent to fill in the search field.
     */
    public static final String BUNDLE_KEY = "searchKey";

    /**
     * Package-private so the binding class in this package can assign them. They stay null until
     * ButterKnife.bind runs.
     */
    RecyclerView historyView;
    EditText searchEdit;

    private SearchContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_in_shop);
        // Must follow setContentView so the views exist, and must come before init, which uses
        // searchEdit.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // 设置对应的 key 内容
        String key = getIntent().getStringExtra(BUNDLE_KEY);
        if (!TextUtils.isEmpty(key)) {
            searchEdit.setText(key);
            // Places the cursor after the filled-in text, for example at 5 for a five-character
            // key.
            searchEdit.setSelection(key.length());
        }

        // Assigned directly here; setPresenter can replace it afterwards.
        presenter = new SearchPresenter(this);
        presenter.getSearchHistory();
    }

    @Override
    public void showSearchHistory(List<SearchKeyBean> keys) {
        // Posted to the UI thread so the presenter can deliver history from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SearchAdapter adapter;
                // The adapter, the grid manager and the nested-scroll setting are created only on
                // the first delivery. Later deliveries just swap the data.
                if (historyView.getAdapter() != null) {
                    adapter = (SearchAdapter) historyView.getAdapter();
                } else {
                    adapter = new SearchAdapter();

                    GridLayoutManager manager = new GridLayoutManager(SearchInShopActivity.this, 3);
                    historyView.setLayoutManager(manager);
                    historyView.setNestedScrollingEnabled(false);
                    historyView.setAdapter(adapter);
                }

                adapter.setData(keys);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showSearchRecommend(List<SearchKeyBean> keys) {
    }

    boolean searchGo(int actionId) {
        // Returns true only for the Done action, which consumes it. Other actions return false, so
        // the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            searchGo();
            return true;
        }
        return false;
    }

    void searchGo() {
        String key = searchEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // 1.执行保存搜索数据操作
        presenter.saveSearchHistory(key);

        // 2.结束并返回搜索字符串
        Intent result = new Intent();
        result.putExtra(EXTRA_KEY, key);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Returns the given keyword without saving it to history. An empty or null key does nothing.
     */
    public void searchGo(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // 1.结束并返回搜索字符串
        Intent result = new Intent();
        result.putExtra(EXTRA_KEY, key);
        setResult(RESULT_OK, result);
        finish();
    }

    void close() {
        finish();
    }

    void searchLitter() {
        // History is fetched again right after clearing so the grid shows the cleared state.
        presenter.clearSearchHistory();
        presenter.getSearchHistory();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
