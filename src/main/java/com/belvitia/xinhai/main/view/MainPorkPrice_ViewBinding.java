/*
 * Fills the thirteen widget fields of a MainPorkPrice from its inflated layout and clears them
 * again on unbind. Each lookup checks both that the id exists and that the view has the expected
 * class. So a layout change that drops or retypes one of these widgets fails at construction, with
 * the field's name in the message. No click listeners are set, so unbinding only has to drop
 * references.
 */
package com.belvitia.xinhai.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

/**
 * 首页最新猪价
 */
public class MainPorkPrice_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private MainPorkPrice target;

    public MainPorkPrice_ViewBinding(MainPorkPrice target) {
        // The price view is its own source, as ButterKnife.bind(this) in MainPorkPrice expects.
        this(target, target);
    }

    public MainPorkPrice_ViewBinding(MainPorkPrice target, View source) {
        this.target = target;

        // Assigning the fields directly is why MainPorkPrice declares them without the private
        // modifier.
        target.vPriceLocal = Utils.findRequiredViewAsType(source, R.id.tv_common_main_price_local, "field 'vPriceLocal'", TextView.class);
        target.vPriceTime = Utils.findRequiredViewAsType(source, R.id.tv_common_main_price_time, "field 'vPriceTime'", TextView.class);
        target.vPigPrice = Utils.findRequiredViewAsType(source, R.id.tv_common_pig_price, "field 'vPigPrice'", TextView.class);
        target.vPigPriceImg = Utils.findRequiredViewAsType(source, R.id.iv_common_main_pig_price, "field 'vPigPriceImg'", ImageView.class);
        target.vPigIn = Utils.findRequiredViewAsType(source, R.id.tv_common_pig_in, "field 'vPigIn'", TextView.class);
        target.vPigInImg = Utils.findRequiredViewAsType(source, R.id.iv_common_main_pig_in, "field 'vPigInImg'", ImageView.class);
        target.vPigLocal = Utils.findRequiredViewAsType(source, R.id.tv_common_pig_local, "field 'vPigLocal'", TextView.class);
        target.vPigLocalImg = Utils.findRequiredViewAsType(source, R.id.iv_common_main_pig_local, "field 'vPigLocalImg'", ImageView.class);
        target.vMaize = Utils.findRequiredViewAsType(source, R.id.tv_common_maize_price, "field 'vMaize'", TextView.class);
        target.vMaizeImg = Utils.findRequiredViewAsType(source, R.id.iv_common_main_maize, "field 'vMaizeImg'", ImageView.class);
        target.vBean = Utils.findRequiredViewAsType(source, R.id.tv_common_bean_price, "field 'vBean'", TextView.class);
        target.vBeanImg = Utils.findRequiredViewAsType(source, R.id.iv_common_main_bean, "field 'vBeanImg'", ImageView.class);
        target.vPigFood = Utils.findRequiredViewAsType(source, R.id.tv_common_main_pig_food, "field 'vPigFood'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared before the widget references are
        // dropped.
        MainPorkPrice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the widget fields of the same MainPorkPrice are all null until it is bound
        // again.
        target.vPriceLocal = null;
        target.vPriceTime = null;
        target.vPigPrice = null;
        target.vPigPriceImg = null;
        target.vPigIn = null;
        target.vPigInImg = null;
        target.vPigLocal = null;
        target.vPigLocalImg = null;
        target.vMaize = null;
        target.vMaizeImg = null;
        target.vBean = null;
        target.vBeanImg = null;
        target.vPigFood = null;
    }
}
