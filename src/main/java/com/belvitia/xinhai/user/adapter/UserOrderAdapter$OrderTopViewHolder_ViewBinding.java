/*
 * Binds the order header holder's shop-name and status text views from its root view, and unbind
 * clears them, throwing if the binding was already cleared. No click handlers are attached, so
 * there are no saved views to detach.
 */
package com.belvitia.xinhai.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UserOrderAdapter$OrderTopViewHolder_ViewBinding implements Unbinder {
  private UserOrderAdapter.OrderTopViewHolder target;

  @UiThread
  public UserOrderAdapter$OrderTopViewHolder_ViewBinding(UserOrderAdapter.OrderTopViewHolder target,
      View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_user_order_shop_name, "field 'nameView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.tv_user_order_status, "field 'statusView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderAdapter.OrderTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw the exception above instead of doing
    // nothing.
    this.target = null;

    target.nameView = null;
    target.statusView = null;
  }
}
