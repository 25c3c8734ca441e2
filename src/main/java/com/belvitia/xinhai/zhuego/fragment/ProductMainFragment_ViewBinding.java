/*
 * Looks up the eleven views of the product detail layout by id and stores each in the matching
 * field of a ProductMainFragment, and unbind sets them back to null. Every lookup is required, so
 * the constructor fails at once if the layout lacks one of these ids or holds a view of a
 * different type. A binding serves one fragment and can be unbound only once.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.CycleViewPager;
import com.belvitia.xinhai.common.view.NumberView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductMainFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment between binding and unbind; null marks a cleared binding.
     */
    private ProductMainFragment target;

    /**
     * Only the views inside source are searched, so it must be the inflated root of the detail
     * layout.
     */
    public ProductMainFragment_ViewBinding(ProductMainFragment target, View source) {
        this.target = target;

        // Each quoted string names the target field and serves only to describe a failed lookup.
        target.mThumbView = Utils
                .findRequiredViewAsType(source, R.id.vp_product_detail_thumb, "field 'mThumbView'",
                        CycleViewPager.class);
        target.mThumbIndicator = Utils
                .findRequiredViewAsType(source, R.id.mi_product_detail_thumb, "field 'mThumbIndicator'",
                        MagicIndicator.class);
        target.mTitleView = Utils
                .findRequiredViewAsType(source, R.id.tv_product_detail_title, "field 'mTitleView'",
                        TextView.class);
        target.mSubTitleView = Utils
                .findRequiredViewAsType(source, R.id.tv_product_detail_sub_title, "field 'mSubTitleView'",
                        TextView.class);
        target.mPriceView = Utils
                .findRequiredViewAsType(source, R.id.tv_product_detail_price, "field 'mPriceView'",
                        TextView.class);
        target.mMarkPriceView = Utils
                .findRequiredViewAsType(source, R.id.tv_product_detail_mark_price, "field 'mMarkPriceView'",
                        TextView.class);
        target.mSaleView = Utils
                .findRequiredViewAsType(source, R.id.tv_product_detail_sale, "field 'mSaleView'",
                        TextView.class);
        target.mLogisticsView = Utils
                .findRequiredViewAsType(source, R.id.tv_product_detail_logistics, "field 'mLogisticsView'",
                        TextView.class);
        target.mAmountView = Utils
                .findRequiredViewAsType(source, R.id.nv_product_detail_amount, "field 'mAmountView'",
                        NumberView.class);
        target.mStockView = Utils
                .findRequiredViewAsType(source, R.id.tv_product_detail_stock, "field 'mStockView'",
                        TextView.class);
        target.mRecommendView = Utils
                .findRequiredViewAsType(source, R.id.rv_product_detail_recommend, "field 'mRecommendView'",
                        RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductMainFragment target = this.target;
        // Calling unbind again throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the binding keeps no reference to the fragment after this
        // call.
        this.target = null;

        // Nulling the views lets them be collected while the fragment lives on. Afterwards
        // getNumberValue in the fragment returns 0 because its amount view is null.
        target.mThumbView = null;
        target.mThumbIndicator = null;
        target.mTitleView = null;
        target.mSubTitleView = null;
        target.mPriceView = null;
        target.mMarkPriceView = null;
        target.mSaleView = null;
        target.mLogisticsView = null;
        target.mAmountView = null;
        target.mStockView = null;
        target.mRecommendView = null;
    }
}
