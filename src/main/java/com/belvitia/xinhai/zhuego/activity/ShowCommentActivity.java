/*
 * Lists the comments left on one order, and passes that order's details to the same adapter. The
 * order id comes from the intent. init sets up the RecyclerView and then sends two presenter
 * requests. Their results arrive separately through showOrderInfo and showComment and are posted
 * to the UI thread before they touch the adapter.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderCommentBean;
import com.belvitia.xinhai.zhuego.activity.contract.ShowCommentContract;
import com.belvitia.xinhai.zhuego.activity.presenter.ShowCommentPresenter;
import com.belvitia.xinhai.zhuego.adapter.ShowCommentAdapter;

import java.util.List;

public class ShowCommentActivity extends BasicActivity implements ShowCommentContract.View {

    public static final String BUNDLE_ORDER_ID = "orderId";

    private ShowCommentContract.Presenter mPresenter;

    RecyclerView recyclerView;

    private ShowCommentAdapter adapter;

    private String orderId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_comment);
        // Looked up before init runs, since init attaches the layout manager and adapter to it.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        new ShowCommentPresenter(this);
        init();
    }

    private void init() {
        orderId = getIntent().getStringExtra(BUNDLE_ORDER_ID);
        adapter = new ShowCommentAdapter(ShowCommentActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ShowCommentActivity.this));
        recyclerView.setAdapter(adapter);

        // Nothing here waits for the first reply before sending the second request; each callback
        // updates only its own part of the adapter.
        mPresenter.getOrderInfo(orderId);
        mPresenter.getComment(orderId);
    }

    @Override public void setPresenter(ShowCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override public void showOrderInfo(final List<OrderBean> orderBeanList) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (!ArrayUtils.isEmpty(orderBeanList)) {
                    // Only the first order in the list is used; an empty list leaves the adapter's
                    // order unchanged.
                    adapter.setOrderBean(orderBeanList.get(0));
                }
            }
        });
    }

    @Override public void showComment(final List<OrderCommentBean> commentBeanList) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                adapter.setCommentBeanList(commentBeanList);
            }
        });
    }
}
