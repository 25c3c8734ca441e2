/*
 * Lets the user enter a delivery address and either create a new one or edit an existing one
 * through the presenter. The address has a name, an 11-character mobile, an area and a detailed
 * address, plus a default flag. The mode comes from the intent extras: in update mode the stored
 * id is loaded, and showDeliveryInfo fills the form. Area values come back from AreaSelectActivity
 * through onActivityResult. Each presenter call is preceded by showing the loading dialog, and
 * each callback hides it on the UI thread; the success callbacks set RESULT_OK and finish.
 */
package com.belvitia.xinhai.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.user.activity.contract.UserAddDeliveryContract;
import com.belvitia.xinhai.user.activity.presenter.UserAddDeliveryPresenter;

public class UserAddDeliveryActivity extends BasicActivity implements
    UserAddDeliveryContract.View {
  public static final String BUNDLE_MODEL = "model";
  public static final String BUNDLE_MODEL_ADD = "modelAdd";
  public static final String BUNDLE_MODEL_UPDATE = "modelUpdate";
  public static final String BUNDLE_DELIVERY_ID = "deliveryId";

  private static final int CODE_SELECT_AREA = 0;

  TextView areaView;
  EditText nameView;
  EditText mobileView;
  EditText addressView;
  CheckBox defaultView;

  /**
   * Filled through setPresenter, which the presenter constructor in onCreate is relied on to call
   * before any load or submit.
   */
  UserAddDeliveryContract.Presenter presenter;

  /**
   * Both area values must be non-empty to submit. They are set together, either from the area
   * picker result or from a loaded delivery.
   */
  private String areaNo;
  private String areaName;
  /**
   * Stays null in add mode; submit uses its emptiness to choose add over update.
   */
  private String deliveryId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_add_delivery);
    ButterKnife.bind(this);
    // The new presenter is not stored here; the presenter field is only assigned through
    // setPresenter.
    new UserAddDeliveryPresenter(this);

    Bundle extras = getIntent().getExtras();
    // Without extras the screen stays in add mode with an empty form.
    if(extras != null)
      if(extras.getString(BUNDLE_MODEL).equals(BUNDLE_MODEL_UPDATE)){
        deliveryId = extras.getString(BUNDLE_DELIVERY_ID);
        showLoadingDialog();
        presenter.getDeliveryInfo(deliveryId);
      }
  }

  /**
   * The picker's answer is handled in onActivityResult under CODE_SELECT_AREA.
   */
  void selectArea(){
    Intent intent = new Intent(this, AreaSelectActivity.class);
    startActivityForResult(intent, CODE_SELECT_AREA);
  }

  void submit(){
    if(TextUtils.isEmpty(deliveryId))
      addDeliverySubmit();
    else
      updateDeliverySubmit();
  }

  private void updateDeliverySubmit() {
    String name = nameView.getText().toString();
    if(TextUtils.isEmpty(name)){
      Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    String mobile = mobileView.getText().toString();
    // Only the length is checked. "13800138000" passes, "1380013800" (10 characters) is rejected,
    // and any 11 characters pass.
    if(mobile.length() != 11){
      Toast.makeText(this, "填写正确的手机号码", Toast.LENGTH_SHORT).show();
      return;
    }
    if(TextUtils.isEmpty(areaName) || TextUtils.isEmpty(areaNo)){
      Toast.makeText(this, "请选择收货地区", Toast.LENGTH_SHORT).show();
      return;
    }
    String address = addressView.getText().toString();
    if(TextUtils.isEmpty(address)){
      Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
      return;
    }
    DeliveryBean deliveryBean = new DeliveryBean();
    // The id travels as a string in the extras and is converted back to an int here.
    deliveryBean.setId(Integer.valueOf(deliveryId));
    deliveryBean.setName(name);
    deliveryBean.setMobile(mobile);
    deliveryBean.setAreaName(areaName);
    deliveryBean.setAreaNo(areaNo);
    deliveryBean.setAddress(address);
    // The checkbox is sent as 1 when checked and 0 otherwise, matching how showDeliveryInfo reads
    // it back.
    deliveryBean.setIsDefault(defaultView.isChecked() ? 1 : 0);
    showLoadingDialog();
    presenter.updateDelivery(deliveryBean);
  }

  /**
   * Runs the same checks as the update path, but the bean gets no id, so the presenter is asked to
   * add a new record.
   */
  private void addDeliverySubmit() {
    String name = nameView.getText().toString();
    if(TextUtils.isEmpty(name)){
      Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    String mobile = mobileView.getText().toString();
    if(mobile.length() != 11){
      Toast.makeText(this, "填写正确的手机号码", Toast.LENGTH_SHORT).show();
      return;
    }
    if(TextUtils.isEmpty(areaName) || TextUtils.isEmpty(areaNo)){
      Toast.makeText(this, "请选择收货地区", Toast.LENGTH_SHORT).show();
      return;
    }
    String address = addressView.getText().toString();
    if(TextUtils.isEmpty(address)){
      Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
      return;
    }
    DeliveryBean deliveryBean = new DeliveryBean();
    deliveryBean.setName(name);
    deliveryBean.setMobile(mobile);
    deliveryBean.setAreaName(areaName);
    deliveryBean.setAreaNo(areaNo);
    deliveryBean.setAddress(address);
    deliveryBean.setIsDefault(defaultView.isChecked() ? 1 : 0);
    showLoadingDialog();
    presenter.addDelivery(deliveryBean);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == CODE_SELECT_AREA && resultCode == RESULT_OK){
      // The picker returns the display name under "address" and the area number under "no"; the
      // name is shown with a trailing " >".
      Bundle extras = data.getExtras();
      areaName = extras.getString("address");
      areaView.setText(areaName + " >");
      areaNo = extras.getString("no");
    }
  }

  @Override public void setPresenter(UserAddDeliveryContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void addDeliverySuccess(DeliveryBean deliveryBean) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        hideLoadingDialog();
        // RESULT_OK tells the caller, such as UserDeliveryActivity, to reload its list.
        setResult(RESULT_OK);
        finish();
      }
    });
  }

  @Override public void showDeliveryInfo(final DeliveryBean deliveryBean) {
    // Posted to the UI thread so the views are updated there, whichever thread the presenter
    // answers on.
    runOnUiThread(new Runnable() {
      @Override public void run() {
        hideLoadingDialog();
        nameView.setText(deliveryBean.getName());
        mobileView.setText(deliveryBean.getMobile());
        areaView.setText(deliveryBean.getAreaName());
        areaNo = deliveryBean.getAreaNo();
        areaName = deliveryBean.getAreaName();
        addressView.setText(deliveryBean.getAddress());
        // Only the value 1 checks the box; any other value leaves it unchecked.
        if(deliveryBean.getIsDefault() == 1)
          defaultView.setChecked(true);
        else
          defaultView.setChecked(false);
      }
    });
  }

  @Override public void updateDeliverySuccess() {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        Toast.makeText(UserAddDeliveryActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
        hideLoadingDialog();
        setResult(RESULT_OK);
        finish();
      }
    });
  }
}
