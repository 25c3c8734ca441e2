/*
 * Butter Knife binding for MainNewsRecruitFragment: the constructor puts the layout's
 * recycler_view into the fragment's recyclerView field, and unbind clears that field and the held
 * fragment.
 */
package com.belvitia.xinhai.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class MainNewsRecruitFragment_ViewBinding implements Unbinder {
  private MainNewsRecruitFragment target;

  @UiThread
  public MainNewsRecruitFragment_ViewBinding(MainNewsRecruitFragment target, View source) {
    this.target = target;

    // Throws at once if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsRecruitFragment target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
