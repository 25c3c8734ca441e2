/*
 * Binds ZhuegoSearchActivity's annotated fields to views from the given root and routes clicks and
 * editor actions to its methods; unbind undoes this. The one-argument constructor uses the
 * window's decor view as the root, so it only works after setContentView. Each lookup fails with
 * an exception whose message uses the quoted description when the id is missing or has the wrong
 * view type.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ZhuegoSearchActivity_ViewBinding implements Unbinder {
    private ZhuegoSearchActivity target;

    /**
     * Views that carry listeners are kept here so that unbind can detach them.
     */
    private View searchEditView;
    private View goView;
    private View closeView;
    private View litterView;

    @UiThread
    public ZhuegoSearchActivity_ViewBinding(ZhuegoSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuegoSearchActivity_ViewBinding(final ZhuegoSearchActivity target, View source) {
        this.target = target;

        target.recommendView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_search_recommend, "field 'recommendView'", RecyclerView.class);
        target.historyView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_search_history, "field 'historyView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.et_zhuego_search, "field 'searchEdit' and method 'searchGo'");
        target.searchEdit = Utils.castView(view, R.id.et_zhuego_search, "field 'searchEdit'", EditText.class);
        searchEditView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.searchGo(p1);
            }
        });
        target.searchShopView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_search_shop, "field 'searchShopView'", RadioButton.class);
        target.searchProductView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_search_product, "field 'searchProductView'", RadioButton.class);
        target.typeView = Utils.findRequiredView(source, R.id.rg_search_type, "field 'typeView'");
        view = Utils.findRequiredView(source, R.id.tv_zhuego_search_go, "method 'searchGo'");
        goView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one's
        // dispatch is reset, so a quick double tap calls searchGo() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchGo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhuego_search_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhuego_product_search_litter, "method 'searchLitter'");
        litterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchLitter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuegoSearchActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields, so the activity can no
        // longer be reached through this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's bound fields are nulled, and any later use of them in the activity fails
        // with a NullPointerException.
        target.recommendView = null;
        target.historyView = null;
        target.searchEdit = null;
        target.searchShopView = null;
        target.searchProductView = null;
        target.typeView = null;

        ((TextView) searchEditView).setOnEditorActionListener(null);
        searchEditView = null;
        goView.setOnClickListener(null);
        goView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        litterView.setOnClickListener(null);
        litterView = null;
    }
}
