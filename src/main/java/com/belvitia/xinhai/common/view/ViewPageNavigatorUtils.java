/*
 * Builds ScaleCircleNavigator page indicators. A static factory sets the circle count, the normal
 * and selected colors, an optional click listener, and minimum and maximum radii converted from dp
 * to pixels. The nested builder holds the same settings with defaults: white normal color, feed74
 * selected color, radii of 4 and 5 dp, and no listener. Its builder method hands them to the
 * factory.
 */
package com.belvitia.xinhai.common.view;

import android.content.Context;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public final class ViewPageNavigatorUtils {

    /**
     * Color arguments are resource ids resolved through UIUtils.getColor, not packed colors. Radii
     * are in dp and go through dip2px, so a minRadius of 4 becomes about 8 px on a density-2
     * screen.
     */
    public static ScaleCircleNavigator getScaleCircleNavigator(Context context, int mCount, int normalColor, int selectedColor, int minRadius, int maxRadius, ScaleCircleNavigator.OnCircleClickListener circleClickListener) {
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(context);
        circleNavigator.setCircleCount(mCount);
        circleNavigator.setNormalCircleColor(UIUtils.getColor(context, normalColor));
        circleNavigator.setSelectedCircleColor(UIUtils.getColor(context, selectedColor));
        // A null listener skips the setter, leaving the navigator's own listener as it was.
        if (circleClickListener != null)
            circleNavigator.setCircleClickListener(circleClickListener);
        circleNavigator.setMinRadius(UIUtil.dip2px(context, minRadius));
        circleNavigator.setMaxRadius(UIUtil.dip2px(context, maxRadius));
        return circleNavigator;
    }

    public static class ScaleCircleNavigatorBuilder {
        private Context mContext;

        private int mCount;

        private int mNormalColor;

        private int mSelectedColor;

        private int mMinRadius;

        private int mMaxRadius;

        private ScaleCircleNavigator.OnCircleClickListener circleClickListener;

        /**
         * Only context and count are required; every other setting keeps the default set here
         * until a setter replaces it.
         */
        public ScaleCircleNavigatorBuilder(Context context, int count) {
            mNormalColor = R.color.white;
            mSelectedColor = R.color.feed74;
            mMinRadius = 4;
            mMaxRadius = 5;
            circleClickListener = null;
            mContext = context;
            mCount = count;
        }

        public ScaleCircleNavigatorBuilder setNormalColor(int normalColor) {
            mNormalColor = normalColor;
            return this;
        }

        public ScaleCircleNavigatorBuilder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        public ScaleCircleNavigatorBuilder setMinRadius(int minRadius) {
            mMinRadius = minRadius;
            return this;
        }

        public ScaleCircleNavigatorBuilder setMaxRadius(int maxRadius) {
            mMaxRadius = maxRadius;
            return this;
        }

        public ScaleCircleNavigatorBuilder setCircleClickListener(ScaleCircleNavigator.OnCircleClickListener circleClickListener) {
            this.circleClickListener = circleClickListener;
            return this;
        }

        /**
         * Each call creates a new navigator from the current settings, so one builder can produce
         * several.
         */
        public ScaleCircleNavigator builder() {
            return getScaleCircleNavigator(mContext, mCount, mNormalColor, mSelectedColor, mMinRadius, mMaxRadius, circleClickListener);
        }

    }

}
