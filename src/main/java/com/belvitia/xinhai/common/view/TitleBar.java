/*
 * A title bar that inflates its own layout, sets its title, left and right images and right text
 * from XML attributes, and offers chainable setters to change them and their click handlers from
 * code. Only the constructor taking an AttributeSet inflates and binds the child views that the
 * setters use. It also applies fixed vertical padding and a background color.
 */
package com.belvitia.xinhai.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;

public class TitleBar extends RelativeLayout {

    @BindView(R.id.leftImage)
    ImageView leftImage;
    @BindView(R.id.rightImage)
    ImageView rightImage;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.right_text)
    TextView rightText;

    public TitleBar(Context context) {
        super(context);
    }


    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);
        ButterKnife.bind(this);

        // Attributes are read by their position in the head styleable: 5 is the title, 1 the left
        // image visibility defaulting to shown, 0 and 2 the left and right images, 3 the right
        // text.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.head);
        String title = array.getString(5);
        textView.setText(title);

        if (array.getBoolean(1, true)) {
            leftImage.setVisibility(View.VISIBLE);
        } else {
            leftImage.setVisibility(View.GONE);
        }

        // A left drawable shows the image even when the visibility attribute was false.
        Drawable leftImg = array.getDrawable(0);
        if (leftImg != null) {
            leftImage.setImageDrawable(leftImg);
            leftImage.setVisibility(View.VISIBLE);
        }

        Drawable rightImg = array.getDrawable(2);
        if (rightImg != null) {
            rightImage.setImageDrawable(rightImg);
            rightImage.setVisibility(View.VISIBLE);
        }

        String rightTextStr = array.getString(3);
        // Any right text hides the right image, including one just shown by a right drawable.
        if (!TextUtils.isEmpty(rightTextStr)) {
            rightText.setText(rightTextStr);
            rightImage.setVisibility(GONE);
        }

        int padding = UIUtils.dip2px(context, 11);
        setPadding(0, padding, 0, padding);
        setBackgroundColor(UIUtils.getColor(getContext(), R.color.fe5d33));
    }


    /**
     * Closes the screen only when the bar's context is an Activity; otherwise nothing happens.
     */
    public void finish() {
        Context context = getContext();
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public TitleBar setLeftImageClick(View.OnClickListener onClickListener) {
        this.leftImage.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBar setRightImageClick(View.OnClickListener onClickListener) {
        this.rightImage.setOnClickListener(onClickListener);
        return this;
    }


    public TitleBar setTextViewStr(String text) {
        this.textView.setText(text);
        return this;
    }

    public TitleBar setTextViewClick(View.OnClickListener onClickListener) {
        this.textView.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBar setLeftImage(int resId) {
        return setLeftImage(resId, null);
    }

    /**
     * A null listener keeps any existing click handler; visibility is not changed, so an image
     * hidden by the attribute stays hidden.
     */
    public TitleBar setLeftImage(int resId, View.OnClickListener listener) {
        this.leftImage.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        if (listener != null) this.leftImage.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightImage(int resId) {
        return setRightImage(resId, null);
    }

    public TitleBar setRightImage(int resId, View.OnClickListener listener) {
        this.rightImage.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        if (listener != null) this.rightImage.setOnClickListener(listener);
        return this;
    }


}
