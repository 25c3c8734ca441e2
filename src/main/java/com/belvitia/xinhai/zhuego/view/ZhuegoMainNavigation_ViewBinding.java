/*
 * Connects `ZhuegoMainNavigation` to its inflated children. The constructor looks up four row
 * `LinearLayout`s by id and stores them, in order, as the target's `layouts` list. `unbind` clears
 * that list and drops the target, so calling `unbind` a second time throws.
 */
package com.belvitia.xinhai.zhuego.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ZhuegoMainNavigation_ViewBinding implements Unbinder {
  private ZhuegoMainNavigation target;

  public ZhuegoMainNavigation_ViewBinding(ZhuegoMainNavigation target) {
    // The one-argument form uses the view itself as the root for id lookups.
    this(target, target);
  }

  public ZhuegoMainNavigation_ViewBinding(ZhuegoMainNavigation target, View source) {
    this.target = target;

    // List order follows ids 1 to 4, which is the row indexing `showNavigation` relies on; a
    // missing view, or one that is not a `LinearLayout`, makes the lookup fail here.
    target.layouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_zhuego_main_navigation_1, "field 'layouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_zhuego_main_navigation_2, "field 'layouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_zhuego_main_navigation_3, "field 'layouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_zhuego_main_navigation_4, "field 'layouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    ZhuegoMainNavigation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layouts = null;
  }
}
