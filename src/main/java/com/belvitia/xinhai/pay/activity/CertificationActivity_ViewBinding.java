/*
 * Binds CertificationActivity's two ViewStubs, either from the window's decor view or from a given
 * root view. Both lookups are required and type-checked. unbind nulls the fields once and throws
 * if called again. No click handlers are attached here, because the form's clicks are bound by the
 * AddHolder binding.
 */
package com.belvitia.xinhai.pay.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    target.showCertification = Utils.findRequiredViewAsType(source, R.id.showCertification, "field 'showCertification'", ViewStub.class);
    target.addCertification = Utils.findRequiredViewAsType(source, R.id.addCertification, "field 'addCertification'", ViewStub.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showCertification = null;
    target.addCertification = null;
  }
}
