/*
 * Binds the five view fields of a product result row holder to child views of its row layout, and
 * later clears them. The constructor looks up each view by id inside the row view and assigns it.
 * The quoted field name describes any view that is missing or of the wrong type. unbind releases
 * the holder and nulls the same fields, and it can run only once per binding.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class RetrieveProductResultAdapter$ProductResultViewHolder_ViewBinding implements Unbinder {
    private RetrieveProductResultAdapter.ProductResultViewHolder target;

    public RetrieveProductResultAdapter$ProductResultViewHolder_ViewBinding(RetrieveProductResultAdapter.ProductResultViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class, so the layout ids and field types must stay in step.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.sdv_zhuego_search, "field 'thumb'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_search_title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_search_price, "field 'price'", TextView.class);
        target.markPrice = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_search_mark_price, "field 'markPrice'", TextView.class);
        target.sale = Utils.findRequiredViewAsType(source, R.id.tv_zhuego_search_sale, "field 'sale'", TextView.class);
    }

    @Override
    public void unbind() {
        RetrieveProductResultAdapter.ProductResultViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumb = null;
        target.title = null;
        target.price = null;
        target.markPrice = null;
        target.sale = null;
    }
}
