/*
 * Binds PayCardActivity's six form widgets, from the decor view or from a given root,
 * type-checking each one. It attaches debounced click listeners to the area field, which calls
 * selectAreaName, and to the submit button, which calls submit. Both clickable views are kept in
 * fields so unbind can remove their listeners after clearing the activity's fields. unbind works
 * once and throws if repeated.
 */
package com.belvitia.xinhai.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class PayCardActivity_ViewBinding implements Unbinder {
  private PayCardActivity target;

  private View view2131296312;

  private View view2131296860;

  /**
   * Uses the window's decor view as the root, so the content view must already be set;
   * PayCardActivity binds after setContentView.
   */
  public PayCardActivity_ViewBinding(PayCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCardActivity_ViewBinding(final PayCardActivity target, View source) {
    this.target = target;

    View view;
    target.bankNameView = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankNameView'", EditText.class);
    // The area view is both a field and a click target, so it is found untyped, cast to TextView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.areaName, "field 'areaNameView' and method 'selectAreaName'");
    target.areaNameView = Utils.castView(view, R.id.areaName, "field 'areaNameView'", TextView.class);
    view2131296312 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAreaName();
      }
    });
    target.bankAddressView = Utils.findRequiredViewAsType(source, R.id.bankAddress, "field 'bankAddressView'", EditText.class);
    target.masterView = Utils.findRequiredViewAsType(source, R.id.master, "field 'masterView'", EditText.class);
    target.accountsView = Utils.findRequiredViewAsType(source, R.id.accounts, "field 'accountsView'", EditText.class);
    // Like the area view, the submit button serves as both a field and a click target, and it
    // carries the mode tag that submit reads.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PayCardActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameView = null;
    target.areaNameView = null;
    target.bankAddressView = null;
    target.masterView = null;
    target.accountsView = null;
    target.submit = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
