/*
 * ButterKnife-style binder that attaches click handlers for PaySettingActivity's two rows,
 * update-password and certification. It sets no fields on the activity, so unbind only detaches
 * the two listeners and clears the target reference.
 */
package com.belvitia.xinhai.pay.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class PaySettingActivity_ViewBinding implements Unbinder {
    private PaySettingActivity target;

    private View view2131296552;
    private View view2131296549;

    public PaySettingActivity_ViewBinding(PaySettingActivity target) {
        // Uses the decor view as the lookup root, so it must run after the activity's
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PaySettingActivity_ViewBinding(final PaySettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_pay_update_password, "method 'goUpdatePassword'");
        view2131296552 = view;
        // The debounced listener ignores a quick repeat tap, so one double tap opens only one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUpdatePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_certification, "method 'goCertification'");
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCertification();
            }
        });
    }

    @Override
    public void unbind() {
        PaySettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind throw; there are no activity fields to null,
        // because none were bound.
        this.target = null;


        // The listener captures the activity, so removing it lets the activity be released.
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
    }
}
