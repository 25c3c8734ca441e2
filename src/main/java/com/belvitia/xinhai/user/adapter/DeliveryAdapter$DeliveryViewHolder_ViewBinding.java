/*
 * Binds a DeliveryViewHolder to its row view. The constructor looks up the three text fields and
 * the default radio button by id, then hooks click handlers onto the radio button, the update view
 * and the delete view. Each clicked view is kept in a field so unbind can detach its listener
 * later. unbind clears the holder's fields and listeners, and it may run only once: a second call
 * throws IllegalStateException.
 */
package com.belvitia.xinhai.user.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class DeliveryAdapter$DeliveryViewHolder_ViewBinding implements Unbinder {
  private DeliveryAdapter.DeliveryViewHolder target;

  private View view2131296718;

  private View view2131297194;

  private View view2131297191;

  public DeliveryAdapter$DeliveryViewHolder_ViewBinding(DeliveryAdapter.DeliveryViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_user_delivery_name, "field 'nameView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_user_delivery_phone, "field 'phoneView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_user_delivery_address, "field 'addressView'", TextView.class);
    // The radio button is both a bound field and a click target. It is looked up once as a plain
    // View, cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.rb_user_delivery_default, "field 'defaultView' and method 'selectDefault'");
    target.defaultView = Utils.castView(view, R.id.rb_user_delivery_default, "field 'defaultView'", RadioButton.class);
    view2131296718 = view;
    // DebouncingOnClickListener filters repeated clicks and then calls doClick, which hands the
    // clicked view to the holder's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDefault(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_delivery_update, "method 'updateClick'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_delivery_delete, "method 'deleteClick'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryAdapter.DeliveryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above rejects any later call.
    this.target = null;

    target.nameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.defaultView = null;

    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
