/*
 * Binds `ZhujiaSearchActivity`. It finds the search `EditText`, assigns it to the activity, and
 * attaches a `TextWatcher` that forwards the text to `OnEtSearchKeyTextChanged` after every
 * change. It also sends debounced clicks on the submit view to `onTvSearchSubmitClicked`. The
 * views and the watcher are kept in fields so `unbind` can detach exactly what was attached.
 * `unbind` nulls the target first, so a second call throws.
 */
package com.belvitia.xinhai.zhujia.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class ZhujiaSearchActivity_ViewBinding implements Unbinder {
  private ZhujiaSearchActivity target;

  private View etSearchKeyView;

  private TextWatcher etSearchKeyTextWatcher;

  private View tvSearchSubmitView;

  public ZhujiaSearchActivity_ViewBinding(ZhujiaSearchActivity target) {
    // The one-argument form looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhujiaSearchActivity_ViewBinding(final ZhujiaSearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the text listener; the description string is only used
    // in the failure message.
    view = Utils.findRequiredView(source, R.id.et_search_key, "field 'etSearchKey' and method 'OnEtSearchKeyTextChanged'");
    target.etSearchKey = Utils.castView(view, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    etSearchKeyView = view;
    etSearchKeyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only `afterTextChanged` does any work, so the activity sees the text once each edit is
        // complete; `castParam` checks that the `Editable` can be passed as a `CharSequence`.
        target.OnEtSearchKeyTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "OnEtSearchKeyTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etSearchKeyTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_search_submit, "method 'onTvSearchSubmitClicked'");
    tvSearchSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to the activity.
        target.onTvSearchSubmitClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhujiaSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchKey = null;

    ((TextView) etSearchKeyView).removeTextChangedListener(etSearchKeyTextWatcher);
    etSearchKeyTextWatcher = null;
    etSearchKeyView = null;

    tvSearchSubmitView.setOnClickListener(null);
    tvSearchSubmitView = null;
  }
}
