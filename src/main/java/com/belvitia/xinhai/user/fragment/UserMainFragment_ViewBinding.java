/*
 * Links UserMainFragment to its layout. The constructor looks up each required view by id, casts
 * the seven displayed views into the fragment's fields, and attaches a debouncing click listener
 * that calls the matching handler on the fragment. Each clickable view is also kept here so that
 * unbind can detach its listener. unbind clears the fragment fields and all listeners once; a
 * second call throws.
 */
package com.belvitia.xinhai.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class UserMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  private UserMainFragment target;

  /**
   * This and the following view fields exist only so unbind can remove their click listeners.
   */
  private View tvUserMainNameView;

  private View sdvUserMainAvatarView;

  private View ivUserMainNoPayView;

  private View ivUserMainNoDeliveryView;

  private View ivUserMainNoGetView;

  private View ivUserMainEvalutesView;

  private View ivUserMainShopCarView;

  private View userSettingMangerView;

  private View ivUserMainAftermarketView;

  private View llUserMainWalletView;

  private View llUserMainCollectionView;

  private View llUserMainRaiseView;

  private View llUserMainCollectionBrandView;

  private View kefuView;

  private View llFragmentUserCouponView;

  private View tvUserMainAllOrderView;

  private View ivUserMainAllOrderView;

  private View tvUserManagerView;

  /**
   * source is the fragment's inflated root. findRequiredView fails with the quoted description
   * when an id is missing from the layout, so every id below must exist in fragement_user_main.
   */
  public UserMainFragment_ViewBinding(final UserMainFragment target, View source) {
    this.target = target;

    View view;
    // The name text calls goLogin, so it acts only while the user is logged out.
    view = Utils.findRequiredView(source, R.id.tv_user_main_name, "field 'nameView' and method 'goLogin'");
    // castView fails with the quoted description if the view is not of the requested class.
    target.nameView = Utils.castView(view, R.id.tv_user_main_name, "field 'nameView'", TextView.class);
    tvUserMainNameView = view;
    // The debouncing listener drops a click that arrives right after another handled one, so a
    // double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_user_main_avatar, "field 'avatarView' and method 'avatarToLogin'");
    target.avatarView = Utils.castView(view, R.id.sdv_user_main_avatar, "field 'avatarView'", SimpleDraweeView.class);
    sdvUserMainAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarToLogin();
      }
    });
    // The unpaid-orders button is the only binding that passes the clicked view on to its handler.
    view = Utils.findRequiredView(source, R.id.iv_user_main_no_pay, "field 'noPayView' and method 'nothingClick'");
    target.noPayView = Utils.castView(view, R.id.iv_user_main_no_pay, "field 'noPayView'", Button.class);
    ivUserMainNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nothingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_main_no_delivery, "field 'noDeliveryView' and method 'noDeliveryClick'");
    target.noDeliveryView = Utils.castView(view, R.id.iv_user_main_no_delivery, "field 'noDeliveryView'", Button.class);
    ivUserMainNoDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noDeliveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_main_no_get, "field 'noGetView' and method 'noGetClick'");
    target.noGetView = Utils.castView(view, R.id.iv_user_main_no_get, "field 'noGetView'", Button.class);
    ivUserMainNoGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noGetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_main_evalutes, "field 'evalutesView' and method 'evalutesClick'");
    target.evalutesView = Utils.castView(view, R.id.iv_user_main_evalutes, "field 'evalutesView'", Button.class);
    ivUserMainEvalutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evalutesClick();
      }
    });
    // The cart button is both a badge target in showCount and the entry to the cart screen.
    view = Utils.findRequiredView(source, R.id.iv_user_main_shop_car, "field 'shopCarView' and method 'goShopCar'");
    target.shopCarView = Utils.castView(view, R.id.iv_user_main_shop_car, "field 'shopCarView'", Button.class);
    ivUserMainShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShopCar();
      }
    });
    // From here on the views get click listeners only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.userSettingManger, "method 'goUserSettingManger'");
    userSettingMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserSettingManger();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_main_aftermarket, "method 'aftermarketClick'");
    ivUserMainAftermarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aftermarketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_main_wallet, "method 'getWallet'");
    llUserMainWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_main_collection, "method 'goCollection'");
    llUserMainCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_main_raise, "method 'goRaise'");
    llUserMainRaiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRaise();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_main_collection_brand, "method 'goCollectionBrand'");
    llUserMainCollectionBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCollectionBrand();
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'kefu'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_user_coupon, "method 'goCoupon'");
    llFragmentUserCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCoupon();
      }
    });
    // The all-orders text and the all-orders image both call goAllOrder.
    view = Utils.findRequiredView(source, R.id.tv_user_main_all_order, "method 'goAllOrder'");
    tvUserMainAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllOrder();
      }
    });
    // Second view bound to goAllOrder, so either tap opens the full order list.
    view = Utils.findRequiredView(source, R.id.iv_user_main_all_order, "method 'goAllOrder'");
    ivUserMainAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllOrder();
      }
    });
    // The user-manager text checks the cached login flag, while the avatar reaches the same screen
    // through avatarToLogin's direct check.
    view = Utils.findRequiredView(source, R.id.tv_user_manager, "method 'goUserManager'");
    tvUserManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserManager();
      }
    });
  }

  @Override
  public void unbind() {
    UserMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so fragment methods that use them, such as
    // initResume and showCount, must not run after unbind.
    target.nameView = null;
    target.avatarView = null;
    target.noPayView = null;
    target.noDeliveryView = null;
    target.noGetView = null;
    target.evalutesView = null;
    target.shopCarView = null;

    // Each listener is removed and its view dropped, so the views no longer reach the fragment
    // through these listeners.
    tvUserMainNameView.setOnClickListener(null);
    tvUserMainNameView = null;
    sdvUserMainAvatarView.setOnClickListener(null);
    sdvUserMainAvatarView = null;
    ivUserMainNoPayView.setOnClickListener(null);
    ivUserMainNoPayView = null;
    ivUserMainNoDeliveryView.setOnClickListener(null);
    ivUserMainNoDeliveryView = null;
    ivUserMainNoGetView.setOnClickListener(null);
    ivUserMainNoGetView = null;
    ivUserMainEvalutesView.setOnClickListener(null);
    ivUserMainEvalutesView = null;
    ivUserMainShopCarView.setOnClickListener(null);
    ivUserMainShopCarView = null;
    userSettingMangerView.setOnClickListener(null);
    userSettingMangerView = null;
    ivUserMainAftermarketView.setOnClickListener(null);
    ivUserMainAftermarketView = null;
    llUserMainWalletView.setOnClickListener(null);
    llUserMainWalletView = null;
    llUserMainCollectionView.setOnClickListener(null);
    llUserMainCollectionView = null;
    llUserMainRaiseView.setOnClickListener(null);
    llUserMainRaiseView = null;
    llUserMainCollectionBrandView.setOnClickListener(null);
    llUserMainCollectionBrandView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    llFragmentUserCouponView.setOnClickListener(null);
    llFragmentUserCouponView = null;
    tvUserMainAllOrderView.setOnClickListener(null);
    tvUserMainAllOrderView = null;
    ivUserMainAllOrderView.setOnClickListener(null);
    ivUserMainAllOrderView = null;
    tvUserManagerView.setOnClickListener(null);
    tvUserManagerView = null;
  }
}
