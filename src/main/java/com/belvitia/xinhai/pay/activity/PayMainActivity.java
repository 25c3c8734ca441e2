/*
 * Wallet home screen that shows two balances and opens the payment sub-screens. onCreate binds the
 * views through ButterKnife and builds a PayMainPresenter for this view. The activity holds the
 * presenter only through setPresenter. Each onResume asks the presenter for account info, and the
 * presenter answers through showAccountInfo. Click listeners set up by PayMainActivity_ViewBinding
 * call the navigation methods and the customer-service method.
 */
package com.belvitia.xinhai.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.pay.AccountInfo;
import com.belvitia.xinhai.pay.activity.contract.PayMainContract;
import com.belvitia.xinhai.pay.activity.presenter.PayMainPresenter;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class PayMainActivity extends BasicActivity implements PayMainContract.View {

    TextView cash;

    TextView unreachable;

    PayMainContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_main);
        ButterKnife.bind(this);

        // The new presenter is not stored here; mPresenter is set only when setPresenter is
        // called, so it can still be null later.
        new PayMainPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check keeps onResume from crashing if setPresenter has not run yet.
        if (null != mPresenter) {
            // This runs on every resume, not just the first, so the balances reload after the user
            // comes back from the withdraw or recharge screens.
            mPresenter.accountInfo();
        }
    }

    // 跳转设置
    void goPaySetting() {
        startActivity(new Intent(this, PaySettingActivity.class));
    }

    // 跳转银行卡
    void goPayCard() {
        startActivity(new Intent(this, PayCardActivity.class));
    }

    // 跳转提现记录
    void goWithdrawRecord() {
        startActivity(new Intent(this, WithdrawRecordActivity.class));
    }

    // 跳转提现
    void goWithdraw() {
        startActivity(new Intent(this, WithdrawActivity.class));
    }

    // 跳转充值
    void goRecharge() {
        startActivity(new Intent(this, PayRechargeActivity.class));
    }

    // 客服
    void kefu() {
        String source = "http://shop.example/";
        String title = "我的钱包";
        // The same title string is passed as both the second and third arguments of ConsultSource.
        ConsultSource consultSource = new ConsultSource(source, title, title);
        Unicorn.openServiceActivity(this, "示例商城——电商平台 免费客服热线：4000000000", consultSource);
    }

    // 充值记录
    void rechargeList() {
        startActivity(new Intent(this, PayRechargeRecordActivity.class));
    }

    @Override
    public void setPresenter(PayMainContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showAccountInfo(AccountInfo accountInfo) {

        // runOnUiThread runs the update at once on the main thread, or posts it there if the
        // presenter calls back from another thread; TextViews may only be changed on the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Each amount goes through Float.valueOf and then StringUtils.formatNumber, and
                // the result gets a "￥" prefix.
                cash.setText("￥" + StringUtils.formatNumber(Float.valueOf(accountInfo.getCash())));
                unreachable.setText("￥" + StringUtils.formatNumber(Float.valueOf(accountInfo.getUnreachable())));
            }
        });
    }
}
