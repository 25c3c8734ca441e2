/*
 * Connects the annotated views and the click method of UserUpdateUsernameActivity. The constructor
 * finds them in a view tree and writes them into the activity's fields; unbind clears them again.
 * The one-argument constructor uses the activity window's decor view as that tree.
 */
package com.belvitia.xinhai.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UserUpdateUsernameActivity_ViewBinding implements Unbinder {
  private UserUpdateUsernameActivity target;

  /**
   * Kept so that unbind can remove the listener from the same button.
   */
  private View view2131297048;

  public UserUpdateUsernameActivity_ViewBinding(UserUpdateUsernameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserUpdateUsernameActivity_ViewBinding(final UserUpdateUsernameActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvYourName = Utils.findRequiredViewAsType(source, R.id.tv_your_newname, "field 'tvYourName'", TextView.class);
    // The button is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_click_button, "field 'tvClickButton' and method 'setUsername'");
    target.tvClickButton = Utils.castView(view, R.id.tv_click_button, "field 'tvClickButton'", Button.class);
    view2131297048 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive together before calling
    // setUsername.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUsername();
      }
    });
  }

  @Override
  public void unbind() {
    UserUpdateUsernameActivity target = this.target;
    // Since target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYourName = null;
    target.tvClickButton = null;

    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
