/*
 * Binds a CommentDialog by assigning its noDialog field and attaching debounced listeners that
 * call buttonCancel and submit. The cancel and submit views are kept in fields. unbind clears the
 * field and both listeners, and it can run only once.
 */
package com.belvitia.xinhai.zhuego.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View view2131296360;

  private View view2131296860;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    // Also checks that the found view is a RadioButton and throws if it is missing or of another
    // type.
    target.noDialog = Utils.findRequiredViewAsType(source, R.id.noDialog, "field 'noDialog'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'buttonCancel'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled at once while the method still clears noDialog on the
    // same target.
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDialog = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
