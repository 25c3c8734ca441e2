/*
 * Binds the password-update screen's two EditText fields and its message TextView into
 * UpdatePasswordActivity, and routes taps on the submit view to its submit method. unbind reverses
 * this and may run only once.
 */
package com.belvitia.xinhai.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131296860;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Given only an activity, views are looked up under its window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the quoted text names the field
    // in that error.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editAgain = Utils.findRequiredViewAsType(source, R.id.edit_again, "field 'editAgain'", EditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131296860 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.editAgain = null;
    target.msg = null;

    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
