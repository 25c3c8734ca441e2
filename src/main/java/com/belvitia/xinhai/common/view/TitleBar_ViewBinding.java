/*
 * Binds a TitleBar's child views from a source view. It looks up the left image, title text, right
 * image and right text by id and stores them on the target's fields. Clicks on the left image call
 * the target's finish method through a debouncing listener. unbind clears those fields and removes
 * that listener, and a second call throws.
 */
package com.belvitia.xinhai.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  private View view7f0901ed;

  public TitleBar_ViewBinding(TitleBar target) {
    this(target, target);
  }

  /**
   * Each required lookup throws if its id is absent from source or has the wrong view type, so the
   * layout must hold all four views.
   */
  public TitleBar_ViewBinding(final TitleBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_left, "field 'leftImage' and method 'finish'");
    target.leftImage = Utils.castView(view, R.id.iv_common_left, "field 'leftImage'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_common_text, "field 'textView'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_common_right_text, "field 'rightText'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.textView = null;
    target.rightImage = null;
    target.rightText = null;

    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
