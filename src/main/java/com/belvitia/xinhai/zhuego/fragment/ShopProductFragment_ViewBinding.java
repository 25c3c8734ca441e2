/*
 * Binds ShopProductFragment's product grid and its sales, price and category buttons, routes their
 * clicks to sortSale, sortPrice and selectShopCategory, and detaches everything on unbind.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ShopProductFragment_ViewBinding implements Unbinder {
  private ShopProductFragment target;

  private View view2131296846;

  private View view2131296845;

  private View view2131296844;

  public ShopProductFragment_ViewBinding(final ShopProductFragment target, View source) {
    this.target = target;

    View view;
    target.productListView = Utils.findRequiredViewAsType(source, R.id.rv_shop_product_all, "field 'productListView'", RecyclerView.class);
    // Each button serves as both a bound field and a click target, so it is looked up once and
    // then type-checked by castView.
    view = Utils.findRequiredView(source, R.id.sortSale, "field 'saleView' and method 'sortSale'");
    target.saleView = Utils.castView(view, R.id.sortSale, "field 'saleView'", Button.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so sortSale can read and update its tag.
        target.sortSale(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortPrice, "field 'priceView' and method 'sortPrice'");
    target.priceView = Utils.castView(view, R.id.sortPrice, "field 'priceView'", Button.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortPrice(p0);
      }
    });
    // The category button is also kept as a field because resetData changes its text color.
    view = Utils.findRequiredView(source, R.id.sortCategory, "field 'sortCategory' and method 'selectShopCategory'");
    target.sortCategory = Utils.castView(view, R.id.sortCategory, "field 'sortCategory'", Button.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShopCategory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductFragment target = this.target;
    // Unbinding is one-shot; a second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListView = null;
    target.saleView = null;
    target.priceView = null;
    target.sortCategory = null;

    // Detaching all three listeners keeps the buttons from holding the fragment after unbind.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
