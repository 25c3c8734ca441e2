/*
 * Binds AreaZhujiaMainFragment's views. The constructor looks up the pager, the indicator and the
 * date text by ID into the fragment's fields, and routes clicks on the right-hand icon to goSearch
 * through a debouncing listener. unbind reverses this.
 */
package com.belvitia.xinhai.news.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AreaZhujiaMainFragment_ViewBinding implements Unbinder {
  private AreaZhujiaMainFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivCommonRightView;

  public AreaZhujiaMainFragment_ViewBinding(final AreaZhujiaMainFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the view is missing or is of another type.
    target.vNewsContent = Utils.findRequiredViewAsType(source, R.id.vp_fragment_zhujia_content, "field 'vNewsContent'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_fragment_news_main_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.todayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'todayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_right, "method 'goSearch'");
    ivCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  public void unbind() {
    AreaZhujiaMainFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNewsContent = null;
    target.magicIndicator = null;
    target.todayTime = null;

    ivCommonRightView.setOnClickListener(null);
    ivCommonRightView = null;
  }
}
