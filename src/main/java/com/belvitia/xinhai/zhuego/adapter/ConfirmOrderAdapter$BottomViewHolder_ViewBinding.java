/*
 * Connects a footer row holder of the order confirmation list to its layout. It looks up each view
 * by id, stores it in the holder's fields, and routes message edits and the two spinner selections
 * to the holder's msgChanged, voucherSelect and logisticsSelect. The views that carry listeners
 * are also kept here so unbind can detach exactly those listeners. Construction is marked for the
 * UI thread, and unbind may run only once; a second call throws.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

/**
 * Unbinder
 */
public class ConfirmOrderAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what marks the bindings as already cleared.
   */
  private ConfirmOrderAdapter.BottomViewHolder target;

  /**
   * Kept together with messageTextWatcher because removing a text watcher needs the same instance
   * that was added.
   */
  private View messageEditView;
  private TextWatcher messageTextWatcher;
  /**
   * Kept so unbind can clear the item-selected listener set on this spinner.
   */
  private View voucherSpinnerView;
  private View logisticsSpinnerView;

  @UiThread
  public ConfirmOrderAdapter$BottomViewHolder_ViewBinding(final ConfirmOrderAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error Butter Knife raises when the id is missing or
    // has another view type.
    target.voucherLLView = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_voucher, "field 'voucherLLView'", LinearLayout.class);
    target.mljPriceLLView = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_mlj_price, "field 'mljPriceLLView'", LinearLayout.class);
    target.mljPriceView = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_mlj_price, "field 'mljPriceView'", TextView.class);
    target.mljLLLogisticsView = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_mlj_logistics, "field 'mljLLLogisticsView'", LinearLayout.class);
    target.mljLogisticsView = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_mlj_logistics, "field 'mljLogisticsView'", TextView.class);
    // Looked up once as a plain View, kept for the listener and cast for the field, so one lookup
    // serves both.
    View view = Utils.findRequiredView(source, R.id.et_confirm_order_msg, "field 'messageView' and method 'msgChanged'");
    target.messageView = Utils.castView(view, R.id.et_confirm_order_msg, "field 'messageView'", EditText.class);
    messageEditView = view;
    messageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only the after-change callback forwards, so msgChanged gets the complete edited text
        // once per change.
        target.msgChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(messageTextWatcher);
    target.shopSumView = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_shop_sum, "field 'shopSumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sn_confirm_order_voucher, "field 'voucherView' and method 'voucherSelect'");
    target.voucherView = Utils.castView(view, R.id.sn_confirm_order_voucher, "field 'voucherView'", Spinner.class);
    voucherSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.voucherSelect(itemView, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Same wiring as the voucher spinner, forwarding to logisticsSelect.
    view = Utils.findRequiredView(source, R.id.sn_confirm_order_logistics, "field 'logisticsView' and method 'logisticsSelect'");
    target.logisticsView = Utils.castView(view, R.id.sn_confirm_order_logistics, "field 'logisticsView'", Spinner.class);
    logisticsSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.logisticsSelect(itemView, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.BottomViewHolder target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind reaches the check above.
    this.target = null;

    target.voucherLLView = null;
    target.mljPriceLLView = null;
    target.mljPriceView = null;
    target.mljLLLogisticsView = null;
    target.mljLogisticsView = null;
    target.messageView = null;
    target.shopSumView = null;
    target.voucherView = null;
    target.logisticsView = null;

    ((TextView) messageEditView).removeTextChangedListener(messageTextWatcher);
    // Listeners are detached before the view references are dropped; otherwise the views would
    // keep calling into the released holder.
    messageTextWatcher = null;
    messageEditView = null;
    ((AdapterView<?>) voucherSpinnerView).setOnItemSelectedListener(null);
    voucherSpinnerView = null;
    ((AdapterView<?>) logisticsSpinnerView).setOnItemSelectedListener(null);
    logisticsSpinnerView = null;
  }
}
