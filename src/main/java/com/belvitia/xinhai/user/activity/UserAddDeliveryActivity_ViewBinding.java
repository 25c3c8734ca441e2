/*
 * Attaches the delivery form's views to UserAddDeliveryActivity. The area TextView doubles as a
 * button that opens the area picker, and a separate submit view calls submit. unbind clears the
 * fields and both listeners, and may be called only once.
 */
package com.belvitia.xinhai.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UserAddDeliveryActivity_ViewBinding implements Unbinder {
  private UserAddDeliveryActivity target;

  /**
   * The area view, kept so unbind can remove its listener.
   */
  private View view2131297041;

  /**
   * The submit view, kept for the same reason.
   */
  private View view2131296324;

  public UserAddDeliveryActivity_ViewBinding(UserAddDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAddDeliveryActivity_ViewBinding(final UserAddDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // The area view is looked up once and serves as both the areaView field and the selectArea
    // click target, so one id covers both bindings.
    view = Utils.findRequiredView(source, R.id.tv_add_delivery_select_area, "field 'areaView' and method 'selectArea'");
    // castView throws if the view found is not a TextView.
    target.areaView = Utils.castView(view, R.id.tv_add_delivery_select_area, "field 'areaView'", TextView.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.et_add_delivery_name, "field 'nameView'", EditText.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.et_add_delivery_mobile, "field 'mobileView'", EditText.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.et_add_delivery_address, "field 'addressView'", EditText.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.cb_add_delivery_default, "field 'defaultView'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_add_delivery_submit, "method 'submit'");
    view2131296324 = view;
    // Debounced so a quick double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    UserAddDeliveryActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaView = null;
    target.nameView = null;
    target.mobileView = null;
    target.addressView = null;
    target.defaultView = null;

    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
