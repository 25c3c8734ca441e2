/*
 * Builds a search title bar from a close icon, a key input and a submit label, inflated from a
 * layout into this horizontal LinearLayout. Every constructor funnels into init, which styles the
 * bar and wires the child views through ButterKnife. Outside ZhujiaSearchActivity it turns the
 * input into a non-editable display. The close icon finishes the hosting activity.
 */
package com.belvitia.xinhai.zhujia.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.zhujia.activity.ZhujiaSearchActivity;

public class SearchTitleBar extends LinearLayout {

    /**
     * Assigned by SearchTitleBar_ViewBinding, so these fields are package-visible and stay null
     * until ButterKnife.bind runs in init.
     */
    ImageView ivSearchClose;
    EditText etSearchKey;
    TextView tvSearchSubmit;


    public SearchTitleBar(Context context) {
        super(context);
        init(context);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Leaves the field visible but unable to take focus or show a cursor, so it cannot be typed
     * into.
     */
    private void disableSearch() {
        etSearchKey.setFocusable(false);
        etSearchKey.setFocusableInTouchMode(false);
        etSearchKey.setCursorVisible(false);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children directly to the bar.
        LayoutInflater.from(context).inflate(R.layout.common_zhujia_search_tilte_bar, this);

        setOrientation(HORIZONTAL);
        setBackgroundColor(UIUtils.getColor(context, R.color.fe5d33));
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp horizontal and 8dp vertical padding, converted to pixels for the current screen
        // density.
        int padding = UIUtils.dip2px(context, 16);
        int paddingVertical = UIUtils.dip2px(context, 8);
        setPadding(padding, paddingVertical, padding, paddingVertical);

        ButterKnife.bind(this);

        // Must follow bind, because etSearchKey is null before it.
        if (!(context instanceof ZhujiaSearchActivity)) {
            disableSearch();
        }
    }

    // 关闭按钮的点击回调，由 SearchTitleBar_ViewBinding 绑定
    public void onViewClicked() {
        ((Activity)getContext()).finish();
    }
}
