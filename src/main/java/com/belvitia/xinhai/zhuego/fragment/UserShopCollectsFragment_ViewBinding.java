/*
 * Assigns a UserShopCollectsFragment's list view and refresh layout from the inflated view when
 * constructed, and nulls them on unbind. Construction throws if either id is missing or has
 * another view type. Unbind may be called only once.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserShopCollectsFragment_ViewBinding implements Unbinder {
  private UserShopCollectsFragment target;

  public UserShopCollectsFragment_ViewBinding(UserShopCollectsFragment target, View source) {
    this.target = target;

    target.resultView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'resultView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserShopCollectsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind is rejected by the null check above.
    this.target = null;

    target.resultView = null;
    target.refreshLayout = null;
  }
}
