package com.belvitia.xinhai.zhuego.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

/**
 * Binds ZhuegoBrandFragment's brand RecyclerView from the inflated view when constructed, and
 * nulls it on unbind. Construction throws if the id is missing or is not a RecyclerView.
 */
public class ZhuegoBrandFragment_ViewBinding implements Unbinder {
  private ZhuegoBrandFragment target;

  public ZhuegoBrandFragment_ViewBinding(ZhuegoBrandFragment target, View source) {
    this.target = target;

    target.brandContent = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_brand_content, "field 'brandContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuegoBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes a second unbind throw instead of repeating.
    this.target = null;

    target.brandContent = null;
  }
}
