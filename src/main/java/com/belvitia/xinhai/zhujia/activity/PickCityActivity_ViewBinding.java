/*
 * Binds `PickCityActivity`'s index list and search view by id. Clicks on the close icon go to
 * `close()` through a debouncing listener. The close icon view is kept only so `unbind` can detach
 * its listener. `unbind` nulls the bound fields and the target, so a second call throws.
 */
package com.belvitia.xinhai.zhujia.activity;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class PickCityActivity_ViewBinding implements Unbinder {
  private PickCityActivity target;

  private View ivSearchClose;

  public PickCityActivity_ViewBinding(PickCityActivity target) {
    // The one-argument form looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PickCityActivity_ViewBinding(final PickCityActivity target, View source) {
    this.target = target;

    View view;
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "method 'close'");
    ivSearchClose = view;
    // `DebouncingOnClickListener` drops further clicks that arrive in quick succession, so a fast
    // double tap calls `close` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PickCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.mSearchView = null;

    // The listener is detached so the view no longer refers to the activity after unbinding.
    ivSearchClose.setOnClickListener(null);
    ivSearchClose = null;
  }
}
