/*
 * ButterKnife-style binder for PayRechargeActivity. It fills four fields: the amount EditText, the
 * fee TextView, and the two payment RadioButtons. It sends every amount edit to amountChanged and
 * both radio buttons' checked changes to onChanged. A click on the submit view calls onSubmit. It
 * keeps the views and the TextWatcher it attached so unbind can detach them, and unbind may run
 * only once.
 */
package com.belvitia.xinhai.pay.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class PayRechargeActivity_ViewBinding implements Unbinder {
    private PayRechargeActivity target;

    private View view2131296300;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added; a new
     * one would not match.
     */
    private TextWatcher view2131296300TextWatcher;
    private View view2131297268;
    private View view2131296296;
    private View view2131296860;

    public PayRechargeActivity_ViewBinding(PayRechargeActivity target) {
        // Looks up ids from the decor view, so it must run after setContentView has set up the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PayRechargeActivity_ViewBinding(final PayRechargeActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the watcher; castView then checks that the view
        // really is an EditText.
        view = Utils.findRequiredView(source, R.id.amount, "field 'amountView' and method 'amountChanged'");
        target.amountView = Utils.castView(view, R.id.amount, "field 'amountView'", EditText.class);
        view2131296300 = view;
        view2131296300TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged acts, so the fee is recomputed once per edit, after the
                // new text is in place, including edits made in code.
                target.amountChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view2131296300TextWatcher);
        target.feesView = Utils.findRequiredViewAsType(source, R.id.fees, "field 'feesView'", TextView.class);
        // The wechatePay and alipay buttons get separate listener objects, but both send the
        // button and its new checked state to the same onChanged.
        view = Utils.findRequiredView(source, R.id.wechatePay, "field 'wechatePayView' and method 'onChanged'");
        target.wechatePayView = Utils.castView(view, R.id.wechatePay, "field 'wechatePayView'", RadioButton.class);
        view2131297268 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.onChanged(compoundButton, b);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipay, "field 'alipayView' and method 'onChanged'");
        target.alipayView = Utils.castView(view, R.id.alipay, "field 'alipayView'", RadioButton.class);
        view2131296296 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.onChanged(compoundButton, b);
            }
        });
        // Submit is bound only as a click target, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        PayRechargeActivity target = this.target;
        // Guards against a second unbind after the fields below were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The four view fields on the activity are cleared before the listeners are detached.
        target.amountView = null;
        target.feesView = null;
        target.wechatePayView = null;
        target.alipayView = null;

        ((TextView) view2131296300).removeTextChangedListener(view2131296300TextWatcher);
        // The watcher was removed just above using this same reference, and only after that is the
        // reference dropped.
        view2131296300TextWatcher = null;
        view2131296300 = null;
        ((CompoundButton) view2131297268).setOnCheckedChangeListener(null);
        view2131297268 = null;
        ((CompoundButton) view2131296296).setOnCheckedChangeListener(null);
        view2131296296 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
    }
}
