/*
 * Wires ShopIndexFragment's recycler view, its three advertising images and its "more" click
 * handler, and undoes all of it on unbind.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class ShopIndexFragment_ViewBinding implements Unbinder {
  private ShopIndexFragment target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View view2131297161;

  public ShopIndexFragment_ViewBinding(final ShopIndexFragment target, View source) {
    this.target = target;

    View view;
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_shop_recommend, "field 'recommendView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_main_more, "method 'moreClick'");
    view2131297161 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to moreClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    // List order sets the indices showShopAdvertising relies on: 0 is advertising_1 (big image), 1
    // and 2 are the left and right images.
    target.advertisingViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_shop_advertising_1, "field 'advertisingViews'", SimpleDraweeView.class),
            Utils.<SimpleDraweeView>findRequiredViewAsType(source, R.id.sdv_zhuego_shop_advertising_2, "field 'advertisingViews'", SimpleDraweeView.class),
            Utils.<SimpleDraweeView>findRequiredViewAsType(source, R.id.sdv_zhuego_shop_advertising_3, "field 'advertisingViews'", SimpleDraweeView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendView = null;
    target.advertisingViews = null;

    // Clearing the listener drops the view's reference to the fragment through the anonymous
    // class.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
  }
}
