/*
 * Binds a shop-cart header row by finding the shop-name TextView and the selection RadioButton and
 * assigning them to the holder. Title clicks go to showShop and button clicks go to statueClick,
 * and both get the clicked view. unbind nulls both fields, removes both listeners and throws on a
 * second call.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ShopCarAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.TopViewHolder target;

  private View titleClickView;
  private View statueClickView;

  public ShopCarAdapter$TopViewHolder_ViewBinding(final ShopCarAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shop_car_title, "field 'titleView' and method 'showShop'");
    target.titleView = Utils.castView(view, R.id.tv_shop_car_title, "field 'titleView'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shop_car_statue, "field 'statueView' and method 'statueClick'");
    target.statueView = Utils.castView(view, R.id.rb_shop_car_statue, "field 'statueView'", RadioButton.class);
    statueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statueClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.statueView = null;

    // The anonymous handlers capture target, so removing them keeps the views from holding the
    // holder.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    statueClickView.setOnClickListener(null);
    statueClickView = null;
  }
}
