/*
 * Binds ZhuegoShopActivity's views and click handlers to its layout and undoes this on unbind. The
 * constructor looks up each required view in source, assigns it to the activity's package-private
 * fields, and attaches debouncing click listeners that forward to collectStore, search, close and
 * showFragment(View). The four tab buttons are also gathered into radioButtonList in the order
 * index, product, coupons, introduction. The views that carry listeners are kept in fields so
 * unbind can detach them, and unbind works only once.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuegoShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ZhuegoShopActivity target;

  /**
   * The views that carry click listeners, kept only so unbind can detach them.
   */
  private View view2131297238;

  private View view2131296430;

  private View view2131296814;

  private View view2131296727;

  private View view2131296730;

  private View view2131296728;

  private View view2131296729;

  @UiThread
  public ZhuegoShopActivity_ViewBinding(ZhuegoShopActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuegoShopActivity_ViewBinding(final ZhuegoShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.shopLogoView = Utils.findRequiredViewAsType(source, R.id.iv_zhuego_shop_ico, "field 'shopLogoView'", SimpleDraweeView.class);
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_shop_name, "field 'shopNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuego_shop_favorite, "field 'favoriteView' and method 'collectStore'");
    target.favoriteView = Utils.castView(view, R.id.tv_zhuego_shop_favorite, "field 'favoriteView'", TextView.class);
    view2131297238 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
    // rapid taps do not call collectStore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectStore();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_shop_search, "field 'searchView' and method 'search'");
    target.searchView = Utils.castView(view, R.id.et_shop_search, "field 'searchView'", TextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and search casts it to TextView to read its text.
        target.search(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_close_btn, "method 'close'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhuego_shop, "method 'showFragment'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tab buttons call the same showFragment(View), which switches on the id of p0.
        target.showFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhuego_shop_product, "method 'showFragment'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhuego_shop_coupons, "method 'showFragment'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhuego_shop_introduction, "method 'showFragment'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFragment(p0);
      }
    });
    // This order sets the list indices 1 to 3 that ZhuegoShopActivity uses for the product,
    // coupons and introduction buttons.
    target.radioButtonList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rb_zhuego_shop, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_zhuego_shop_product, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_zhuego_shop_coupons, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_zhuego_shop_introduction, "field 'radioButtonList'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuegoShopActivity target = this.target;
    // A second unbind fails here instead of clearing the fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopLogoView = null;
    target.shopNameView = null;
    target.favoriteView = null;
    target.refreshLayout = null;
    target.searchView = null;
    target.radioButtonList = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
