/*
 * Shopping cart screen. After binding views it creates the presenter, sets up pull-to-refresh and,
 * for a logged-in user, loads the cart, optionally for an order ID passed in the intent. Results
 * come back through the view callbacks, which post to the UI thread and update a lazily created
 * adapter. The adapter holds the checked state that selection, deletion and checkout read.
 * Quantity changes keep the pending product and target count in fields until addSubResult applies
 * them.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.data.bean.zhuego.ShopCarBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.zhuego.activity.contract.ShopCarContract;
import com.belvitia.xinhai.zhuego.activity.presenter.ShopCarPresenter;
import com.belvitia.xinhai.zhuego.adapter.ShopCarAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */
public class ShopCarActivity extends BasicActivity implements ShopCarContract.View {
    /**
     * Request code for the order confirmation screen; a RESULT_OK reply with this code reloads the
     * cart.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * Intent extra naming an order whose cart items are loaded instead of the whole cart.
     */
    public static final String BUNDLE_ORDER_ID = "orderID";

    /**
     * Null until the first non-null list reaches showData; the click handlers below return early
     * while it is null.
     */
    ShopCarAdapter adapter;
    Button submitView;
    RecyclerView contentView;
    CheckBox selectView;  // 用于是否全选
    TextView countPriceView;  // 用于显示计算总价
    SmartRefreshLayout refreshLayout;

    /**
     * Assigned only in setPresenter, so every call on it relies on the presenter's constructor
     * passing itself to setPresenter.
     */
    private ShopCarContract.Presenter mPresenter;

    // 提供给添加和删除购物车商品点击数量使用
    private int tempNum = 0;
    /**
     * Product and target quantity of the single update in flight. A second addSubProduct before
     * the result arrives overwrites both.
     */
    private ShopCarBean.Product tempProduct = null;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A pull always reloads the whole cart, even if the screen opened with an order ID.
            mPresenter.getData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        // The instance is not kept here; see mPresenter.
        new ShopCarPresenter(this);

        refreshLayout.setEnableFooterTranslationContent(false);
        // Only pull-down refresh is used; loading more at the bottom is turned off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(refreshListener);

        // When the user is not logged in, nothing is requested and the list stays empty.
        if (UserBean.checkLogin()) {
            Bundle extras = getIntent().getExtras();
            // Falls back to the full cart when there are no extras, or when the order ID is
            // missing or empty.
            if (extras == null || extras.isEmpty()) {
                mPresenter.getData();
            } else {
                String orderID = extras.getString(BUNDLE_ORDER_ID);
                if (TextUtils.isEmpty(orderID)) {
                    mPresenter.getData();
                } else {
                    mPresenter.getData(orderID);
                }
            }
        }
    }

    void selectAll(View v) {
        if (adapter == null) {
            return;
        }

        // A CheckBox has already toggled by the time its click listener runs, so this is the new
        // state, which the adapter applies to the items.
        boolean isChecked = selectView.isChecked();
        adapter.checkedChange(isChecked);
    }

    /**
     * 显示总价
     */
    public void setCountPrice(float price) {
        // Shows two decimals, for example 12.5 as 12.50 and 3.456 as 3.46.
        countPriceView.setText(String.format("%.2f", price));
    }

    /**
     * 提交结算
     */
    void submit() {
        if (adapter == null) {
            return;
        }

        // IDs of the products currently checked in the adapter.
        List<Integer> pids = adapter.getProductCheckId();

        if (pids == null || pids.isEmpty()) {
            Toast.makeText(this, "请至少选择一项进行下单!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            // The checked IDs are passed as a JSON string, for example [3,7], under the pids
            // extra.
            intent.putExtra("pids", GsonUtils.toJson(pids));
            startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            mPresenter.getData();
        }
    }

    @Override
    public void setPresenter(ShopCarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showData(final List<ShopCarBean> shopCarList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the refresh animation only if this load came from a pull.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                }

                // A null list means there is no cart data, so existing rows are cleared instead of
                // keeping stale items.
                if (shopCarList == null) {
                    clearData();
                    return;
                }

                // The first non-null result creates the adapter and attaches it with a vertical
                // list layout.
                if (adapter == null) {
                    adapter = new ShopCarAdapter(ShopCarActivity.this);
                    contentView.setAdapter(adapter);
                    contentView.setLayoutManager(new LinearLayoutManager(ShopCarActivity.this));
                }

                adapter.setDataList(shopCarList);
            }
        });
    }

    @Override
    public void clearData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no adapter nothing has been shown yet, so there is nothing to clear.
                if (adapter == null) {
                    return;
                }
                adapter.setDataList(new ArrayList<ShopCarBean>());
            }
        });
    }

    public void addSubProduct(ShopCarBean.Product product, int num) {
        showLoadingDialog();
        // num is a change, not a total. With 2 in the cart and num -1 the stored target is 1,
        // while the presenter receives the change.
        tempNum = product.getNum() + num;
        tempProduct = product;
        mPresenter.updateCart(product, num);
    }

    @Override
    public void addSubResult(final ShopCarBean.Product product, final float price) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the dialog opened in addSubProduct.
                hideLoadingDialog();
                // Works on the product stored by addSubProduct, not the product argument. It sets
                // the sum price and the new count, then calls countSubTotal, and only then redraws
                // the list.
                tempProduct.setSumPrice(price);
                tempProduct.setNum(tempNum);
                tempProduct.countSubTotal();
                adapter.dataSetChanged();   // 直接更新数量
            }
        });
    }

    @Override
    public void deleteProductResult() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After the server delete, removes the checked rows from the adapter; these match
                // the IDs that deleteAllClick sent.
                adapter.deleteAllCheck();
            }
        });
    }

    void deleteAllClick() {
        if (adapter == null) {
            return;
        }

        // Deletion uses the same checked IDs as checkout. An empty selection shows a toast and
        // sends nothing.
        List<Integer> pids = adapter.getProductCheckId();

        if (pids == null || pids.isEmpty()) {
            Toast.makeText(this, "请至少选择一项进行删除!", Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.deleteProduct(pids);
        }
    }
}
