/*
 * Connects a ZhuegoMainViewHolder to the views under a root view, and later disconnects it,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id and stores
 * it in the holder's fields. It also attaches debouncing click listeners that forward to the
 * holder's brandClick, cheapClick, thematicClick, search or goShopCar method, keeping each clicked
 * view in its own field so unbind can reach it. The brand, cheap and thematic image views are
 * looked up twice, as click targets and as list entries, so one view object sits in both places.
 * unbind may run only once.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.CycleViewPager;
import com.belvitia.xinhai.zhuego.view.ZhuegoMainNavigation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZhuegoMainFragment$ZhuegoMainViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled by unbind, so null means the
   * bindings were already cleared and a second unbind throws.
   */
  private ZhuegoMainFragment.ZhuegoMainViewHolder target;

  /**
   * Clicked views are kept one per field, not in the holder, because unbind must remove the
   * listeners it set. Each field pairs with the id looked up where it is assigned; this one holds
   * sdv_zhuego_main_brand_1.
   */
  private View view2131296791;

  private View view2131296792;

  private View view2131296793;

  private View view2131296794;

  private View view2131296795;

  private View view2131296796;

  private View view2131296797;

  private View view2131296798;

  private View view2131296799;

  private View view2131296800;

  private View view2131296801;

  private View view2131296802;

  private View view2131296804;

  private View view2131296805;

  private View view2131296806;

  /**
   * Holds the search view. Its listener calls the holder's search() without passing the clicked
   * view.
   */
  private View view2131297225;

  /**
   * Holds the shopCar view, whose listener calls goShopCar().
   */
  private View view2131296829;

  /**
   * Must run on the UI thread, as the annotation states; source is the root whose subtree holds
   * every id below. If an id is missing, or a view has the wrong class, Utils throws
   * IllegalStateException with the quoted field or method text in its message. A layout lacking
   * any of these views therefore fails here rather than later.
   */
  @UiThread
  public ZhuegoMainFragment$ZhuegoMainViewHolder_ViewBinding(final ZhuegoMainFragment.ZhuegoMainViewHolder target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, copied into its field, then
    // given its listener.
    View view;
    // These fifteen views are only stored in the holder and get no listener.
    target.advertisingView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_main_advertising, "field 'advertisingView'", CycleViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.mi_fragment_main_advertising, "field 'indicatorView'", MagicIndicator.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.mv_zhuego_main_navigation, "field 'navigationView'", ZhuegoMainNavigation.class);
    target.newsFlipper = Utils.findRequiredViewAsType(source, R.id.vf_zhuego_main_news, "field 'newsFlipper'", ViewFlipper.class);
    target.loveBuyView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_love_buy, "field 'loveBuyView'", RecyclerView.class);
    target.posterView = Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_poster, "field 'posterView'", SimpleDraweeView.class);
    target.apparatusView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_apparatus, "field 'apparatusView'", RecyclerView.class);
    target.veterinaryView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_veterinary, "field 'veterinaryView'", RecyclerView.class);
    target.additiveView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_additive, "field 'additiveView'", RecyclerView.class);
    target.feedView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_feed, "field 'feedView'", RecyclerView.class);
    target.apparatusKeyView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_apparatus_key, "field 'apparatusKeyView'", RecyclerView.class);
    target.veterinaryKeyView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_veterinary_key, "field 'veterinaryKeyView'", RecyclerView.class);
    target.additiveKeyView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_additive_key, "field 'additiveKeyView'", RecyclerView.class);
    target.feedKeyView = Utils.findRequiredViewAsType(source, R.id.rv_zhuego_main_feed_key, "field 'feedKeyView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The six brand views share brandClick. The listener passes the clicked view so the holder can
    // read that view's tag.
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_brand_1, "method 'brandClick'");
    view2131296791 = view;
    // DebouncingOnClickListener drops clicks that follow right after one it has just accepted, so
    // a fast double tap triggers brandClick once. The anonymous class captures target, which is
    // why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.brandClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_brand_2, "method 'brandClick'");
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.brandClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_brand_3, "method 'brandClick'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.brandClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_brand_4, "method 'brandClick'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.brandClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_brand_5, "method 'brandClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.brandClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_brand_6, "method 'brandClick'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.brandClick(clickedView);
      }
    });
    // The six cheap views route to cheapClick, the same pattern as the brand views.
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_cheap_1, "method 'cheapClick'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cheapClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_cheap_2, "method 'cheapClick'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cheapClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_cheap_3, "method 'cheapClick'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cheapClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_cheap_4, "method 'cheapClick'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cheapClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_cheap_5, "method 'cheapClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cheapClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_cheap_6, "method 'cheapClick'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cheapClick(clickedView);
      }
    });
    // There are only three thematic views, all routed to thematicClick.
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_thematic_1, "method 'thematicClick'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.thematicClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_thematic_2, "method 'thematicClick'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.thematicClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_thematic_3, "method 'thematicClick'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.thematicClick(clickedView);
      }
    });
    // search and goShopCar take no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_zhuego_main_search, "method 'search'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCar, "method 'goShopCar'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goShopCar();
      }
    });
    // The six brand views are fetched again as SimpleDraweeView and gathered into a list in id
    // order 1 to 6. Position i is the slot the fragment fills with the i-th brand, so changing
    // this order changes which tile shows which brand.
    target.brandViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_brand_1, "field 'brandViews'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_brand_2, "field 'brandViews'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_brand_3, "field 'brandViews'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_brand_4, "field 'brandViews'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_brand_5, "field 'brandViews'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_brand_6, "field 'brandViews'", SimpleDraweeView.class));
    // Three thematic views in id order. Position i is filled with the i-th thematic entry.
    target.thematicList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_thematic_1, "field 'thematicList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_thematic_2, "field 'thematicList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_thematic_3, "field 'thematicList'", SimpleDraweeView.class));
    // Six cheap views in id order. These are the same objects that already got listeners above.
    target.cheapList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_cheap_1, "field 'cheapList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_cheap_2, "field 'cheapList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_cheap_3, "field 'cheapList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_cheap_4, "field 'cheapList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_cheap_5, "field 'cheapList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_cheap_6, "field 'cheapList'", SimpleDraweeView.class));
  }

  /**
   * CallSuper requires overrides to call this. Reading and nulling target first makes the method
   * one-shot: a second call sees null and throws IllegalStateException before touching anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZhuegoMainFragment.ZhuegoMainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's view fields lets the views be collected while the holder lives on. Any
    // holder method that reads them after this gets null.
    target.advertisingView = null;
    target.indicatorView = null;
    target.navigationView = null;
    target.newsFlipper = null;
    target.loveBuyView = null;
    target.posterView = null;
    target.apparatusView = null;
    target.veterinaryView = null;
    target.additiveView = null;
    target.feedView = null;
    target.apparatusKeyView = null;
    target.veterinaryKeyView = null;
    target.additiveKeyView = null;
    target.feedKeyView = null;
    target.refreshLayout = null;
    target.brandViews = null;
    target.thematicList = null;
    target.cheapList = null;

    // Removing each listener drops the view's reference to the listener and so to the holder, and
    // then the field itself is nulled. Every field here is non-null, since the constructor either
    // assigned them all or threw.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
