/*
 * Looks up each view of a comment row by id and stores it in the matching field of a
 * ShowCommentAdapter.ViewHolder, and unbind later sets those fields back to null. The constructor
 * fills every field at once. A layout that lacks one of these ids, or holds a view of another
 * type, therefore fails there rather than at first use. unbind may run only once per binding.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class ShowCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; null afterwards marks the binding as cleared.
     */
    private ShowCommentAdapter.ViewHolder target;

    public ShowCommentAdapter$ViewHolder_ViewBinding(ShowCommentAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // The quoted text names the field and is used only to describe a lookup that fails.
        target.productThumb = Utils
                .findRequiredViewAsType(source, R.id.productThumb, "field 'productThumb'",
                        SimpleDraweeView.class);
        target.productTitle = Utils
                .findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'",
                        TextView.class);
        target.evaluatePraise = Utils
                .findRequiredViewAsType(source, R.id.evaluatePraise, "field 'evaluatePraise'",
                        RadioButton.class);
        target.evaluateGeneral = Utils
                .findRequiredViewAsType(source, R.id.evaluateGeneral, "field 'evaluateGeneral'",
                        RadioButton.class);
        target.evaluateDislike = Utils
                .findRequiredViewAsType(source, R.id.evaluateDislike, "field 'evaluateDislike'",
                        RadioButton.class);
        target.evaluateText = Utils
                .findRequiredViewAsType(source, R.id.evaluateText, "field 'evaluateText'",
                        TextView.class);
        target.evaluateImage = Utils
                .findRequiredViewAsType(source, R.id.evaluateImage, "field 'evaluateImage'",
                        LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.replyText = Utils
                .findRequiredViewAsType(source, R.id.replyText, "field 'replyText'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowCommentAdapter.ViewHolder target = this.target;
        // A second unbind call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the row's views be collected even if the holder
        // object stays reachable.
        target.productThumb = null;
        target.productTitle = null;
        target.evaluatePraise = null;
        target.evaluateGeneral = null;
        target.evaluateDislike = null;
        target.evaluateText = null;
        target.evaluateImage = null;
        target.time = null;
        target.replyText = null;
    }
}
