/*
 * Wires a ProductHolder to the views of one inflated row. The constructor looks up each required
 * view by id, casts it, and stores it in the holder's fields. It also attaches click listeners to
 * the left and right product containers that forward to the holder's onLeftClick and onRightClick.
 * Those two containers are kept here as well, so unbind can detach their listeners. unbind may run
 * only once; it nulls the holder's view fields and removes the listeners.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class SearchProductAdapter$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private SearchProductAdapter.ProductHolder target;

  private View view2131296558;

  private View view2131296557;

  public SearchProductAdapter$ProductHolder_ViewBinding(
      final SearchProductAdapter.ProductHolder target, View source) {
    this.target = target;

    View view;
    target.thumb = Utils.findRequiredViewAsType(source, R.id.sdv_search_product_thumb, "field 'thumb'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_price, "field 'price'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.tv_search_product_sale, "field 'sale'", TextView.class);
    target.thumb2 = Utils.findRequiredViewAsType(source, R.id.sdv_search_product_thumb2, "field 'thumb2'", SimpleDraweeView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_title2, "field 'title2'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_price2, "field 'price2'", TextView.class);
    target.sale2 = Utils.findRequiredViewAsType(source, R.id.tv_search_product_sale2, "field 'sale2'", TextView.class);
    target.productAll = Utils.findRequiredViewAsType(source, R.id.rb_product_all, "field 'productAll'", CheckBox.class);
    target.productAllTwo = Utils.findRequiredViewAsType(source, R.id.rb_product_all_1, "field 'productAllTwo'", CheckBox.class);
    // The right container is both a holder field and a click target, so it is looked up once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_search_right_product, "field 'rightProduct' and method 'onRightClick'");
    target.rightProduct = Utils.castView(view, R.id.ll_search_right_product, "field 'rightProduct'", LinearLayout.class);
    view2131296558 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onRightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRightClick(clicked);
      }
    });
    // The left container is only a click target, so it is kept here and not stored on the holder.
    view = Utils.findRequiredView(source, R.id.ll_search_left_product, "method 'onLeftClick'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLeftClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductAdapter.ProductHolder target = this.target;
    // target is cleared first, so any later call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
    target.price = null;
    target.sale = null;
    target.thumb2 = null;
    target.title2 = null;
    target.price2 = null;
    target.sale2 = null;
    target.productAll = null;
    target.productAllTwo = null;
    target.rightProduct = null;

    // Listeners are removed through the stored views because the holder has no field for the left
    // container.
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
