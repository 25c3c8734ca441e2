/*
 * Assigns a UserProductCollectsFragment's list view and refresh layout from the inflated view when
 * constructed, and nulls them on unbind. Both ids must exist in the source view with matching
 * types, or construction throws. After unbind, the fragment's two fields read null.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserProductCollectsFragment_ViewBinding implements Unbinder {
  private UserProductCollectsFragment target;

  public UserProductCollectsFragment_ViewBinding(UserProductCollectsFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when the id is missing or of
    // another type.
    target.resultView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'resultView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserProductCollectsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws "Bindings already cleared." instead of
    // nulling the fields again.
    this.target = null;

    target.resultView = null;
    target.refreshLayout = null;
  }
}
