/*
 * Connects SearchTitleBar's child views to its fields and routes close-icon clicks to
 * onViewClicked, then undoes all of this in unbind. The constructor fails if the layout lacks any
 * of the three view ids, naming the field in the error.
 */
package com.belvitia.xinhai.zhujia.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class SearchTitleBar_ViewBinding implements Unbinder {
  private SearchTitleBar target;

  /**
   * Kept separately so unbind can detach the click listener after the target's field has been
   * cleared.
   */
  private View ivSearchCloseView;

  public SearchTitleBar_ViewBinding(SearchTitleBar target) {
    // The bar is both the binding target and the view tree searched for its children.
    this(target, target);
  }

  public SearchTitleBar_ViewBinding(final SearchTitleBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    ivSearchCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    target.tvSearchSubmit = Utils.findRequiredViewAsType(source, R.id.tv_search_submit, "field 'tvSearchSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTitleBar target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchClose = null;
    target.etSearchKey = null;
    target.tvSearchSubmit = null;

    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;
  }
}
