/*
 * Paged order list for one status filter. onCreate turns the "status" extra into an index and
 * starts an auto refresh. RefreshLoadDefaultListener then calls loadMoreNext with a page number,
 * and the presenter answers through showOrder. Page 1 replaces the adapter's rows and later pages
 * append. Row buttons call the public actions. Cancel and confirm receipt first ask in a dialog,
 * and their success callbacks toast and refresh the list. Pay, comment, view comment and
 * repurchase start other screens with the order id.
 */
package com.belvitia.xinhai.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.pay.activity.PaymentActivity;
import com.belvitia.xinhai.user.activity.contract.UserOrderContract;
import com.belvitia.xinhai.user.activity.presenter.UserOrderPresenter;
import com.belvitia.xinhai.user.adapter.UserOrderAdapter;
import com.belvitia.xinhai.user.view.ComfirmReceiptDialog;
import com.belvitia.xinhai.zhuego.activity.OrderCommentActivity;
import com.belvitia.xinhai.zhuego.activity.ShopCarActivity;
import com.belvitia.xinhai.zhuego.activity.ShowCommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * My orders, filtered by the "status" extra (statusAll, statusPayment, statusShip,
 * statusReceiving, statusAssess), paged; each order's buttons call back here.
 */
public class UserOrderActivity extends BasicActivity implements UserOrderContract.View,
        RefreshLoadDefaultListener.LoadMore {
    public static final String BUNDLE_STATUS = "status";
    /**
     * The position in this array is the status index sent to the presenter, so the order matters.
     */
    private static final String[] STATUSES = {"statusAll", "statusPayment", "statusShip", "statusReceiving", "statusAssess"};

    private SmartRefreshLayout refreshLayout;
    private RefreshLoadDefaultListener listener;
    private UserOrderAdapter adapter;
    private UserOrderContract.Presenter presenter;
    /** the order status the list shows: the index of the extra in STATUSES, 0 = all */
    private int status;
    private int page;
    private ComfirmReceiptDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        // A missing or unknown extra gives indexOf -1, which becomes 0 (all). For example,
        // "statusShip" gives 2.
        status = Math.max(0, java.util.Arrays.asList(STATUSES).indexOf(getIntent().getStringExtra(BUNDLE_STATUS)));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserOrderAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        listener = new RefreshLoadDefaultListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(listener);
        new UserOrderPresenter(this);
        // Starts the first load; nothing else here requests data at start.
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadMoreNext(int page) {
        // Remembered so showOrder knows whether to replace or append the rows it receives.
        this.page = page;
        presenter.getOrder(page, status, null);
    }

    @Override
    public void setPresenter(UserOrderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOrder(final List<OrderBean> list, final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                if (code == DataBean.CODE_SUCCESS) {
                    // Page 1 means a refresh, so old rows are dropped; any later page is appended.
                    if (page == 1) {
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                }
                // Called even when the request fails, so the listener can end the refresh or
                // load-more state with the count and code.
                listener.loadRefreshFinish(ArrayUtils.size(list), code);
            }
        });
    }

    /**
     * Asks first; the action runs on "yes".
     */
    private void confirm(final Runnable action) {
        // A new dialog is made on each call; it is kept in the field so the listener can dismiss
        // it.
        confirmDialog = new ComfirmReceiptDialog(this, R.style.lucid_dialog, new ComfirmReceiptDialog.DialogListener() {
            @Override
            public void onClick(View views) {
                confirmDialog.dismiss();
                // Any other button only closes the dialog, and the action does not run.
                if (views.getId() == R.id.btn_yes) {
                    // The loading dialog stays up until reload or showOrder hides it.
                    showLoadingDialog();
                    action.run();
                }
            }
        });
        confirmDialog.show();
    }

    public void cancelOrder(final OrderBean orderBean) {
        confirm(new Runnable() {
            @Override
            public void run() {
                // Runs only after the user confirms; cancelOrderSuccess then reloads the list.
                presenter.cancelOrder(orderBean.getOrderId());
            }
        });
    }

    public void receivingOrder(final OrderBean orderBean) {
        confirm(new Runnable() {
            @Override
            public void run() {
                presenter.receivingOrder(orderBean.getOrderId());
            }
        });
    }

    public void toPay(OrderBean orderBean) {
        Intent intent = new Intent(this, PaymentActivity.class);
        // Uses the "orderId" key PaymentActivity reads. No result is requested, so the list is not
        // refreshed on return.
        intent.putExtra("orderId", orderBean.getOrderId());
        startActivity(intent);
    }

    public void orderComment(OrderBean orderBean) {
        Intent intent = new Intent(this, OrderCommentActivity.class);
        intent.putExtra(OrderCommentActivity.BUNDLE_ORDER_ID, orderBean.getOrderId());
        startActivity(intent);
    }

    public void showComment(OrderBean orderBean) {
        Intent intent = new Intent(this, ShowCommentActivity.class);
        intent.putExtra(ShowCommentActivity.BUNDLE_ORDER_ID, orderBean.getOrderId());
        startActivity(intent);
    }

    public void repurchase(OrderBean orderBean) {
        Intent intent = new Intent(this, ShopCarActivity.class);
        intent.putExtra(ShopCarActivity.BUNDLE_ORDER_ID, orderBean.getOrderId());
        startActivity(intent);
    }

    @Override
    public void cancelOrderSuccess() {
        reload("订单已取消");
    }

    @Override
    public void receivingOrderSuccess() {
        reload("已确认收货");
    }

    private void reload(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                UIUtils.showToast(message);
                // Reloads from page 1 so the changed order moves to its new state or leaves the
                // filtered list.
                refreshLayout.autoRefresh();
            }
        });
    }
}
