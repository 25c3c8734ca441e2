/*
 * Ties a product row holder to its layout by storing the thumbnail, title and price views found by
 * id in the holder's fields, and nulls them again in unbind. No listeners are attached, so unbind
 * only clears fields. Calling unbind a second time throws.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

/**
 * Unbinder
 */
public class ConfirmOrderAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.ProductViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$ProductViewHolder_ViewBinding(ConfirmOrderAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type fails here with the quoted field name in the message.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.iv_zhuego_product_thumb, "field 'thumbView'", SimpleDraweeView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_product_title, "field 'titleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_price, "field 'priceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.ProductViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbView = null;
    target.titleView = null;
    target.priceView = null;
  }
}
