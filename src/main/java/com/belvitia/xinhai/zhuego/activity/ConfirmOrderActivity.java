/*
 * Shows the order confirmation screen for either a cart checkout or a single-product purchase,
 * then submits the order and opens payment. initData picks the mode from the launch extras, and
 * the presenter drives the rest. After presenter.start(), showDelivery receives an address, or
 * addDelivery is called when none exists; showDelivery requests the order summary for that
 * address, and showConfirmOrder fills the list. submitClick sends the adapter's JSON with the
 * address id, and getOrderSuccess opens PaymentActivity. Presenter callbacks are posted to the UI
 * thread with runOnUiThread and share mDeliveryBean, productIds, pid and num.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.tool.PaymentTool;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderConfirmBean;
import com.belvitia.xinhai.pay.activity.PaymentActivity;
import com.belvitia.xinhai.user.activity.PhoneBindingActivity;
import com.belvitia.xinhai.user.activity.UserAddDeliveryActivity;
import com.belvitia.xinhai.user.activity.UserDeliveryActivity;
import com.belvitia.xinhai.zhuego.activity.contract.ConfirmOrderContract;
import com.belvitia.xinhai.zhuego.activity.presenter.ConfirmOrderPresenter;
import com.belvitia.xinhai.zhuego.adapter.ConfirmOrderAdapter;

import java.util.List;

public class ConfirmOrderActivity extends BasicActivity implements ConfirmOrderContract.View {

    /**
     * Expects either BUNDLE_PRODUCT_IDS alone or BUNDLE_PRODUCT_ID together with
     * BUNDLE_PRODUCT_NUM; a non-empty pids value wins over the other two.
     */
    public static final String BUNDLE_PRODUCT_ID = "pid";
    public static final String BUNDLE_PRODUCT_NUM = "num";
    public static final String BUNDLE_PRODUCT_IDS = "pids";

    /**
     * 添加收货地址
     */
    private static final int REQUEST_CODE_ADD_DELIVERY = 1;

    /**
     * Request code for picking an existing address in UserDeliveryActivity, handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_DELIVERY = 0;

    /**
     * 收货人
     */
    TextView consigneeView;
    /**
     * 电话
     */
    TextView phoneView;
    /**
     * 地址
     */
    TextView addressView;

    RecyclerView contentView;

    /**
     * 总价
     */
    TextView sumPriceView;

    /**
     * Created on the first non-empty order summary; until then submitClick does nothing.
     */
    private ConfirmOrderAdapter adapter;

    private ConfirmOrderContract.Presenter presenter;

    /**
     * The address currently shown: its id becomes consignee_id on submit, and its area number goes
     * with the summary request.
     */
    private DeliveryBean mDeliveryBean;

    /**
     * Set only in cart mode; null or empty here means single-product mode with pid and num.
     */
    private List<Integer> productIds;

    /**
     * Single-product id and quantity kept as raw strings from the extras; showDelivery parses them
     * with Integer.valueOf, so both must be numeric.
     */
    private String pid;
    private String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first; a missing or invalid set calls finish().
        initData();
        setContentView(R.layout.activity_zhuego_confirm_order);
        PaymentTool.pushActivity(this);
        // ButterKnife.bind finds ConfirmOrderActivity_ViewBinding, which fills the view fields and
        // wires the address and submit clicks.
        ButterKnife.bind(this);
        // The new instance isn't kept; presenter.start() on the next line relies on setPresenter
        // having filled the presenter field by then.
        new ConfirmOrderPresenter(this);
        presenter.start();
    }

    public void submitClick() {

        if (adapter == null) {
            return;
        }
        // A null or empty JSON from the adapter means there is nothing to submit, so no loading
        // dialog is shown.
        JsonObject submitJson = adapter.getSubmitJson();
        if (submitJson == null || submitJson.size() == 0) {
            return;
        }
        showLoadingDialog();
        // Reads mDeliveryBean, which showDelivery sets before requesting the summary that creates
        // the adapter.
        submitJson.addProperty("consignee_id", mDeliveryBean.getId());
        // Single-product mode adds ac=buy and a one-element quantity array; for num "2" the body
        // gains "quantity":["2"], with the value kept as a JSON string.
        if (ArrayUtils.isEmpty(productIds)) {
            submitJson.addProperty("ac", "buy");
            JsonArray num_json = new JsonArray();
            num_json.add(num);
            submitJson.add("quantity", num_json);
        }
        // The same presenter call serves both modes; only the extra fields differ.
        presenter.getOrderByShopCar(submitJson);
    }

    /**
     * Bound to both the address text and the change-address view; opens the address list in select
     * mode, and the pick comes back under REQUEST_CODE_SELECT_DELIVERY.
     */
    @SuppressWarnings("unused")
    void updateAddress() {
        Intent intent = new Intent(this, UserDeliveryActivity.class);
        intent.putExtra("selectModel", "true");
        startActivityForResult(intent, REQUEST_CODE_SELECT_DELIVERY);
    }

    /**
     * Picks the mode: a non-empty pids string is parsed into productIds, otherwise pid and num
     * must both be non-empty, and any missing piece calls finish().
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        String productIds_str = extras.getString(BUNDLE_PRODUCT_IDS);
        if (TextUtils.isEmpty(productIds_str)) {
            pid = extras.getString(BUNDLE_PRODUCT_ID);
            num = extras.getString(BUNDLE_PRODUCT_NUM);
            if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(num)) {
                finish();
            }
        } else {
            productIds = GsonUtils.fromJsonList(productIds_str, Integer.class);
            if (productIds == null || productIds.isEmpty()) {
                finish();
            }
        }
    }

    /**
     * Formats with two decimals, so 12.5f is shown as 12.50.
     */
    public void updateSumPrice(final float sumPriceValue) {
        sumPriceView.setText(String.format("%.2f", sumPriceValue));
    }

    @Override
    public void setPresenter(ConfirmOrderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result from the picker reloads an address through presenter.getDelivery: the picked
        // one on RESULT_OK, or the current one otherwise.
        if (requestCode == REQUEST_CODE_SELECT_DELIVERY) {
            showLoadingDialog();
            // When the chosen id equals the current one, the same address is simply fetched again.
            if (resultCode == RESULT_OK) {
                String deliveryId = data.getStringExtra("deliveryId");
                // Integer.valueOf needs deliveryId to be a numeric string.
                if (mDeliveryBean != null && Integer.valueOf(deliveryId) == mDeliveryBean.getId()) {
                    presenter.getDelivery(String.valueOf(mDeliveryBean.getId()));
                    return;
                }
                presenter.getDelivery(deliveryId);
            } else {
                if (mDeliveryBean != null) {
                    presenter.getDelivery(String.valueOf(mDeliveryBean.getId()));
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD_DELIVERY) {
            // Leaving the add-address screen without saving closes the order screen, since an
            // order needs an address.
            if (resultCode == RESULT_CANCELED) {
                finish();
            } else if (resultCode == RESULT_OK) {
                showLoadingDialog();
                // After a save, the default address is fetched rather than read from the result
                // intent.
                presenter.getDefaultDelivery();
            }
        }
    }

    /**
     * Stores the address and shows its name, phone, area and street. It then requests the summary
     * for the address's area number: getConfirmOrder with productIds in cart mode, seckillOrder
     * with the parsed pid and num otherwise, or a toast and finish when neither mode is set.
     */
    @Override
    public void showDelivery(final DeliveryBean deliveryBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDeliveryBean = deliveryBean;
                consigneeView.setText(String.format("收货人：%s", mDeliveryBean.getName()));
                phoneView.setText(mDeliveryBean.getMobile());
                addressView.setText(String.format("收货地址：%s,%s", mDeliveryBean.getAreaName(), mDeliveryBean.getAddress()));
                if (!ArrayUtils.isEmpty(productIds)) {
                    presenter.getConfirmOrder(productIds, mDeliveryBean.getAreaNo());
                } else {
                    if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(num)) {
                        presenter.seckillOrder(Integer.valueOf(pid), Integer.valueOf(num), mDeliveryBean.getAreaNo());
                    } else {
                        UIUtils.showToast("参数错误!");
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Called when there is no address; opens the add-address form under REQUEST_CODE_ADD_DELIVERY,
     * so onActivityResult can close this screen or load the new default.
     */
    @Override
    public void addDelivery() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addDelivery2();
            }
        });
    }

    private void addDelivery2() {
        UIUtils.showToast("请先添加收获地址");
        Intent intent = new Intent(this, UserAddDeliveryActivity.class);
        intent.putExtra("model", "modelAdd");
        startActivityForResult(intent, REQUEST_CODE_ADD_DELIVERY);
    }

    /**
     * Hides the loading dialog for every result. An empty list shows the empty-data message and
     * leaves any existing adapter as it was; the adapter and its layout manager are created once,
     * and later lists only replace the data.
     */
    @Override
    public void showConfirmOrder(final List<OrderConfirmBean> orderConfirms) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                if (ArrayUtils.isEmpty(orderConfirms)) {
                    showMessage(DataBean.DataEmptyDataBean());
                    return;
                }
                if (adapter == null) {
                    adapter = new ConfirmOrderAdapter(ConfirmOrderActivity.this);
                    contentView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                    contentView.setAdapter(adapter);
                }
                adapter.setData(orderConfirms);
            }
        });
    }

    /**
     * Sets RESULT_OK for the screen that started this one, then opens PaymentActivity with the
     * order id; this method doesn't finish the activity.
     */
    @Override
    public void getOrderSuccess(final String orderId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                Intent intent = new Intent(ConfirmOrderActivity.this, PaymentActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens PhoneBindingActivity with startActivity, so its result doesn't come back to
     * onActivityResult.
     */
    @Override
    public void bindPhone() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ConfirmOrderActivity.this, PhoneBindingActivity.class));
            }
        });
    }
}
