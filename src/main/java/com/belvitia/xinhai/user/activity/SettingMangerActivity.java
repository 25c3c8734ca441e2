/*
 * Settings screen. onCreate builds the presenter and calls start, which is followed by
 * showUserInfo and showSetting with the name, bound phone and password state. The phone row opens
 * binding. The password row first runs VerifyPhoneActivity and opens UpdatePasswordActivity only
 * when that returns RESULT_OK. The version row fetches the update info once and then reuses the
 * cached bean. Logout shows the loading dialog until loginOutSuccess clears the local state, or
 * showErrorMsg reports a failure.
 */
package com.belvitia.xinhai.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.SystemUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.utils.UpdateManager;
import com.belvitia.xinhai.data.bean.other.UpdateBean;
import com.belvitia.xinhai.data.bean.user.SettingManagerBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.user.activity.contract.SettingManagerContract;
import com.belvitia.xinhai.user.activity.presenter.SettingManagerPresenter;

/**
 * Settings: the account and its bound phone, the login password (after the phone is verified by
 * SMS), the app version with its update check, and logging out.
 */
public class SettingMangerActivity extends BasicActivity implements SettingManagerContract.View,
        View.OnClickListener {
    /**
     * Request code that ties the verification result in onActivityResult to the password row.
     */
    private static final int CODE_VERIFY_PHONE = 1;

    private TextView usernameView;
    private TextView mobileView;
    private TextView passwordView;
    private TextView versionView;
    private UpdateBean updateBean;

    private SettingManagerContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_manger);
        usernameView = findViewById(R.id.tv_setting_username);
        mobileView = findViewById(R.id.tv_setting_mobile);
        passwordView = findViewById(R.id.tv_setting_password);
        versionView = findViewById(R.id.tv_setting_version);
        findViewById(R.id.ll_setting_mobile).setOnClickListener(this);
        findViewById(R.id.ll_setting_password).setOnClickListener(this);
        findViewById(R.id.ll_setting_version).setOnClickListener(this);
        findViewById(R.id.bt_setting_logout).setOnClickListener(this);
        new SettingManagerPresenter(this);
        // Needs mPresenter set through setPresenter while the presenter was being constructed.
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_mobile:
                startActivity(new Intent(this, PhoneBindingActivity.class));
                break;
            case R.id.ll_setting_password:
                startActivityForResult(new Intent(this, VerifyPhoneActivity.class), CODE_VERIFY_PHONE);
                break;
            case R.id.ll_setting_version:
                // After the first answer the cached bean is shown again without a new request; a
                // new check happens only when the screen is reopened.
                if (updateBean != null) {
                    showUpdated(updateBean);
                } else {
                    presenter.getUpdated();
                }
                break;
            // The only other registered view is the logout button.
            default:
                showLoadingDialog();
                presenter.loginOut();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed verification opens nothing.
        if (requestCode == CODE_VERIFY_PHONE && resultCode == RESULT_OK) {
            startActivity(new Intent(this, UpdatePasswordActivity.class));
        }
    }

    @Override
    public void setPresenter(SettingManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loginOutSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Local login state is cleared only after the presenter reports success.
                UserBean.clearState();
                UIUtils.showToast("已退出登录");
                finish();
            }
        });
    }

    @Override
    public void showErrorMsg(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                UIUtils.showToast(message);
            }
        });
    }

    @Override
    public void showSetting(final SettingManagerBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty number shows "未绑定".
                mobileView.setText(TextUtils.isEmpty(bean.getMobile()) ? "未绑定" : bean.getMobile());
                // Only the value 1 counts as having a password; any other value shows "未设置".
                passwordView.setText(bean.getHasPassword() == 1 ? "修改" : "未设置");
            }
        });
    }

    /**
     * A newer version than the installed one opens the update dialog.
     */
    @Override
    public void showUpdated(final UpdateBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cached before the comparison, so later taps repeat the same outcome.
                updateBean = bean;
                // Compares integer version codes: for example, server 12 against installed 11
                // opens the dialog, while 11 against 11 shows "已是最新版本".
                if (bean.getVersion() > SystemUtils.getAppVersionCode(SettingMangerActivity.this, getPackageName())) {
                    versionView.setText("有新版本");
                    new UpdateManager(SettingMangerActivity.this, bean).showNoticeDialog();
                } else {
                    versionView.setText("已是最新版本");
                }
            }
        });
    }

    @Override
    public void showUserInfo(final UserBean userBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                usernameView.setText(userBean.getUserName());
            }
        });
    }
}
