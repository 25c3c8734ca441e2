package com.belvitia.xinhai.user.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

/**
 * Connects the two buttons of the SMS-failure prompt to the negative and positive methods of
 * SmsFailedView. It keeps the button references so unbind can detach their listeners later.
 */
public class SmsFailedView_ViewBinding implements Unbinder {
    private SmsFailedView target;

    private View view2131296358;
    private View view2131296359;

    public SmsFailedView_ViewBinding(SmsFailedView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the text names the bound method in that
        // error.
        view = Utils.findRequiredView(source, R.id.button_negative, "method 'negative'");
        view2131296358 = view;
        // The debouncing listener ignores a second tap until the main thread resets it, so a quick
        // double tap calls negative once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.negative();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_positive, "method 'positive'");
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.positive();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of clearing again.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
    }
}
