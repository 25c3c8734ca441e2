/*
 * Binds a ShopVoucherFragment's image, text and recycler views to their ids in the given view when
 * constructed, and clears those fields again on unbind. The source view must contain all three ids
 * with matching view types. Unbind works once; a second call throws.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ShopVoucherFragment_ViewBinding implements Unbinder {
  private ShopVoucherFragment target;

  public ShopVoucherFragment_ViewBinding(ShopVoucherFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view is another
    // type. The quoted field name is only used in that error message.
    target.noImgView = Utils.findRequiredViewAsType(source, R.id.iv_shop_voucher_no, "field 'noImgView'", ImageView.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.tv_shop_voucher_no, "field 'noTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind hit the check above
    // instead of running twice.
    this.target = null;

    target.noImgView = null;
    target.noTextView = null;
    target.recyclerView = null;
  }
}
