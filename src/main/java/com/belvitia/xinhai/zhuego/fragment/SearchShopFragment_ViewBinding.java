/*
 * Binds a search-shop fragment's list view and refresh layout from an inflated view tree, and
 * clears both references again on unbind.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShopFragment_ViewBinding implements Unbinder {
  private SearchShopFragment target;

  public SearchShopFragment_ViewBinding(SearchShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has the wrong
    // type, so the layout must contain both ids.
    target.resultView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'resultView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopFragment target = this.target;
    // Unbinding is one-shot: the first call nulls target, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultView = null;
    target.refreshLayout = null;
  }
}
