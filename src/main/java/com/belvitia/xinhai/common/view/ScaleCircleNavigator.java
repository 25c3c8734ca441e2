/*
 * Lays the dots out on a fixed pitch of four max radii and centres the row in the view's width.
 * The same geometry serves measuring, drawing and hit-testing. Pager callbacks store the current
 * page, folded into 0..circleCount-1, and the scroll offset, then invalidate. onDraw turns these
 * into a 0..1 fraction per dot, which drives both its colour and its radius.
 */
package com.belvitia.xinhai.common.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Pager dots for a MagicIndicator: a row of circles, centred; the selected one is drawn at the
 * max radius in the selected colour and the others at the min radius, both blending while the
 * pager scrolls. A tap on a dot reports its index to the OnCircleClickListener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int minRadius;
    private int maxRadius;
    /**
     * Index of the dot the pager is on, already reduced modulo circleCount.
     */
    private int position;
    /**
     * Scroll progress from 0 to 1, from position toward the next page.
     */
    private float positionOffset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are 3 dp and 4 dp truncated to pixels: at density 2, 6.5 gives 6 and 8.5 gives
        // 8.
        minRadius = (int) (3 * density + 0.5f);
        maxRadius = (int) (4 * density + 0.5f);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        requestLayout();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setMinRadius(int px) {
        minRadius = px;
        requestLayout();
    }

    public void setMaxRadius(int px) {
        maxRadius = px;
        requestLayout();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    /** the distance between the centres of two dots */
    private int step() {
        // Twice the max diameter leaves a gap of one full max-size dot between dots: max radius 8
        // gives a step of 32.
        return maxRadius * 2 + maxRadius * 2;
    }

    private float firstCenterX() {
        // Centring uses the full width and ignores padding: 5 dots at step 32 make a 128 px row,
        // so in a 200 px view the first centre is at 36.
        float rowWidth = circleCount <= 0 ? 0 : (circleCount - 1) * step();
        return (getWidth() - rowWidth) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Centre-to-centre span plus one max diameter: 5 dots with max radius 8 give 4*32 + 16 =
        // 144 before padding.
        int width = circleCount <= 0 ? 0 : (circleCount - 1) * step() + maxRadius * 2;
        int height = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = firstCenterX();
        for (int i = 0; i < circleCount; i++) {
            float fraction = 0f;
            if (i == position) {
                fraction = 1f - positionOffset;
            } else if (i == (position + 1) % circleCount) {
                fraction = positionOffset;
            }
            paint.setColor((Integer) argbEvaluator.evaluate(fraction, normalCircleColor, selectedCircleColor));
            // Radius slides from min to max with the fraction: min 6, max 8 and fraction 0.7 give
            // 7.4.
            canvas.drawCircle(x + i * step(), cy, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Rounds to the nearest dot centre: a tap 40 px right of the first centre with step 32
            // gives round(1.25) = 1.
            int index = Math.round((event.getX() - firstCenterX()) / step());
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skipped when there are no dots, which also avoids a modulo by zero.
        if (circleCount <= 0) {
            return;
        }
        // Folds a page index beyond the dot count back onto the dots: page 7 with 5 dots lights
        // dot 2.
        this.position = position % circleCount;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount <= 0) {
            return;
        }
        this.position = position % circleCount;
        // A settled page has no partial offset, so the selected dot is drawn fully enlarged.
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
