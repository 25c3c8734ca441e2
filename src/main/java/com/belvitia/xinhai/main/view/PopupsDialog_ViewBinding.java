/*
 * Binds the advert dialog's image view and close button to a PopupsDialog. The image is stored in
 * thumbView, a tap on it calls showAd, and a tap on the close button calls close. Only the
 * two-argument constructor exists because PopupsDialog is not itself a view; showDialog passes the
 * inflated layout as the source.
 */
package com.belvitia.xinhai.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

/**
 * 弹窗广告
 */
public class PopupsDialog_ViewBinding implements Unbinder {
    private PopupsDialog target;

    private View viewThumb;
    private View viewClose;

    public PopupsDialog_ViewBinding(PopupsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.popups_thumb, "field 'thumbView' and method 'showAd'");
        // The same view serves as the displayed image and as the advert's tap target. castView
        // fails if it is not a SimpleDraweeView.
        target.thumbView = Utils.castView(view, R.id.popups_thumb, "field 'thumbView'", SimpleDraweeView.class);
        viewThumb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAd();
            }
        });
        view = Utils.findRequiredView(source, R.id.popups_close, "method 'close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });


    }

    @Override
    public void unbind() {
        PopupsDialog target = this.target;
        // Throws on a second unbind; once this finishes, thumbView is null and neither button
        // reaches the dialog any more.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbView = null;

        viewThumb.setOnClickListener(null);
        viewThumb = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
