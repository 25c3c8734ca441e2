/*
 * Finds NumberView's text field and two buttons under a source view, stores them in the target's
 * fields, and connects each button to its click method through a debounced listener. The
 * one-argument constructor searches the view itself. unbind clears fields and listeners once; a
 * second call throws IllegalStateException.
 */
package com.belvitia.xinhai.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class NumberView_ViewBinding implements Unbinder {
    private NumberView target;

    private View view2131296656;
    private View view2131296655;

    @UiThread
    public NumberView_ViewBinding(NumberView target) {
        this(target, target);
    }

    @UiThread
    public NumberView_ViewBinding(final NumberView target, View source) {
        this.target = target;

        View view;
        // The same view serves as the field and as the click target. A missing ID or a wrong type
        // throws, with the quoted text describing what was being bound.
        view = Utils.findRequiredView(source, R.id.number_view_del_btn, "field 'deleteView' and method 'deleteClick'");
        target.deleteView = Utils.castView(view, R.id.number_view_del_btn, "field 'deleteView'", Button.class);
        // Kept so unbind can detach the listener.
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view_num_etx, "field 'numberView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.number_view_add_btn, "field 'addView' and method 'addClick'");
        target.addView = Utils.castView(view, R.id.number_view_add_btn, "field 'addView'", Button.class);
        view2131296655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberView target = this.target;
        // The target is nulled first so that a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteView = null;
        target.numberView = null;
        target.addView = null;

        // Removing the listeners means the buttons no longer hold the target through their
        // anonymous listeners.
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131296655.setOnClickListener(null);
        view2131296655 = null;


    }
}
