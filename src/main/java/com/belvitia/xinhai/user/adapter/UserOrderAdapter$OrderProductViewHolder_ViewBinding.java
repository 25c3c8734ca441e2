/*
 * Binds the product row holder's thumbnail, title, price-and-count and gift-count views by id from
 * the row's root view, and unbind sets those four fields back to null. Construction fails if any
 * id is missing from the layout. Calling unbind a second time throws IllegalStateException,
 * because the first call already cleared target.
 */
package com.belvitia.xinhai.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class UserOrderAdapter$OrderProductViewHolder_ViewBinding implements Unbinder {
  private UserOrderAdapter.OrderProductViewHolder target;

  @UiThread
  public UserOrderAdapter$OrderProductViewHolder_ViewBinding(
      UserOrderAdapter.OrderProductViewHolder target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view, so a view of the wrong type under that id fails
    // here instead of at first use.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.sdv_user_order, "field 'thumbView'", SimpleDraweeView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_user_order_title, "field 'titleView'", TextView.class);
    target.priceNumView = Utils.findRequiredViewAsType(source, R.id.tv_userOrder_price_num, "field 'priceNumView'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.tv_user_order_give_num, "field 'giveNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderAdapter.OrderProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbView = null;
    target.titleView = null;
    target.priceNumView = null;
    target.giveNum = null;
  }
}
