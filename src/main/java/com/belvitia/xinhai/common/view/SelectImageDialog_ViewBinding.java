/*
 * Wires the dialog's three buttons to its clickCancel, choosePhoto and takePhoto methods and
 * undoes that wiring in unbind. Each button is looked up under the given root view, kept in a
 * field, and given a debounced click listener that calls the dialog. unbind clears the listeners
 * and references and may run only once.
 */
package com.belvitia.xinhai.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class SelectImageDialog_ViewBinding implements Unbinder {
  private SelectImageDialog target;

  private View view2131296360;

  private View view2131296379;

  private View view2131296869;

  @UiThread
  public SelectImageDialog_ViewBinding(SelectImageDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectImageDialog_ViewBinding(final SelectImageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancel'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.choosePhoto, "method 'choosePhoto'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'takePhoto'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
