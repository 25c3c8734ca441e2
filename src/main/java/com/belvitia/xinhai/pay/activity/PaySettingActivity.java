/*
 * Payment settings screen whose two rows, wired by PaySettingActivity_ViewBinding, open the
 * password-change screen and the certification screen; it holds no state of its own.
 */
package com.belvitia.xinhai.pay.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;

public class PaySettingActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
        ButterKnife.bind(this);
    }

    // 跳转修改密码
    void goUpdatePassword() {
        startActivity(new Intent(this, PayUpdatePasswordActivity.class));
    }

    // 跳转认证
    void goCertification() {
        startActivity(new Intent(this, CertificationActivity.class));
    }
}
