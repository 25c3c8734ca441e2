/*
 * Screen for choosing a new login password. The fields are filled by ButterKnife.bind, and nothing
 * here registers a click listener for submit. submit checks that the password is not empty and
 * matches the repeat, writing any error to msg, and only then calls the presenter. updateSuccess
 * toasts and finishes on the UI thread.
 */
package com.belvitia.xinhai.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.user.activity.contract.UpdatePasswordContract;
import com.belvitia.xinhai.user.activity.presenter.UpdatePasswordPresenter;

/**
 * Sets a new login password, typed twice; opened from settings once the phone is verified.
 */
public class UpdatePasswordActivity extends BasicActivity implements UpdatePasswordContract.View {
    EditText editPassword;
    EditText editAgain;
    TextView msg;

    private UpdatePasswordContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Must run after setContentView, because the binding looks the fields up in the inflated
        // layout.
        ButterKnife.bind(this);
        new UpdatePasswordPresenter(this);
    }

    void submit() {
        String password = editPassword.getText().toString();
        String again = editAgain.getText().toString();
        // The checks run in order and stop at the first failure, so an empty password is reported
        // before any mismatch.
        if (TextUtils.isEmpty(password)) {
            msg.setText("请输入新密码");
        } else if (!password.equals(again)) {
            msg.setText("两次输入的密码不一致");
        } else {
            // Clears any earlier error before the request is sent.
            msg.setText("");
            showLoadingDialog();
            presenter.updatePassword(password, again);
        }
    }

    @Override
    public void setPresenter(UpdatePasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                UIUtils.showToast("修改密码成功");
                finish();
            }
        });
    }
}
