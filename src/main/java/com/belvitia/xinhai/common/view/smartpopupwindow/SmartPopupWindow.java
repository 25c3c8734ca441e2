/*
 * Works out drop-down offsets from the measured sizes of the content and the anchor, then shows
 * the popup and dims the window to the alpha the Builder chose. The Builder is the only way to
 * create one, and it also ties focus to outside-touch dismissal. dismiss always resets the window
 * alpha to 1, whatever it was before showing.
 */
package com.belvitia.xinhai.common.view.smartpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow placed beside an anchor view (VerticalPosition / HorizontalPosition) that dims
 * the Activity's window while it shows; the window's alpha goes back to 1 on dismiss.
 */
public class SmartPopupWindow extends PopupWindow {

    private final Activity activity;
    /**
     * Window alpha applied while showing; 1 leaves the window undimmed.
     */
    private float alpha = 1f;

    private SmartPopupWindow(Activity activity, View contentView, int width, int height) {
        super(contentView, width, height);
        this.activity = activity;
    }

    /**
     * @param vertical   a VerticalPosition value
     * @param horizontal a HorizontalPosition value
     */
    public void showAtAnchorView(View anchor, @VerticalPosition int vertical, @HorizontalPosition int horizontal) {
        View content = getContentView();
        // The content is measured here because it has not been laid out yet, so its size is known
        // before showing.
        content.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // Offsets count from the anchor's bottom-left corner, where showAsDropDown puts the popup
        // at (0, 0).
        int y;
        switch (vertical) {
            case VerticalPosition.ABOVE:
                // With an anchor 40 high and a popup 80 high, y = -120 puts the popup's bottom on
                // the anchor's top.
                y = -(anchorHeight + popupHeight);
                break;
            case VerticalPosition.ALIGN_TOP:
                y = -anchorHeight;
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y = -popupHeight;
                break;
            case VerticalPosition.CENTER:
                // With the same sizes, y = -60 lines the popup's centre up with the anchor's
                // centre.
                y = -(anchorHeight + popupHeight) / 2;
                break;
            default: // BELOW
                y = 0;
        }
        int x;
        switch (horizontal) {
            case HorizontalPosition.LEFT:
                x = -popupWidth;
                break;
            case HorizontalPosition.RIGHT:
                x = anchorWidth;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x = anchorWidth - popupWidth;
                break;
            case HorizontalPosition.CENTER:
                // With an anchor 100 wide and a popup 60 wide, x = 20 centres the popup over the
                // anchor.
                x = (anchorWidth - popupWidth) / 2;
                break;
            default: // ALIGN_LEFT
                x = 0;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
        // Dimming comes after showing, so a show that throws leaves the window undimmed.
        setWindowAlpha(alpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        // setAttributes is what applies the change; editing the returned params alone does not
        // update the window.
        activity.getWindow().setAttributes(params);
    }

    private static int measureSpec(int size) {
        // A fixed size is measured EXACTLY. WRAP_CONTENT (-2) and MATCH_PARENT (-1) become
        // UNSPECIFIED, so the content reports its natural size.
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float alpha = 1f;
        private boolean outsideTouchDismiss;

        private Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The alpha of the Activity's window while the popup shows (1 = not dimmed).
         */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            SmartPopupWindow window = new SmartPopupWindow(activity, contentView, width, height);
            window.alpha = alpha;
            window.setOutsideTouchable(outsideTouchDismiss);
            // Focus follows the same flag, so a popup that closes on outside touches also takes
            // key events such as Back.
            window.setFocusable(outsideTouchDismiss);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return window;
        }
    }
}
