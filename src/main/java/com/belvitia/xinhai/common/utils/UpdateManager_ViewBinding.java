/*
 * Links UpdateManager's two text fields and its submit button to views found under a given root,
 * and undoes that in unbind. The click listener is debounced and forwards to update(). unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.belvitia.xinhai.common.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class UpdateManager_ViewBinding implements Unbinder {
    private UpdateManager target;

    /**
     * Kept so unbind can remove the submit button's listener.
     */
    private View view2131296860;

    @UiThread
    public UpdateManager_ViewBinding(final UpdateManager target, View source) {
        this.target = target;

        target.updateInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", TextView.class);
        target.updateTitle = Utils.findRequiredViewAsType(source, R.id.update_title, "field 'updateTitle'", TextView.class);
        view2131296860 = Utils.findRequiredView(source, R.id.submit, "method 'update'");
        view2131296860.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateManager target = this.target;
        // The target is nulled before anything else is cleared, which is how a repeated unbind is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateInfo = null;
        target.updateTitle = null;

        view2131296860.setOnClickListener(null);
        view2131296860 = null;


    }
}
