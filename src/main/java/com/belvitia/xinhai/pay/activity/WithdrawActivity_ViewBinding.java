/*
 * Connects WithdrawActivity's view fields and click handlers to its layout, and undoes this on
 * unbind. The constructor looks up four required views by id and writes them straight into the
 * activity's package-visible fields. It also wires the goBindCard and submit buttons to the
 * matching activity methods. unbind clears those fields and detaches both listeners.
 */
package com.belvitia.xinhai.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View goBindCardView;

  private View submitView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The search starts at the window's decor view, so the content view must already be set.
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.withdrawView = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'withdrawView'", LinearLayout.class);
    target.noCardView = Utils.findRequiredViewAsType(source, R.id.ll_no_card, "field 'noCardView'", LinearLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goBindCard, "method 'goBindCard'");
    // Both button references are kept so that unbind can remove their listeners.
    goBindCardView = view;
    // A debouncing listener drops clicks that arrive in quick succession, which guards submit
    // against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBindCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawView = null;
    target.noCardView = null;
    target.bankName = null;
    target.amount = null;

    goBindCardView.setOnClickListener(null);
    goBindCardView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
