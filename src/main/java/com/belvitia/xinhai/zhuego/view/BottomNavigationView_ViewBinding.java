/*
 * Connects a BottomNavigationView's five buttons to its click methods. The constructor finds each
 * id under source and installs a debouncing listener: the service button calls serviceClick, and
 * the other four call setTabState with the clicked view. Each found view is kept in a field so
 * unbind can detach its listener. unbind works once; a second call throws.
 */
package com.belvitia.xinhai.zhuego.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class BottomNavigationView_ViewBinding implements Unbinder {
  private BottomNavigationView target;

  /**
   * Holds the service button so unbind can remove its listener; the other view fields do the same
   * for their own buttons.
   */
  private View view2131296711;

  private View view2131296707;

  private View view2131296706;

  private View view2131296712;

  private View view2131296710;

  @UiThread
  public BottomNavigationView_ViewBinding(BottomNavigationView target) {
    // A custom view binds against itself, so one object is both the target and the root searched
    // for the ids.
    this(target, target);
  }

  @UiThread
  public BottomNavigationView_ViewBinding(final BottomNavigationView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, rather than returning null, when the id is absent; the string names
    // the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.rb_common_navigation_service, "method 'serviceClick'");
    view2131296711 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_common_navigation_home_page, "method 'setTabState'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_common_navigation_brand, "method 'setTabState'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_common_navigation_shop_car, "method 'setTabState'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_common_navigation_personal, "method 'setTabState'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTabState(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous listener's reference to target, and nulling the
    // field releases the view.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
