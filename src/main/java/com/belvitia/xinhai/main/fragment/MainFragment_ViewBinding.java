/*
 * Looks up the views of a MainFragment's layout under a root view, stores them in the fragment's
 * fields, and attaches click listeners that call the fragment's handler methods. The constructor
 * does all binding in one pass, and unbind undoes it by clearing those fields and detaching every
 * listener. The views that get listeners are also kept in this object's own fields, because unbind
 * needs them after the fragment's fields are nulled. The expected order is one construction
 * followed by at most one unbind. A second unbind throws, because target is already null.
 */
package com.belvitia.xinhai.main.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.CycleViewPager;
import com.belvitia.xinhai.main.view.MainPorkPrice;
import com.belvitia.xinhai.main.view.MyScrollView;
import com.belvitia.xinhai.zhuego.view.ZhuegoMainNavigation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null state is how unbind detects that it has
   * already run.
   */
  private MainFragment target;

  /**
   * Each View field below holds a view that received a click listener, so unbind can detach it.
   * The three thematic images and the search box exist only here, since the fragment gets no field
   * for them.
   */
  private View zhujiaMoreView;

  private View pigPriceView;

  private View pigPriceTextView;

  private View pigInView;

  private View pigInTextView;

  private View pigLocalView;

  private View pigLocalTextView;

  private View maizePriceView;

  private View maizePriceTextView;

  private View beanPriceView;

  private View beanPriceTextView;

  private View pigFoodView;

  private View pigFoodTextView;

  private View locationTextView;

  private View thematic1View;

  private View thematic2View;

  private View thematic3View;

  private View searchView;

  /**
   * source is the root searched for every id. Butter Knife throws on the first id that is missing
   * or of the wrong type, quoting the description string. Fields assigned before that point stay
   * set on the fragment.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Scratch reference for each clickable view. It is looked up uncast so the listener can be
    // attached, and cast separately for the fragment's field.
    View view;
    target.vAdIndicator = Utils.findRequiredViewAsType(source, R.id.mi_fragment_main_advertising, "field 'vAdIndicator'", MagicIndicator.class);
    target.vAdPage = Utils.findRequiredViewAsType(source, R.id.vp_fragment_main_advertising, "field 'vAdPage'", CycleViewPager.class);
    target.vPorkPrice = Utils.findRequiredViewAsType(source, R.id.mpp_fragment_main_price, "field 'vPorkPrice'", MainPorkPrice.class);
    target.vMarketDynamics = Utils.findRequiredViewAsType(source, R.id.lv_fragment_main_market_dynamics, "field 'vMarketDynamics'", ListView.class);
    // The description names both the field and the method, so a lookup error points to both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.zhuwang_zhujia_analyze_more, "field 'vZhujiaMore' and method 'showZhujiaMore'");
    target.vZhujiaMore = Utils.castView(view, R.id.zhuwang_zhujia_analyze_more, "field 'vZhujiaMore'", TextView.class);
    zhujiaMoreView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending. The flag is shared by all these listeners, so a fast double tap does
    // not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZhujiaMore();
      }
    });
    target.vAdvertiAsingContent = Utils.findRequiredViewAsType(source, R.id.rl_fragment_main_advertising, "field 'vAdvertiAsingContent'", RelativeLayout.class);
    target.vCollection = Utils.findRequiredViewAsType(source, R.id.lv_fragment_main_collection, "field 'vCollection'", ListView.class);
    target.vContent = Utils.findRequiredViewAsType(source, R.id.sv_fragment_main_content, "field 'vContent'", MyScrollView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.mv_main_navigation, "field 'navigationView'", ZhuegoMainNavigation.class);
    // Each price row has a value view and a caption view, and both get the same handler. For
    // example, tapping either tv_common_pig_price or tv_common_pig_price_text runs vPigPrice.
    view = Utils.findRequiredView(source, R.id.tv_common_pig_price, "field 'vPigPrice' and method 'vPigPrice'");
    target.vPigPrice = Utils.castView(view, R.id.tv_common_pig_price, "field 'vPigPrice'", TextView.class);
    pigPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPigPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_pig_price_text, "field 'vPigPriceText' and method 'vPigPrice'");
    target.vPigPriceText = Utils.castView(view, R.id.tv_common_pig_price_text, "field 'vPigPriceText'", TextView.class);
    pigPriceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPigPrice();
      }
    });
    // The same pairing repeats for the other rows: pig_in goes to vPInPrice, pig_local to
    // vPigLocalPrice, maize to vMzPrice, bean to vBeanPrize and pig food to vPigFood.
    view = Utils.findRequiredView(source, R.id.tv_common_pig_in, "field 'vPigIn' and method 'vPInPrice'");
    target.vPigIn = Utils.castView(view, R.id.tv_common_pig_in, "field 'vPigIn'", TextView.class);
    pigInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPInPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_pig_in_text, "field 'vPigInText' and method 'vPInPrice'");
    target.vPigInText = Utils.castView(view, R.id.tv_common_pig_in_text, "field 'vPigInText'", TextView.class);
    pigInTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPInPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_pig_local, "field 'vPigLocal' and method 'vPigLocalPrice'");
    target.vPigLocal = Utils.castView(view, R.id.tv_common_pig_local, "field 'vPigLocal'", TextView.class);
    pigLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPigLocalPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_pig_local_text, "field 'vPigLocalText' and method 'vPigLocalPrice'");
    target.vPigLocalText = Utils.castView(view, R.id.tv_common_pig_local_text, "field 'vPigLocalText'", TextView.class);
    pigLocalTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPigLocalPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_maize_price, "field 'vMaize' and method 'vMzPrice'");
    target.vMaize = Utils.castView(view, R.id.tv_common_maize_price, "field 'vMaize'", TextView.class);
    maizePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vMzPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_maize_price_text, "field 'vMaizeText' and method 'vMzPrice'");
    target.vMaizeText = Utils.castView(view, R.id.tv_common_maize_price_text, "field 'vMaizeText'", TextView.class);
    maizePriceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vMzPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_bean_price, "field 'vBean' and method 'vBeanPrize'");
    target.vBean = Utils.castView(view, R.id.tv_common_bean_price, "field 'vBean'", TextView.class);
    beanPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vBeanPrize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_bean_price_text, "field 'vBeanText' and method 'vBeanPrize'");
    target.vBeanText = Utils.castView(view, R.id.tv_common_bean_price_text, "field 'vBeanText'", TextView.class);
    beanPriceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vBeanPrize();
      }
    });
    // Here the field and the handler share the name vPigFood. Java keeps fields and methods in
    // separate namespaces, so the click still calls the method.
    view = Utils.findRequiredView(source, R.id.tv_common_main_pig_food, "field 'vPigFood' and method 'vPigFood'");
    target.vPigFood = Utils.castView(view, R.id.tv_common_main_pig_food, "field 'vPigFood'", TextView.class);
    pigFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPigFood();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_pig_food_text, "field 'vFoodText' and method 'vPigFood'");
    target.vFoodText = Utils.castView(view, R.id.tv_common_pig_food_text, "field 'vFoodText'", TextView.class);
    pigFoodTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPigFood();
      }
    });
    // The refresh layout and the views above without listeners are bound for field access only,
    // with no click handling.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'locationView' and method 'selectLocation'");
    target.locationView = Utils.castView(view, R.id.tv_location, "field 'locationView'", TextView.class);
    locationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
    // The three thematic images get a click handler but no field of their own. The clicked view p0
    // is passed on so thematicClick can tell which of the three fired.
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_thematic_1, "method 'thematicClick'");
    thematic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thematicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_thematic_2, "method 'thematicClick'");
    thematic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thematicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_zhuego_main_thematic_3, "method 'thematicClick'");
    thematic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thematicClick(p0);
      }
    });
    // Only a click handler is bound to the search box. The fragment gets no reference to it.
    view = Utils.findRequiredView(source, R.id.et_main_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // The thematic images are looked up a second time, now cast to SimpleDraweeView, and handed
    // over as a list in id order. So index 0 is thematic_1 and index 2 is thematic_3.
    target.thematicListView = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_thematic_1, "field 'thematicListView'", SimpleDraweeView.class),
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_thematic_2, "field 'thematicListView'", SimpleDraweeView.class),
        Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_main_thematic_3, "field 'thematicListView'", SimpleDraweeView.class));
  }

  /**
   * Clears every binding made by the constructor. Copying target to a local first lets the field
   * be nulled before any cleanup, so a repeated call fails at the check instead of reaching
   * already-cleared references.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it stops referencing views of the bound layout.
    target.vAdIndicator = null;
    target.vAdPage = null;
    target.vPorkPrice = null;
    target.vMarketDynamics = null;
    target.vZhujiaMore = null;
    target.vAdvertiAsingContent = null;
    target.vCollection = null;
    target.vContent = null;
    target.navigationView = null;
    target.vPigPrice = null;
    target.vPigPriceText = null;
    target.vPigIn = null;
    target.vPigInText = null;
    target.vPigLocal = null;
    target.vPigLocalText = null;
    target.vMaize = null;
    target.vMaizeText = null;
    target.vBean = null;
    target.vBeanText = null;
    target.vPigFood = null;
    target.vFoodText = null;
    target.mRefreshLayout = null;
    target.locationView = null;
    target.thematicListView = null;

    // Each listener is removed because its anonymous class captures target. A view still alive
    // after unbinding would otherwise keep the fragment reachable and could still call into it.
    // The stored view reference is dropped afterwards.
    zhujiaMoreView.setOnClickListener(null);
    zhujiaMoreView = null;
    pigPriceView.setOnClickListener(null);
    pigPriceView = null;
    pigPriceTextView.setOnClickListener(null);
    pigPriceTextView = null;
    pigInView.setOnClickListener(null);
    pigInView = null;
    pigInTextView.setOnClickListener(null);
    pigInTextView = null;
    pigLocalView.setOnClickListener(null);
    pigLocalView = null;
    pigLocalTextView.setOnClickListener(null);
    pigLocalTextView = null;
    maizePriceView.setOnClickListener(null);
    maizePriceView = null;
    maizePriceTextView.setOnClickListener(null);
    maizePriceTextView = null;
    beanPriceView.setOnClickListener(null);
    beanPriceView = null;
    beanPriceTextView.setOnClickListener(null);
    beanPriceTextView = null;
    pigFoodView.setOnClickListener(null);
    pigFoodView = null;
    pigFoodTextView.setOnClickListener(null);
    pigFoodTextView = null;
    locationTextView.setOnClickListener(null);
    locationTextView = null;
    thematic1View.setOnClickListener(null);
    thematic1View = null;
    thematic2View.setOnClickListener(null);
    thematic2View = null;
    thematic3View.setOnClickListener(null);
    thematic3View = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
