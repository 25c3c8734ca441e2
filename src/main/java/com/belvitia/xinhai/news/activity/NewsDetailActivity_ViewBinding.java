/*
 * Connects the four buttons of the news share dialog to NewsDetailActivity's click methods and
 * later disconnects them. The two-argument constructor looks up each id inside the given source
 * view, keeps the view in a field and sets a DebouncingOnClickListener on it that calls the
 * matching method on the target. unbind detaches those listeners, drops the references and may run
 * only once.
 */
package com.belvitia.xinhai.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View view2131297174;

  private View view2131296339;

  private View view2131296340;

  private View view2131296341;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // With no source given, ids are searched in the activity window's decor view;
    // NewsDetailActivity instead binds through the dialog content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from source, so all four ids must exist in the bound view.
    view = Utils.findRequiredView(source, R.id.tv_show_dialog_cancel, "method 'shareCancel'");
    view2131297174 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls shareCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_show_dialog_qq, "method 'shareToQQ'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_show_dialog_wechat, "method 'shareToWXSession'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWXSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_show_dialog_wechat_time_line, "method 'shareToWXTimeline'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWXTimeline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared right after this check, so a second unbind throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its hold on the activity, since every anonymous listener
    // captures target.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
