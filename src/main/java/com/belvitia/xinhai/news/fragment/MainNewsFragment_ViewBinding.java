/*
 * Binds the two view fields of MainNewsFragment and later clears them. The constructor looks up
 * each id in source and casts the view to the field's type, failing when the view is missing or of
 * another type. unbind sets both fields to null and throws IllegalStateException if the bindings
 * were already cleared, so it can succeed only once.
 */
package com.belvitia.xinhai.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainNewsFragment_ViewBinding implements Unbinder {
  private MainNewsFragment target;

  @UiThread
  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    this.target = target;

    target.vNewsContent = Utils.findRequiredViewAsType(source, R.id.vp_fragment_news_content, "field 'vNewsContent'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_fragment_news_main_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNewsContent = null;
    target.magicIndicator = null;
  }
}
