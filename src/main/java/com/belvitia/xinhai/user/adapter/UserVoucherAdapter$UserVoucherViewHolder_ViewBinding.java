/*
 * Connects a voucher row holder to its seven text views by id inside the row's root view, and
 * makes a tap on the used view call the holder's submit. unbind clears every holder field and
 * removes that click listener through the saved view. It can run only once per binding; a second
 * call throws IllegalStateException.
 */
package com.belvitia.xinhai.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UserVoucherAdapter$UserVoucherViewHolder_ViewBinding implements Unbinder {
  private UserVoucherAdapter.UserVoucherViewHolder target;

  /**
   * Saved so that unbind can remove the listener after the holder's usedView field has been set to
   * null.
   */
  private View view2131297220;

  @UiThread
  public UserVoucherAdapter$UserVoucherViewHolder_ViewBinding(
      final UserVoucherAdapter.UserVoucherViewHolder target, View source) {
    this.target = target;

    View view;
    target.symbolView = Utils.findRequiredViewAsType(source, R.id.tv_user_coupon_symbol, "field 'symbolView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.tv_user_coupon_money, "field 'moneyView'", TextView.class);
    target.limitView = Utils.findRequiredViewAsType(source, R.id.tv_user_voucher_limit, "field 'limitView'", TextView.class);
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_voucher_shop_name, "field 'shopNameView'", TextView.class);
    target.conditionView = Utils.findRequiredViewAsType(source, R.id.tv_user_voucher_condition, "field 'conditionView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_user_voucher_time, "field 'timeView'", TextView.class);
    // The description names both the field and the method, so if the id is missing, the error
    // message reports both users of the view.
    view = Utils.findRequiredView(source, R.id.tv_user_voucher_used, "field 'usedView' and method 'submit'");
    target.usedView = Utils.castView(view, R.id.tv_user_voucher_used, "field 'usedView'", TextView.class);
    view2131297220 = view;
    // Taps go through ButterKnife's debouncing listener before reaching submit. A burst of taps
    // before the listener's posted re-enable runs calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVoucherAdapter.UserVoucherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail immediately at the check
    // above.
    this.target = null;

    target.symbolView = null;
    target.moneyView = null;
    target.limitView = null;
    target.shopNameView = null;
    target.conditionView = null;
    target.timeView = null;
    target.usedView = null;

    view2131297220.setOnClickListener(null);
    view2131297220 = null;
  }
}
