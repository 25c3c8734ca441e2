/*
 * Shows the user's vouchers in a paged list, with two radio buttons that switch between unused and
 * expired vouchers and label each with a count. onCreate starts the presenter and asks
 * PageListView for its first page. The list calls goNextPage, which requests unused or expired
 * vouchers according to which button is checked. Results come back through showVoucherNumber,
 * showVoucherUnused and showVoucherExpired, each posted to the UI thread. Both list callbacks
 * append to one shared adapter through showData, and switching tabs clears it and reloads from the
 * first page.
 */
package com.belvitia.xinhai.user.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.view.PageListView;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;
import com.belvitia.xinhai.user.activity.contract.UserVoucherContract;
import com.belvitia.xinhai.user.activity.presenter.UserVoucherPresenter;
import com.belvitia.xinhai.user.adapter.UserVoucherAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 我的代金券页面
 */
public class UserVoucherActivity extends BasicActivity implements UserVoucherContract.View, PageListView.NextPage {

    @BindView(R.id.ll_user_voucher_title)
    LinearLayout titleLayout;
    @BindView(R.id.rb_user_voucher_unused)
    RadioButton unusedView;
    @BindView(R.id.rb_user_voucher_expired)
    RadioButton expiredView;
    @BindView(R.id.list_view)
    PageListView listView;

    private UserVoucherContract.Presenter presenter;
    private UserVoucherAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_voucher);
        ButterKnife.bind(this);
        // The presenter field is set only through setPresenter, so this constructor must call it
        // before presenter.start().
        new UserVoucherPresenter(this);

        presenter.start();
        // This activity is registered as the page source before the first page is requested.
        listView.setNextPage(this, false);
        listView.getFirstPage();

    }

    @Override
    public void setPresenter(UserVoucherContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showVoucherNumber(final HashMap data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The map is read as numbers: in_date fills the unused label and out_date fills
                // the expired label.
                Object inDate = data.get("in_date");
                Object outDate = data.get("out_date");
                String format = StringUtils.formatNumber((Number) inDate, "未使用(#)");
                unusedView.setText(format);
                format = StringUtils.formatNumber((Number) outDate, "已过期(#)");
                expiredView.setText(format);
            }
        });

    }

    @Override
    public void showVoucherUnused(final List<VoucherBean> voucherList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showData(voucherList);
            }
        });
    }

    /**
     * The adapter is created on the first result and then reused for both tabs, so each page is
     * appended rather than replacing the list.
     */
    private void showData(List<VoucherBean> voucherList) {
        if (adapter == null) {
            adapter = new UserVoucherAdapter();
            listView.setAdapter(adapter);
        }
        // A page with fewer than 7 items removes the footer, and an empty page also adds nothing.
        // Any non-empty page is appended and haveNextPage is called. For example, a 5-item page
        // removes the footer, appends 5 items and still calls haveNextPage.
        if (ArrayUtils.size(voucherList) < 7) listView.removeFooterView();
        if (ArrayUtils.isEmpty(voucherList)) listView.removeFooterView();
        else {
            adapter.addVoucherList(voucherList);
            listView.haveNextPage();
        }
    }

    @Override
    public void showVoucherExpired(final List<VoucherBean> voucherList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showData(voucherList);
            }
        });
    }

    @Override
    public void goNextPage(int beginId) {
        // beginId is passed through unchanged; the checked radio button decides which kind of
        // voucher to request.
        if (unusedView.isChecked()) presenter.getVoucherUnused(beginId);
        else presenter.getVoucherExpired(beginId);
    }

    @OnClick(R.id.rb_user_voucher_unused)
    void unusedClick() {
        // The adapter is still null before the first result arrives. Clearing it before
        // getFirstPage keeps the other tab's items out of the new list.
        if (adapter != null) adapter.clear();
        listView.getFirstPage();
    }

    @OnClick(R.id.rb_user_voucher_expired)
    void expiredClick() {
        if (adapter != null) adapter.clear();
        listView.getFirstPage();
    }
}
