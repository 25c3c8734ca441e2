/*
 * Binds ShopCarActivity to its layout. It stores the submit button, cart list, select-all
 * checkbox, total price text and refresh layout on the activity. Clicks on the submit button, the
 * checkbox and the delete view are routed to submit, selectAll and deleteAllClick. These three
 * clickable views are also kept here so unbind can remove their listeners, and the adapter field
 * is left for the activity to create.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
    private ShopCarActivity target;

    private View submitClick;
    private View selectAllClick;
    private View deleteAllClick;

    /**
     * Uses the window's decor view as the root, so it must run after setContentView.
     */
    public ShopCarActivity_ViewBinding(ShopCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException at bind time if the id is missing or the view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.bt_fragment_shop_car_submit, "field 'submitView' and method 'submit'");
        target.submitView = Utils.castView(view, R.id.bt_fragment_shop_car_submit, "field 'submitView'", Button.class);
        submitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        target.contentView = Utils.findRequiredViewAsType(source, R.id.rv_shop_car_content, "field 'contentView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rb_shop_car_all, "field 'selectView' and method 'selectAll'");
        target.selectView = Utils.castView(view, R.id.rb_shop_car_all, "field 'selectView'", CheckBox.class);
        selectAllClick = view;
        // A click listener, not a checked-change listener, so selectAll runs only when the user
        // taps the box, not when code changes its state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed in, but selectAll reads selectView instead.
                target.selectAll(v);
            }
        });
        target.countPriceView = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count_price, "field 'countPriceView'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Delete is bound to a view with no activity field; only its listener is set.
        view = Utils.findRequiredView(source, R.id.tv_common_right_text, "method 'deleteAllClick'");
        deleteAllClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteAllClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShopCarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind throws above.
        this.target = null;

        target.submitView = null;
        target.contentView = null;
        target.selectView = null;
        target.countPriceView = null;
        target.refreshLayout = null;

        // Removing the listeners drops their references to the activity.
        submitClick.setOnClickListener(null);
        submitClick = null;
        selectAllClick.setOnClickListener(null);
        selectAllClick = null;
        deleteAllClick.setOnClickListener(null);
        deleteAllClick = null;
    }
}
