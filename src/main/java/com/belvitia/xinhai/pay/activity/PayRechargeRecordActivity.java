/*
 * Paged list of recharge records backed by a RecyclerView inside a SmartRefreshLayout. init
 * attaches a RefreshLoadDefaultListener, built with this activity as its LoadMore callback, and
 * starts an automatic refresh. Each loadMoreNext call requests one page from the presenter. Before
 * the request, it stores a tag on the refresh layout: 2 means the reply replaces the list and 1
 * means the reply is appended. showRechargeRecord reads that tag when the page arrives.
 */
package com.belvitia.xinhai.pay.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.pay.RechargeRecordBean;
import com.belvitia.xinhai.pay.activity.contract.RechargeRecordContract;
import com.belvitia.xinhai.pay.activity.presenter.RechargeRecordPresenter;
import com.belvitia.xinhai.pay.adapter.RechargeRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PayRechargeRecordActivity extends BasicActivity implements RefreshLoadDefaultListener.LoadMore,
        RechargeRecordContract.View {

    RecyclerView recyclerView;

    SmartRefreshLayout smartRefreshLayout;

    RefreshLoadDefaultListener defaultListener;

    RechargeRecordAdapter adapter;

    RechargeRecordContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_recharge_record);
        ButterKnife.bind(this);

        // The presenter is built before init starts the first refresh; loadMoreNext uses
        // mPresenter without a null check.
        new RechargeRecordPresenter(this);
        init();
    }

    private void init() {
        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        adapter = new RechargeRecordAdapter(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts with the append tag; loadMoreNext overwrites it before any request, so this value
        // only matters if a result arrives first.
        smartRefreshLayout.setTag(Integer.valueOf(1));
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void loadMoreNext(int page) {
        // page 1 is a refresh: its rows replace the list (tag 2)
        smartRefreshLayout.setTag(page == 1 ? 2 : 1);
        mPresenter.getRechargeRecord(page);
    }

    @Override
    public void setPresenter(RechargeRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showRechargeRecord(final List<RechargeRecordBean> list, final int customTag) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener gets the row count and customTag every time, even for an empty
                // page, so it can end the spinner and judge whether more pages exist.
                defaultListener.loadRefreshFinish(ArrayUtils.size(list), customTag);

                // An empty page leaves the adapter unchanged, so a refresh that returns no rows
                // keeps the rows already shown.
                if (!ArrayUtils.isEmpty(list)) {
                    // setTag stored an autoboxed Integer, so equals(2) matches by boxing 2 to
                    // Integer; storing any other type, such as a Long, would make this false and
                    // append instead.
                    if (smartRefreshLayout.getTag().equals(2)) {
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                }
            }
        });
    }
}
