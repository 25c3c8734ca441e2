/*
 * Lists the user's delivery addresses in a RecyclerView, whose adapter receives this activity. Its
 * methods add, edit, delete, set a default or, in select mode, return a chosen address. Add and
 * edit open UserAddDeliveryActivity for a result. A RESULT_OK reply, a successful delete or a
 * successful default change each reload the list through the presenter's start. showDelivery is
 * the one place that hides the loading dialog after those reloads and hands the data to the
 * adapter.
 */
package com.belvitia.xinhai.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.user.activity.contract.UserDeliveryContract;
import com.belvitia.xinhai.user.activity.presenter.UserDeliveryPresenter;
import com.belvitia.xinhai.user.adapter.DeliveryAdapter;

import java.util.List;

public class UserDeliveryActivity extends BasicActivity implements
    UserDeliveryContract.View {
  public static final String BUNDLE_SELECT_MODEL = "selectModel";
  RecyclerView deliveryContent;

  /**
   * Shared by add and edit, so either screen returning RESULT_OK triggers the same reload.
   */
  private static final int CODE_ADD_DELIVERY = 0;

  DeliveryAdapter adapter;
  UserDeliveryContract.Presenter mPresenter;
  /**
   * When true, tapping an address returns it to the caller; otherwise the tap does nothing here.
   */
  boolean selectModel = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_delivery);
    ButterKnife.bind(this);
    new UserDeliveryPresenter(this);
    // Starts the first load. The presenter field was set through setPresenter while the presenter
    // was constructed on the line above.
    mPresenter.start();

    Bundle extras = getIntent().getExtras();
    if(extras != null)
      selectModel = Boolean.parseBoolean(extras.getString(BUNDLE_SELECT_MODEL));

    adapter = new DeliveryAdapter(this);
    deliveryContent.setAdapter(adapter);
    deliveryContent.setLayoutManager(new LinearLayoutManager(this));
  }

  void addDelivery(){
    Intent intent = new Intent(this, UserAddDeliveryActivity.class);
    intent.putExtra(UserAddDeliveryActivity.BUNDLE_MODEL, UserAddDeliveryActivity.BUNDLE_MODEL_ADD);
    startActivityForResult(intent, CODE_ADD_DELIVERY);
  }

  public void updateDelivery(int id){
    Intent intent = new Intent(this, UserAddDeliveryActivity.class);
    intent.putExtra(UserAddDeliveryActivity.BUNDLE_MODEL, UserAddDeliveryActivity.BUNDLE_MODEL_UPDATE);
    // The id is passed as a string and parsed back to an int in UserAddDeliveryActivity.
    intent.putExtra(UserAddDeliveryActivity.BUNDLE_DELIVERY_ID, String.valueOf(id));
    startActivityForResult(intent, CODE_ADD_DELIVERY);
  }

  public void deleteDelivery(int id){
    showLoadingDialog();
    mPresenter.deleteDelivery(id);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == CODE_ADD_DELIVERY && resultCode == RESULT_OK){
      showLoadingDialog();
      mPresenter.start();
    }
  }

  @Override public void setPresenter(UserDeliveryContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override public void showDelivery(final List<DeliveryBean> data) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        hideLoadingDialog();
        adapter.setDeliveryBeanList(data);
      }
    });
  }

  /**
   * Neither this nor selectDefaultSuccess hides the loading dialog; it stays up until the reload
   * reaches showDelivery.
   */
  @Override public void deleteDeliverySuccess() {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        mPresenter.start();
      }
    });
  }

  @Override public void selectDefaultSuccess() {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        mPresenter.start();
      }
    });
  }

  public void selectDelivery(DeliveryBean deliveryBean) {
    if(selectModel){
      Intent intent = new Intent();
      // Returns the id as a string under "deliveryId", the same key text the edit screen uses.
      intent.putExtra("deliveryId", String.valueOf(deliveryBean.getId()));
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  public void selectDefault(int id) {
    showLoadingDialog();
    mPresenter.selectDefault(id);
  }
}
