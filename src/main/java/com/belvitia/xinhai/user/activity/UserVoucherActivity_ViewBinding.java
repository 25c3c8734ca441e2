/*
 * Connects the annotated views and click methods of UserVoucherActivity. The constructor finds the
 * title layout, list and both radio buttons in a view tree and stores them in the activity. It
 * then attaches debounced click listeners that call unusedClick and expiredClick. unbind clears
 * those fields and listeners and can run only once, since a second call throws.
 */
package com.belvitia.xinhai.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.PageListView;

public class UserVoucherActivity_ViewBinding implements Unbinder {
  private UserVoucherActivity target;

  /**
   * Each radio button is kept here so that unbind can detach its listener from the same view.
   */
  private View view2131296725;

  private View view2131296724;

  public UserVoucherActivity_ViewBinding(UserVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserVoucherActivity_ViewBinding(final UserVoucherActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the view is missing or has another
    // type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_voucher_title, "field 'titleLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PageListView.class);
    // Each radio button is found once and used both as the activity field and as the click source.
    view = Utils.findRequiredView(source, R.id.rb_user_voucher_unused, "field 'unusedView' and method 'unusedClick'");
    target.unusedView = Utils.castView(view, R.id.rb_user_voucher_unused, "field 'unusedView'", RadioButton.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unusedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_user_voucher_expired, "field 'expiredView' and method 'expiredClick'");
    target.expiredView = Utils.castView(view, R.id.rb_user_voucher_expired, "field 'expiredView'", RadioButton.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expiredClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserVoucherActivity target = this.target;
    // Since target is nulled on the first call, calling unbind again throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.listView = null;
    target.unusedView = null;
    target.expiredView = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
