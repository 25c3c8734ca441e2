/*
 * Screen where the user enters the wallet's payment password. The submit button checks only that
 * the first field is not empty, shows the loading dialog and hands both entries to the presenter.
 * updateSuccess is the presenter's way back: it closes the dialog, toasts and finishes the screen.
 * mPresenter is assigned only through setPresenter, so submit depends on that having happened
 * while the presenter was built in onCreate.
 */
package com.belvitia.xinhai.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.pay.activity.contract.PayUpdatePasswordContract;
import com.belvitia.xinhai.pay.activity.presenter.PayUpdatePasswordPresenter;

/**
 * Sets the wallet's payment password: the new password twice (sent as pay_pass and passconfirm).
 */
public class PayUpdatePasswordActivity extends BasicActivity implements PayUpdatePasswordContract.View {

    EditText passwordView;
    EditText againView;

    private PayUpdatePasswordContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_update_password);
        passwordView = findViewById(R.id.edit_pay_password);
        againView = findViewById(R.id.edit_pay_again);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The instance is not kept here; mPresenter is filled only when setPresenter is called.
        new PayUpdatePasswordPresenter(this);
    }

    void submit() {
        String password = passwordView.getText().toString();
        String again = againView.getText().toString();
        // The second entry is not compared here; both strings go to the presenter unchanged.
        if (TextUtils.isEmpty(password)) {
            UIUtils.showToast("请输入支付密码");
            return;
        }
        showLoadingDialog();
        mPresenter.updatePassword(password, again);
    }

    @Override
    public void setPresenter(PayUpdatePasswordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateSuccess() {
        // Wrapped in runOnUiThread because the callback may arrive on any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                UIUtils.showToast("支付密码设置成功");
                finish();
            }
        });
    }
}
