/*
 * Binds ConfirmOrderActivity's views and click handlers through ButterKnife and clears them again
 * on unbind. The constructor looks up each view under the given root and writes it into the
 * activity's package-private fields. Clicks on the address text and the change-address view go to
 * updateAddress, and clicks on the submit view go to submitClick. The clicked views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View addressClickView;
  private View submitView;
  private View updateAddressView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(
          final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // bound layout must contain all of these ids.
    target.consigneeView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_consignee, "field 'consigneeView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'phoneView'", TextView.class);
    // The address text is both a field and a click target, so it is found once and then cast.
    View addressView = Utils.findRequiredView(source, R.id.tv_zhuego_order_address, "field 'addressView' and method 'updateAddress'");
    target.addressView = Utils.castView(addressView, R.id.tv_zhuego_order_address, "field 'addressView'", TextView.class);
    addressClickView = addressView;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // doesn't run the handler twice.
    addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAddress();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order_content, "field 'contentView'", RecyclerView.class);
    target.sumPriceView = Utils.findRequiredViewAsType(source, R.id.tv_confirm_sum_price, "field 'sumPriceView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_submit, "method 'submitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    // A second view also opens the address picker.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_update_address, "method 'updateAddress'");
    updateAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAddress();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consigneeView = null;
    target.phoneView = null;
    target.addressView = null;
    target.contentView = null;
    target.sumPriceView = null;

    // Removing the listeners drops the anonymous click classes' reference to the activity.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    updateAddressView.setOnClickListener(null);
    updateAddressView = null;
  }
}
