/*
 * Binds ZhuegoOrderDetailsActivity's fields to views found by id under a source view, and connects
 * four of them to click handlers on the activity. Each lookup goes through Butterknife's Utils,
 * which throws if the id is missing or the view is of another type. A layout change must therefore
 * keep every id and widget class used here. The four clickable views are also held in this
 * object's own fields, so unbind can detach their listeners after nulling every field on the
 * activity. Construction and unbinding run on the main thread, and unbind may be called once per
 * binding.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

/**
 * Wires ZhuegoOrderDetailsActivity's views and its four click targets; unbind() clears them.
 */
public class ZhuegoOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the binding as already released.
   */
  private ZhuegoOrderDetailsActivity target;
  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields before it removes the listeners.
   */
  private View viewbtnzhuegoorderdetailgetprize;
  private View viewtvzhuegoorderdetailaction;
  private View viewtvzhuegoorderdetailassistaction;
  private View viewtvzhuegoorderdetailassist2action;

  @UiThread
  public ZhuegoOrderDetailsActivity_ViewBinding(ZhuegoOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuegoOrderDetailsActivity_ViewBinding(final ZhuegoOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description strings only feed the exception message when a lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.btn_zhuego_order_detail_get_prize, "field 'getPrizeEveryday' and method 'getPrizeEveryday'");
    target.getPrizeEveryday = Utils.castView(view, R.id.btn_zhuego_order_detail_get_prize, "field 'getPrizeEveryday'", ImageButton.class);
    viewbtnzhuegoorderdetailgetprize = view;
    // Butterknife's DebouncingOnClickListener drops further clicks on any debounced view until the
    // main thread has run its posted re-enable, so a fast double tap reaches getPrizeEveryday
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPrizeEveryday();
      }
    });
    // Plain fields are looked up and cast in one step with no listener, so unbind only has to null
    // them.
    target.consigneeView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_consignee, "field 'consigneeView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_phone, "field 'phoneView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address, "field 'addressView'", TextView.class);
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_order_detail_shop_name, "field 'shopNameView'", TextView.class);
    target.productsLayout = Utils.findRequiredViewAsType(source, R.id.ll_zhuego_order_detail_products_layout, "field 'productsLayout'", LinearLayout.class);
    target.logisticsView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics_view, "field 'logisticsView'", TextView.class);
    target.voucherView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_voucher_view, "field 'voucherView'", TextView.class);
    target.mljView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_mlj_view, "field 'mljView'", TextView.class);
    target.mljLogisticsView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_mlj_logistics_price_view, "field 'mljLogisticsView'", TextView.class);
    target.orderIdView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_id, "field 'orderIdView'", TextView.class);
    target.addTimeView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_add_time, "field 'addTimeView'", TextView.class);
    target.payTimeView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_time, "field 'payTimeView'", TextView.class);
    target.paymentNameView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_payment_name, "field 'paymentNameView'", TextView.class);
    target.desView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_des, "field 'desView'", TextView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_remark, "field 'remarkView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_order_details_price, "field 'priceView'", TextView.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_order_detail_msg, "field 'msgView'", TextView.class);
    // Same pattern as the prize button: the view is kept, cast to Button and forwarded to
    // onAction.
    view = Utils.findRequiredView(source, R.id.tv_zhuego_order_detail_action, "field 'actionView' and method 'onAction'");
    target.actionView = Utils.castView(view, R.id.tv_zhuego_order_detail_action, "field 'actionView'", Button.class);
    viewtvzhuegoorderdetailaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
    // The two assist buttons follow the same pattern, each forwarding to its own handler on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_zhuego_order_detail_assist_action, "field 'assistActionView' and method 'onAssistAction'");
    target.assistActionView = Utils.castView(view, R.id.tv_zhuego_order_detail_assist_action, "field 'assistActionView'", Button.class);
    viewtvzhuegoorderdetailassistaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssistAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuego_order_detail_assist2_action, "field 'assist2ActionView' and method 'onAssist2Action'");
    target.assist2ActionView = Utils.castView(view, R.id.tv_zhuego_order_detail_assist2_action, "field 'assist2ActionView'", Button.class);
    viewtvzhuegoorderdetailassist2action = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssist2Action();
      }
    });
    // The countdown and logistics views are bound last; any of these ids missing from the layout
    // makes the constructor throw.
    target.lastTimeView = Utils.findRequiredViewAsType(source, R.id.ll_zhuego_order_detail_last_time, "field 'lastTimeView'", TextView.class);
    target.minuteView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_last_time_minute, "field 'minuteView'", TextView.class);
    target.secondView = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_last_time_second, "field 'secondView'", TextView.class);
    target.llLogisticsView = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogisticsView'", LinearLayout.class);
    target.logisticsContext = Utils.findRequiredViewAsType(source, R.id.tv_logistics_context, "field 'logisticsContext'", TextView.class);
    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'logisticsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second unbind throw
    // instead of clearing twice.
    ZhuegoOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code on the activity that runs later sees null rather than a view from the
    // released layout.
    target.getPrizeEveryday = null;
    target.consigneeView = null;
    target.phoneView = null;
    target.addressView = null;
    target.shopNameView = null;
    target.productsLayout = null;
    target.logisticsView = null;
    target.voucherView = null;
    target.mljView = null;
    target.mljLogisticsView = null;
    target.orderIdView = null;
    target.addTimeView = null;
    target.payTimeView = null;
    target.paymentNameView = null;
    target.desView = null;
    target.remarkView = null;
    target.priceView = null;
    target.msgView = null;
    target.actionView = null;
    target.assistActionView = null;
    target.assist2ActionView = null;
    target.lastTimeView = null;
    target.minuteView = null;
    target.secondView = null;
    target.llLogisticsView = null;
    target.logisticsContext = null;
    target.logisticsTime = null;

    // Listeners are removed last, through the views kept in this object, because the activity's
    // fields are already null at this point.
    viewbtnzhuegoorderdetailgetprize.setOnClickListener(null);
    viewbtnzhuegoorderdetailgetprize = null;
    viewtvzhuegoorderdetailaction.setOnClickListener(null);
    viewtvzhuegoorderdetailaction = null;
    viewtvzhuegoorderdetailassistaction.setOnClickListener(null);
    viewtvzhuegoorderdetailassistaction = null;
    viewtvzhuegoorderdetailassist2action.setOnClickListener(null);
    viewtvzhuegoorderdetailassist2action = null;
  }
}
