/*
 * Shows navigation entries as a two-block grid of icons with labels underneath. The inflated
 * layout supplies four horizontal rows, which the binding stores in `layouts`. `showNavigation`
 * then rebuilds all four rows from a list of beans. The second half of the list goes into rows 0
 * and 1 (icons, labels), and the first half goes into rows 2 and 3. Each icon is a fixed 47dp
 * square whose side margins are computed from the window width. Each icon loads its logo through
 * `FrescoUtils` and passes clicks to its bean. `layouts` is assigned only by the binding inside
 * the constructor, so `showNavigation` works only after construction has finished.
 */
package com.belvitia.xinhai.zhuego.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.FrescoUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;

import java.util.List;

public class ZhuegoMainNavigation extends LinearLayout {
    /**
     * The binding fills these rows in the order of ids 1 to 4: index 0 is the top icon row, 1 the
     * top label row, 2 the bottom icon row, 3 the bottom label row.
     */
    List<LinearLayout> layouts;

    public ZhuegoMainNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the four rows stack: icons, labels, icons, labels
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.common_zhuego_main_navigation, this, true);
        ButterKnife.bind(this, this);
    }

    public void showNavigation(List<NavigationBean> beans) {
        int count = beans.size();
        // All four rows are emptied first, so each call replaces the previous entries instead of
        // adding to them.
        layouts.get(0).removeAllViews();
        layouts.get(1).removeAllViews();
        layouts.get(2).removeAllViews();
        layouts.get(3).removeAllViews();
        for (int i = 0; i < count; i++) {
            // Example split: with count 5, count / 2 is 2, so beans 0 and 1 go to the bottom rows
            // and beans 2 to 4 go to the top rows; an odd count puts the extra entry on top, and
            // count 0 leaves all rows empty.
            if (i >= count / 2) {
                layouts.get(0).addView(getDraweeView(beans.get(i), count));
                layouts.get(1).addView(getTextView(beans.get(i).getName()));
            } else {
                layouts.get(2).addView(getDraweeView(beans.get(i), count));
                layouts.get(3).addView(getTextView(beans.get(i).getName()));
            }
        }
    }

    private SimpleDraweeView getDraweeView(final NavigationBean navigationBean, int count) {
        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        int width = UIUtils.dip2px(getContext(), 47.0F);
        // Example: with a window width of 1080px, width 141px (47dp at density 3) and count 8, the
        // margin is (1080 - 4 * 141) / 8 = 64 after integer division, applied on both sides of
        // each icon.
        int margin = (UIUtils.getWindowWidth(getContext()) - (count / 2 * width)) / count;
        LinearLayout.LayoutParams params = new LayoutParams(width, width);
        params.setMargins(margin, 0, margin, 0);
        draweeView.setLayoutParams(params);
        draweeView.setController(FrescoUtils.smallGifRequest(navigationBean.getLogo()));
        draweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is passed to the bean along with the context of the tapped view.
                navigationBean.click(v.getContext());
            }
        });
        return draweeView;
    }

    private TextView getTextView(String name) {
        TextView textView = new TextView(getContext());
        // A width of 0 with weight 1 gives every label in a row an equal share of the width,
        // independent of the icons' margins.
        textView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
