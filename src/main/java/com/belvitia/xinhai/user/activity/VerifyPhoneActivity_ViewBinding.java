/*
 * Connects the annotated fields and click methods of VerifyPhoneActivity. The code input, phone
 * label and code button are written into the activity. Debounced listeners on the code button, the
 * sms-failed view and the submit button call getCode, sendSmsFailed and submit. unbind nulls the
 * three fields, removes the three listeners and throws if called again.
 */
package com.belvitia.xinhai.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * One field per clicked view, kept so that unbind can remove each listener.
   */
  private View view2131296466;

  private View view2131296827;

  private View view2131296342;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.codeView = Utils.findRequiredViewAsType(source, R.id.et_binding_code, "field 'codeView'", EditText.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhoneView'", TextView.class);
    // The code button is found once and serves both as the getCodeView field and as the click
    // source for getCode.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCodeView' and method 'getCode'");
    target.getCodeView = Utils.castView(view, R.id.getCode, "field 'getCodeView'", TextView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // The sms-failed and submit views are only clicked and never stored in the activity, so these
    // binding fields hold the only references to them.
    view = Utils.findRequiredView(source, R.id.send_sms_failed, "method 'sendSmsFailed'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsFailed();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'submit'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // Since target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.userPhoneView = null;
    target.getCodeView = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
