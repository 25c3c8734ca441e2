/*
 * Binds the three text views of a NewsRecruitAdapter row holder by id and later clears them. The
 * constructor fills company, title and prompt through Butter Knife's required-view lookup, which
 * throws if an id is missing or has another type. unbind nulls those fields and can run only once
 * per binding.
 */
package com.belvitia.xinhai.news.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class NewsRecruitAdapter$RecruitViewHolder_ViewBinding implements Unbinder {
  private NewsRecruitAdapter.RecruitViewHolder target;

  @UiThread
  public NewsRecruitAdapter$RecruitViewHolder_ViewBinding(NewsRecruitAdapter.RecruitViewHolder target,
      View source) {
    this.target = target;

    target.company = Utils.findRequiredViewAsType(source, R.id.tv_news_recruit_company, "field 'company'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_news_recruit_title, "field 'title'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_news_recruit_prompt, "field 'prompt'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRecruitAdapter.RecruitViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.title = null;
    target.prompt = null;
  }
}
