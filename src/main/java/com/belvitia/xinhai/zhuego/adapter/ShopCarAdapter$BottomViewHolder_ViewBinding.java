/*
 * Finds the subtotal TextView in a shop-cart footer row and assigns it to the holder. unbind
 * clears that reference and throws if it is called a second time.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ShopCarAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.BottomViewHolder target;

  public ShopCarAdapter$BottomViewHolder_ViewBinding(ShopCarAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    target.sumView = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_sum, "field 'sumView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCarAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sumView = null;
  }
}
