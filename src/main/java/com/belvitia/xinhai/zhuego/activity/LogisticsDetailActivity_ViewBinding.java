/*
 * Binds LogisticsDetailActivity's views through ButterKnife, sending clicks on the carrier phone
 * to callPhone and clicks on the tv_common_right_text view to keFu. Views are found under the
 * given root, which defaults to the window's decor view, and unbind nulls the fields and removes
 * both listeners.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  private View phoneClickView;
  private View keFuView;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Using the decor view as the root lets the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailActivity_ViewBinding(
          final LogisticsDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so every listed id must be in the bound
    // layout.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'thumbView'", SimpleDraweeView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.tv_logistics_com, "field 'companyView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.tv_logistics_nu, "field 'numberView'", TextView.class);
    // The phone text is both a field and the callPhone target, so it is found once and then cast.
    View phoneView = Utils.findRequiredView(source, R.id.tv_logistics_phone, "field 'logisticsPhoneView' and method 'callPhone'");
    target.logisticsPhoneView = Utils.castView(phoneView, R.id.tv_logistics_phone, "field 'logisticsPhoneView'", TextView.class);
    phoneClickView = phoneView;
    // Debouncing drops a tap that follows another too closely, so a double tap doesn't start two
    // calls.
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_common_right_text, "method 'keFu'");
    keFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keFu();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbView = null;
    target.companyView = null;
    target.numberView = null;
    target.logisticsPhoneView = null;
    target.listView = null;

    // Clearing the listeners releases the click classes' reference to the activity.
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    keFuView.setOnClickListener(null);
    keFuView = null;
  }
}
