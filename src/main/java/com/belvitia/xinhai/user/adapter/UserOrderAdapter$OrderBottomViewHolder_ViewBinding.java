/*
 * Connects an order's footer row holder to its views. The constructor finds the two price text
 * views and the two buttons inside the given root view, stores each one on the holder, and sends
 * button clicks to the holder's assistActionClick and actionClick. unbind undoes all of this by
 * clearing the holder fields and removing both click listeners. It can run only once per binding,
 * because a second call finds target null and throws.
 */
package com.belvitia.xinhai.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UserOrderAdapter$OrderBottomViewHolder_ViewBinding implements Unbinder {
  private UserOrderAdapter.OrderBottomViewHolder target;

  /**
   * Keeps a reference to the button itself so unbind can still remove its listener after the
   * holder's field has been set to null.
   */
  private View view2131296344;

  private View view2131296343;

  @UiThread
  public UserOrderAdapter$OrderBottomViewHolder_ViewBinding(
      final UserOrderAdapter.OrderBottomViewHolder target, View source) {
    this.target = target;

    View view;
    target.logisticsPriceView = Utils.findRequiredViewAsType(source, R.id.tv_user_order_logistics_price, "field 'logisticsPriceView'", TextView.class);
    target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.tv_user_order_total_price, "field 'totalPriceView'", TextView.class);
    // If the id is missing from the layout, findRequiredView fails, and the description string in
    // the error names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.bt_user_order_assist_action, "field 'assistActionView' and method 'assistActionClick'");
    target.assistActionView = Utils.castView(view, R.id.bt_user_order_assist_action, "field 'assistActionView'", Button.class);
    view2131296344 = view;
    // ButterKnife's debouncing listener ignores any click that arrives before its posted re-enable
    // has run. A quick double tap therefore reaches assistActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.assistActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_user_order_action, "field 'actionView' and method 'actionClick'");
    target.actionView = Utils.castView(view, R.id.bt_user_order_action, "field 'actionView'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderAdapter.OrderBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated unbind call hits the check above.
    this.target = null;

    target.logisticsPriceView = null;
    target.totalPriceView = null;
    target.assistActionView = null;
    target.actionView = null;

    // Listeners are removed through the saved views because the holder's button fields were
    // cleared just above.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
