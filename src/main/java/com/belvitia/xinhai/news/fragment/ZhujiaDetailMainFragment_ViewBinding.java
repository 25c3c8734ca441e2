/*
 * Connects ZhujiaDetailMainFragment to its inflated view. The constructor assigns the pager, the
 * indicator and the search icon, and sends clicks on the icon to goSearch through a debouncing
 * listener. The icon view is kept so unbind can remove that listener. unbind clears the fragment's
 * fields and can run only once.
 */
package com.belvitia.xinhai.news.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZhujiaDetailMainFragment_ViewBinding implements Unbinder {
    private ZhujiaDetailMainFragment target;

    private View view2131296499;

    public ZhujiaDetailMainFragment_ViewBinding(final ZhujiaDetailMainFragment target, View source) {
        this.target = target;

        View view;
        target.vNewsContent = Utils.findRequiredViewAsType(source, R.id.vp_fragment_news_zhujiadetail_content, "field 'vNewsContent'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_fragment_news_main_indicator, "field 'magicIndicator'", MagicIndicator.class);
        // The icon is looked up once and serves both as the ivCommonRight field and as the click
        // source. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_common_right, "field 'ivCommonRight' and method 'goSearch'");
        target.ivCommonRight = Utils.castView(view, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
        view2131296499 = view;
        // Debouncing drops clicks that arrive before the previous one is handled, so a fast double
        // tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearch();
            }
        });
    }

    @Override
    public void unbind() {
        ZhujiaDetailMainFragment target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vNewsContent = null;
        target.magicIndicator = null;
        target.ivCommonRight = null;

        view2131296499.setOnClickListener(null);
        view2131296499 = null;
    }
}
