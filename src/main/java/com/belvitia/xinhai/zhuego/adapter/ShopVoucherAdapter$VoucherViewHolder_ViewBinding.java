/*
 * Binds a voucher row's price, threshold, per-person limit, validity and action TextViews to the
 * holder, and sends clicks on the action view to goUsed. unbind nulls the five fields, detaches
 * the single listener and throws on a second call.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ShopVoucherAdapter$VoucherViewHolder_ViewBinding implements Unbinder {
  private ShopVoucherAdapter.VoucherViewHolder target;

  /**
   * Only the action view gets a listener, so it is the only view remembered for unbind.
   */
  private View usedClickView;

  public ShopVoucherAdapter$VoucherViewHolder_ViewBinding(
      final ShopVoucherAdapter.VoucherViewHolder target, View source) {
    this.target = target;

    View view;
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_shop_voucher_price, "field 'priceView'", TextView.class);
    target.limitView = Utils.findRequiredViewAsType(source, R.id.tv_shop_voucher_limit, "field 'limitView'", TextView.class);
    target.eachLimitView = Utils.findRequiredViewAsType(source, R.id.tv_shop_voucher_each_limit, "field 'eachLimitView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_shop_voucher_time, "field 'timeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_voucher_used, "field 'usedView' and method 'goUsed'");
    target.usedView = Utils.castView(view, R.id.tv_shop_voucher_used, "field 'usedView'", TextView.class);
    usedClickView = view;
    // goUsed takes no argument; the holder finds its voucher from its own layout position.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUsed();
      }
    });
  }

  @Override
  public void unbind() {
    ShopVoucherAdapter.VoucherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceView = null;
    target.limitView = null;
    target.eachLimitView = null;
    target.timeView = null;
    target.usedView = null;

    // Detaching the listener drops the anonymous handler, which holds target.
    usedClickView.setOnClickListener(null);
    usedClickView = null;
  }
}
