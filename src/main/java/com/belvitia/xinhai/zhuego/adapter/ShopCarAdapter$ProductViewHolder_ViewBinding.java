/*
 * Wires a shop-cart product row by finding its checkbox, thumbnail, title, price and quantity
 * views and assigning them to the holder. Checkbox clicks go to statueClick, and clicks on the
 * thumbnail or title go to showProductDetail with the tapped view. The three clickable views are
 * kept so that unbind can detach their listeners and drop every reference. A repeat unbind throws.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.NumberView;

public class ShopCarAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.ProductViewHolder target;

  /**
   * Only views that got a click handler are remembered, so unbind can remove the listeners set in
   * the constructor.
   */
  private View checkClickView;
  private View thumbClickView;
  private View titleClickView;

  public ShopCarAdapter$ProductViewHolder_ViewBinding(final ShopCarAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the row layout,
    // and castView checks the view type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.rb_zhuego_product_check, "field 'checkView' and method 'statueClick'");
    target.checkView = Utils.castView(view, R.id.rb_zhuego_product_check, "field 'checkView'", CheckBox.class);
    checkClickView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap does not flip the check state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuego_product_thumb, "field 'thumbView' and method 'showProductDetail'");
    target.thumbView = Utils.castView(view, R.id.iv_zhuego_product_thumb, "field 'thumbView'", SimpleDraweeView.class);
    thumbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuego_product_title, "field 'titleView' and method 'showProductDetail'");
    target.titleView = Utils.castView(view, R.id.tv_zhuego_product_title, "field 'titleView'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductDetail(p0);
      }
    });
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_price, "field 'priceView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.nv_shop_car_number, "field 'numberView'", NumberView.class);
  }

  @Override
  public void unbind() {
    ShopCarAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkView = null;
    target.thumbView = null;
    target.titleView = null;
    target.priceView = null;
    target.numberView = null;

    checkClickView.setOnClickListener(null);
    checkClickView = null;
    thumbClickView.setOnClickListener(null);
    thumbClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
  }
}
