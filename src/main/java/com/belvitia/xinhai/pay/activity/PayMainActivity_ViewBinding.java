/*
 * ButterKnife-style binder that fills PayMainActivity's two balance TextViews and attaches click
 * handlers to seven views. Each handler calls one of the activity's package-private navigation or
 * service methods. The binder keeps each clicked view in its own field so that unbind can later
 * detach exactly those listeners. It must be built after setContentView, because every lookup is
 * "required" and fails if the id is not in the layout. unbind releases the activity and may be
 * called only once.
 */
package com.belvitia.xinhai.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class PayMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; unbind uses that null as the sign that bindings were already cleared.
     */
    private PayMainActivity target;

    /**
     * Fields like this one are the click-target views, kept only so unbind can remove their
     * listeners.
     */
    private View view2131297128;
    private View view2131296548;
    private View view2131297271;
    private View view2131297270;
    private View view2131296551;
    private View view2131296522;
    private View view2131296732;

    public PayMainActivity_ViewBinding(PayMainActivity target) {
        // Uses the window's decor view as the lookup root, so ids are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it; that capture is also why
     * unbind must detach the listeners.
     */
    public PayMainActivity_ViewBinding(final PayMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout mismatch fails here and not later with a null field.
        target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
        target.unreachable = Utils.findRequiredViewAsType(source, R.id.unreachable, "field 'unreachable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_setting, "method 'goPaySetting'");
        view2131297128 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
        // handled, so one quick double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPaySetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_card, "method 'goPayCard'");
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPayCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_record, "method 'goWithdrawRecord'");
        view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWithdrawRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw, "method 'goWithdraw'");
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWithdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_recharge, "method 'goRecharge'");
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goRecharge();
            }
        });
        // This view opens the customer-service chat through kefu, not another activity.
        view = Utils.findRequiredView(source, R.id.kefu, "method 'kefu'");
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.kefu();
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_list, "method 'rechargeList'");
        view2131296732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rechargeList();
            }
        });
    }

    @Override
    public void unbind() {
        PayMainActivity target = this.target;
        // A second unbind call fails here instead of dereferencing the fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the rest of the work, so the binder no longer holds the
        // activity even partway through.
        this.target = null;

        // Nulling these keeps the activity from holding views that outlive the binding.
        target.cash = null;
        target.unreachable = null;

        // Each listener is removed before its field is dropped; the listener captures target, so
        // leaving it on the view would keep the activity reachable.
        view2131297128.setOnClickListener(null);
        view2131297128 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
    }
}
