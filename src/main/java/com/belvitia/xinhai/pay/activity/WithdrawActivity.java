/*
 * Shows the withdraw screen: a form for a bound bank card, or a prompt to bind one. The presenter
 * loads bank info and runs the withdrawal. Its results come back through showBankInfo,
 * withdrawSuccess or getInfoError. Each result switches to the UI thread and hides the loading
 * dialog before it touches views. mPresenter is set only through setPresenter, and onResume skips
 * the bank lookup while it is null.
 */
package com.belvitia.xinhai.pay.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.pay.BankInfoBean;
import com.belvitia.xinhai.pay.activity.contract.WithdrawContract;
import com.belvitia.xinhai.pay.activity.presenter.WithdrawPresenter;

public class WithdrawActivity extends BasicActivity implements WithdrawContract.View {

    LinearLayout withdrawView;
    LinearLayout noCardView;
    TextView bankName;
    EditText amount;

    private Dialog noticeDialog;
    private WithdrawContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_withdraw);
        ButterKnife.bind(this);
        // The new presenter is not stored here; mPresenter gets its value only when setPresenter
        // is called.
        new WithdrawPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, for example after binding a card in
        // PayCardActivity, so the view can switch from the no-card prompt to the form.
        if (mPresenter != null) {
            mPresenter.getBankInfo();
        }
    }

    @Override
    public void setPresenter(WithdrawContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showBankInfo(BankInfoBean bankInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Only the value 1 counts as bound, and then the form shows with the bank name.
                // Any other value shows the no-card view instead.
                if (bankInfo.getIsBind() == 1) {
                    noCardView.setVisibility(android.view.View.GONE);
                    withdrawView.setVisibility(android.view.View.VISIBLE);
                    bankName.setText(bankInfo.getBank());
                } else {
                    noCardView.setVisibility(android.view.View.VISIBLE);
                    withdrawView.setVisibility(android.view.View.GONE);
                }
            }
        });
    }

    @Override
    public void withdrawSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                UIUtils.showToast("提现成功!");
                // The screen closes after a successful withdrawal, so no second submit can follow
                // from it.
                finish();
            }
        });
    }

    void goBindCard() {
        startActivity(new Intent(this, PayCardActivity.class));
    }

    void submit() {
        String money = amount.getText().toString();
        // Only emptiness is checked here; the text goes to withdraw as typed, without being
        // parsed.
        if (TextUtils.isEmpty(money)) {
            UIUtils.showToast("金额不能为空!");
            return;
        }
        // The loading dialog opens before the request and is hidden by the result callbacks.
        showLoadingDialog();
        mPresenter.withdraw(money);
    }

    @Override
    public void getInfoError() {
        // called from the network callback, like the other results
        runOnUiThread(this::showInfoError);
    }

    private void showInfoError() {
        hideLoadingDialog();
        // The dialog is built once and reused, so repeated failures show the same instance.
        if (noticeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("获取信息失败，是否重新获取？");
            // "返回" closes the screen. "重获" shows the loading dialog and asks for bank info again,
            // and the answer comes back through showBankInfo or getInfoError.
            builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).setPositiveButton("重获", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    showLoadingDialog();
                    mPresenter.getBankInfo();
                }
            });
            noticeDialog = builder.create();
        }
        noticeDialog.show();
    }
}
