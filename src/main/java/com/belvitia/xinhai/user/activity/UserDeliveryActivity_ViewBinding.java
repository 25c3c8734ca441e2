/*
 * Binds the address-list RecyclerView into UserDeliveryActivity and routes taps on the add view to
 * addDelivery; unbind undoes both and fails if repeated.
 */
package com.belvitia.xinhai.user.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UserDeliveryActivity_ViewBinding implements Unbinder {
  private UserDeliveryActivity target;

  /**
   * The add view, kept so unbind can remove its click listener.
   */
  private View view2131297187;

  public UserDeliveryActivity_ViewBinding(UserDeliveryActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserDeliveryActivity_ViewBinding(final UserDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.deliveryContent = Utils.findRequiredViewAsType(source, R.id.rv_user_delivery, "field 'deliveryContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_add_delivery, "method 'addDelivery'");
    view2131297187 = view;
    // Debounced so a double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDelivery();
      }
    });
  }

  @Override
  public void unbind() {
    UserDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryContent = null;

    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}
