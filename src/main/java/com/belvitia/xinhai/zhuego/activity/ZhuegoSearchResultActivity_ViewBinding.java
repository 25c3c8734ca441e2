/*
 * Binds ZhuegoSearchResultActivity's searchView field and sends clicks on the field, the close
 * icon and the go button to goSearch, close and goSearch; unbind removes the listeners and clears
 * the field. The one-argument constructor uses the decor view as the root, so setContentView must
 * come first. A missing id or wrong view type makes the lookup throw with the quoted description.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ZhuegoSearchResultActivity_ViewBinding implements Unbinder {
    private ZhuegoSearchResultActivity target;

    /**
     * Kept only so unbind can detach each listener.
     */
    private View searchViewView;
    private View closeView;
    private View goView;

    @UiThread
    public ZhuegoSearchResultActivity_ViewBinding(ZhuegoSearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuegoSearchResultActivity_ViewBinding(final ZhuegoSearchResultActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.et_zhuego_search, "field 'searchView' and method 'goSearch'");
        target.searchView = Utils.castView(view, R.id.et_zhuego_search, "field 'searchView'", EditText.class);
        searchViewView = view;
        // A click listener on the EditText fires because the activity drops its key listener and
        // turns off its focus. The debouncing wrapper keeps a double tap from starting the search
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearch();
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
        view = Utils.findRequiredView(source, R.id.tv_zhuego_search_go, "method 'goSearch'");
        goView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuegoSearchResultActivity target = this.target;
        // A second unbind throws. Otherwise the target is cleared first and each listener is
        // detached before its view reference is dropped.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchView = null;

        searchViewView.setOnClickListener(null);
        searchViewView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        goView.setOnClickListener(null);
        goView = null;
    }
}
