/*
 * Fills NewsVideoListActivity's three @BindView fields from a view tree and clears them again. The
 * two-argument constructor looks up the title bar, the list and the refresh layout by id, with a
 * type check on each; unbind nulls those fields and may be called only once.
 */
package com.belvitia.xinhai.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsVideoListActivity_ViewBinding implements Unbinder {
  private NewsVideoListActivity target;

  @UiThread
  public NewsVideoListActivity_ViewBinding(NewsVideoListActivity target) {
    // Without a source view the lookup runs over the activity window's decor view, which holds the
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVideoListActivity_ViewBinding(NewsVideoListActivity target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field when the id is missing or the view is not of
    // the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_activity_news_list, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is set to null.
    NewsVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
