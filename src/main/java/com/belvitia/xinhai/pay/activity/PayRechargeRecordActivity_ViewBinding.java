/*
 * ButterKnife-style binder that fills PayRechargeRecordActivity's RecyclerView and
 * SmartRefreshLayout fields from the layout. It attaches no listeners, so unbind only clears the
 * two fields and the target reference. A second unbind throws.
 */
package com.belvitia.xinhai.pay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRechargeRecordActivity_ViewBinding implements Unbinder {
    private PayRechargeRecordActivity target;

    public PayRechargeRecordActivity_ViewBinding(PayRechargeRecordActivity target) {
        // Looks up ids from the decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PayRechargeRecordActivity_ViewBinding(PayRechargeRecordActivity target, View source) {
        this.target = target;

        // Required lookup: a missing id or a wrong view type throws right away.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PayRechargeRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
