/*
 * Connects LoginActivity to its layout. Each required view is looked up in the source view, cast
 * into the matching v* field where there is one, and given a debounced click listener that calls
 * the activity's handler. References to the clicked views are kept so that unbind can detach the
 * listeners and null the fields again. Unbind may run only once, because the target is cleared
 * first and a second call fails.
 */
package com.belvitia.xinhai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View getCodeView;
  private View togglePwdView;
  private View actionView;
  private View registerView;
  private View loginView;
  private View qqLoginView;
  private View wechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or has
    // another type, so a layout change shows up at bind time.
    target.vUserPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'vUserPhone'", EditText.class);
    target.vUserPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'vUserPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login_verification_code, "field 'vGetCode' and method 'getCode'");
    target.vGetCode = Utils.castView(view, R.id.bt_login_verification_code, "field 'vGetCode'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores a quick second click, so a double tap does not run getCode
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_use_pwd, "field 'vToggle' and method 'toggle'");
    target.vToggle = Utils.castView(view, R.id.tv_login_use_pwd, "field 'vToggle'", TextView.class);
    togglePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_action, "field 'vAction' and method 'action'");
    target.vAction = Utils.castView(view, R.id.tv_login_action, "field 'vAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    // The register link and the login and third-party buttons bind only a click method, so no
    // field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_common_right_text, "method 'goRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'qqLogin'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechate_login, "method 'wechatLogin'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read and cleared first, so a second unbind throws instead of running over null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vUserPhone = null;
    target.vUserPassword = null;
    target.vGetCode = null;
    target.vToggle = null;
    target.vAction = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    togglePwdView.setOnClickListener(null);
    togglePwdView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
