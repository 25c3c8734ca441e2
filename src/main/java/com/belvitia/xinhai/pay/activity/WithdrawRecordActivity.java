/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. The activity passes
 * itself as the LoadMore callback to RefreshLoadDefaultListener, which handles the layout's
 * refresh and load events. loadMoreNext puts a tag on the layout to record whether a page replaces
 * or extends the list, then asks the presenter for that page. The results return through
 * showWithdrawRecord, which reads the same tag, so the tag must be set before each request.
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
import com.belvitia.xinhai.data.bean.pay.WithdrawRecordBean;
import com.belvitia.xinhai.pay.activity.contract.WithdrawRecordContract;
import com.belvitia.xinhai.pay.activity.presenter.WithdrawRecordPresenter;
import com.belvitia.xinhai.pay.adapter.WithdrawRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WithdrawRecordActivity extends BasicActivity implements RefreshLoadDefaultListener.LoadMore,
        WithdrawRecordContract.View {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    WithdrawRecordAdapter adapter;
    RefreshLoadDefaultListener defaultListener;
    WithdrawRecordContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
        new WithdrawRecordPresenter(this);
        init();
    }

    private void init() {
        defaultListener = new RefreshLoadDefaultListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        adapter = new WithdrawRecordAdapter(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starting with a non-null tag lets showWithdrawRecord call equals on getTag even before
        // loadMoreNext has set it.
        smartRefreshLayout.setTag(Integer.valueOf(1));
        // The first load starts without waiting for the user to pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setPresenter(WithdrawRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showWithdrawRecord(List<WithdrawRecordBean> list, int backStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener hears the row count and backStatus on every response, including
                // empty ones. The adapter changes only when rows arrived, so an empty page 1
                // leaves the old rows in place.
                defaultListener.loadRefreshFinish(ArrayUtils.size(list), backStatus);
                if (!ArrayUtils.isEmpty(list)) {
                    // tag 2 replaces the list, any other tag appends
                    if (smartRefreshLayout.getTag().equals(2)) {
                        // The tag is a boxed Integer, and equals(2) compares values. For example,
                        // loadMoreNext(1) sets tag 2, so the rows go to setData; loadMoreNext(3)
                        // sets tag 1, so they go to addData.
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                }
            }
        });
    }

    @Override
    public void loadMoreNext(int page) {
        // page 1 is a refresh: its rows replace the list (tag 2)
        smartRefreshLayout.setTag(page == 1 ? 2 : 1);
        mPresenter.getWithdrawRecord(page);
    }
}
