/*
 * Binds the three display views of a CertificationActivity.ShowHolder from its inflated layout,
 * and fails if any id is missing or has the wrong type. No click listeners are attached, so unbind
 * only nulls the three fields. A repeat unbind call throws because the target was cleared on the
 * first call.
 */
package com.belvitia.xinhai.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;

public class CertificationActivity$ShowHolder_ViewBinding implements Unbinder {
  private CertificationActivity.ShowHolder target;

  public CertificationActivity$ShowHolder_ViewBinding(CertificationActivity.ShowHolder target,
      View source) {
    this.target = target;

    target.payName = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payName'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.identityCard = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCard'", EditText.class);
  }

  @Override
  public void unbind() {
    CertificationActivity.ShowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payName = null;
    target.realName = null;
    target.identityCard = null;
  }
}
