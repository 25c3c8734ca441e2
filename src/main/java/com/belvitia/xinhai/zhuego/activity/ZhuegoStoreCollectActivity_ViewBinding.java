/*
 * Binds ZhuegoStoreCollectActivity's actionText to the title bar's right-hand text view and clears
 * it on unbind; it attaches no click listener because init sets one.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ZhuegoStoreCollectActivity_ViewBinding implements Unbinder {
  private ZhuegoStoreCollectActivity target;

  @UiThread
  public ZhuegoStoreCollectActivity_ViewBinding(ZhuegoStoreCollectActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuegoStoreCollectActivity_ViewBinding(ZhuegoStoreCollectActivity target, View source) {
    this.target = target;

    // Throws if tv_common_right_text is missing or is not a TextView.
    target.actionText = Utils.findRequiredViewAsType(source, R.id.tv_common_right_text, "field 'actionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuegoStoreCollectActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionText = null;
  }
}
