/*
 * Binds SearchInShopActivity to its layout. It stores the history list and the search field on the
 * activity and hooks the field's keyboard action to searchGo(int). Clicks on the go, close and
 * clear views are routed to the matching activity methods. Each view with a listener is kept here
 * so unbind can detach it; unbind may run once and throws if called again.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class SearchInShopActivity_ViewBinding implements Unbinder {
    private SearchInShopActivity target;

    private View searchEditClick;
    private View searchGoClick;
    private View closeClick;
    private View litterClick;

    /**
     * Searches from the window's decor view, so it must be called after the activity's layout is
     * set.
     */
    public SearchInShopActivity_ViewBinding(SearchInShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchInShopActivity_ViewBinding(final SearchInShopActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException at bind time if the id is missing or the view is not a
        // RecyclerView.
        target.historyView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_search_history, "field 'historyView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_zhuego_search, "field 'searchEdit' and method 'searchGo'");
        target.searchEdit = Utils.castView(view, R.id.et_zhuego_search, "field 'searchEdit'", EditText.class);
        searchEditClick = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.searchGo(actionId);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhuego_search_go, "method 'searchGo'");
        searchGoClick = view;
        // Repeat clicks that arrive before the previous one is handled are dropped, so searchGo()
        // runs once per fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchGo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhuego_search_close, "method 'close'");
        closeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhuego_product_search_litter, "method 'searchLitter'");
        litterClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchLitter();
            }
        });
    }

    @Override
    public void unbind() {
        SearchInShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so a second unbind fails the null check above.
        this.target = null;

        // The activity's view fields go back to null, the same state they had before binding.
        target.historyView = null;
        target.searchEdit = null;

        ((TextView) searchEditClick).setOnEditorActionListener(null);
        searchEditClick = null;
        searchGoClick.setOnClickListener(null);
        searchGoClick = null;
        closeClick.setOnClickListener(null);
        closeClick = null;
        litterClick.setOnClickListener(null);
        litterClick = null;
    }
}
