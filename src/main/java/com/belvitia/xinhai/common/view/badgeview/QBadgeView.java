/*
 * Draws a badge whose size follows its text: a single digit gives a circle, and longer text
 * stretches it sideways into a pill. The badge fills the wrapper made by bindTarget, so its
 * top-right corner is the target's. Colour setters only change a paint and invalidate, so a bound
 * badge can be restyled in place.
 */
package com.belvitia.xinhai.common.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A number badge drawn over the top-right corner of a target view. bindTarget wraps the target in
 * a BadgeContainer that takes the target's place in its parent (index, LayoutParams and id); a
 * target already wrapped keeps its badge, so bindTarget may be called again on every refresh.
 */
public class QBadgeView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int badgeNumber;

    private QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        // 10 dp text, converted to pixels with the screen density.
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static QBadgeView bindTarget(Context context, View target) {
        ViewParent parent = target.getParent();
        if (parent instanceof BadgeContainer) {
            return ((BadgeContainer) parent).badge;
        }
        // The target must already sit in a ViewGroup; a detached target has a null parent and
        // fails at indexOfChild.
        ViewGroup targetParent = (ViewGroup) parent;
        int index = targetParent.indexOfChild(target);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // Index and LayoutParams are read before removal, so the container lands in the exact slot
        // the target left.
        targetParent.removeView(target);

        BadgeContainer container = new BadgeContainer(context);
        // After the move, findViewById for the old id returns the container, and the target no
        // longer matches it.
        container.setId(target.getId());
        target.setId(View.NO_ID);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.badge = new QBadgeView(context);
        // Added after the target, so it is drawn on top of it.
        container.addView(container.badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        targetParent.addView(container, index, layoutParams);
        return container.badge;
    }

    /**
     * True when the parent is a badge wrapper made by bindTarget.
     */
    public static boolean isBadgeContainerChildren(ViewParent parent) {
        return parent instanceof BadgeContainer;
    }

    /**
     * 0 hides the badge; above 99 shows "99+".
     */
    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        // Only 0 hides the badge; a negative number is drawn as its digits, such as "-3".
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // Height is the text height plus a quarter, which leaves room above and below the text.
        float height = textHeight + textHeight / 4;
        // Width is at least the height, so one digit gives a circle; longer text adds half a
        // height of side room.
        float width = Math.max(height, textPaint.measureText(text) + height / 2);
        rect.set(getWidth() - width, 0, getWidth(), height);
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        // Subtracting the mean of ascent and descent puts the text's visual middle on the rect's
        // centre line.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    static class BadgeContainer extends FrameLayout {
        /**
         * Set by bindTarget right after construction, and returned by any later bindTarget on the
         * same target.
         */
        QBadgeView badge;

        BadgeContainer(Context context) {
            super(context);
        }
    }
}
