/*
 * Wires a CertificationActivity.AddHolder to its inflated form layout. The constructor looks up
 * five required views by id, casts each to its declared widget type and stores it on the holder.
 * It also attaches debounced click listeners that call addUpImage, addBackImage and submit. The
 * three clickable views are kept in fields so unbind can detach their listeners after clearing the
 * holder's fields, and unbind works only once.
 */
package com.belvitia.xinhai.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;

public class CertificationActivity$AddHolder_ViewBinding implements Unbinder {
  private CertificationActivity.AddHolder target;

  private View view2131296477;

  private View view2131296475;

  private View view2131296860;

  public CertificationActivity$AddHolder_ViewBinding(final CertificationActivity.AddHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // type; the quoted text names the field in that error message.
    target.realNameView = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realNameView'", EditText.class);
    target.payNameView = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payNameView'", TextView.class);
    target.identityCardView = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCardView'", EditText.class);
    // The front photo view is both a holder field and a click target, so it is found untyped
    // first, then cast, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.identityUpImg, "field 'identityUpImg' and method 'addUpImage'");
    target.identityUpImg = Utils.castView(view, R.id.identityUpImg, "field 'identityUpImg'", SimpleDraweeView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUpImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.identityBackImg, "field 'identityBackImg' and method 'addBackImage'");
    target.identityBackImg = Utils.castView(view, R.id.identityBackImg, "field 'identityBackImg'", SimpleDraweeView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBackImage();
      }
    });
    // The submit button has no field on the holder; only its listener is bound, so this reference
    // exists solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity.AddHolder target = this.target;
    // The first unbind nulls target, so any second call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameView = null;
    target.payNameView = null;
    target.identityCardView = null;
    target.identityUpImg = null;
    target.identityBackImg = null;

    // Removing the listeners stops these views from keeping the holder reachable through their
    // click handlers.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
