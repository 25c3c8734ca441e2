/*
 * Collects a phone number and the code sent to it, and asks the presenter first to send the code
 * and then to register. The code button is locked and relabelled by a 60-second Countdown whose
 * callbacks post to the UI thread, and onDestroy cancels it. On success the returned user is saved
 * as the current one, RESULT_OK is set and the screen closes.
 */
package com.belvitia.xinhai.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.tool.Countdown;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.main.activity.contract.RegisterContract;
import com.belvitia.xinhai.main.activity.presenter.RegisterPresenter;

/**
 * 注册: phone number, the code sent to it, and submit. A registered user is saved and the screen
 * returns RESULT_OK, which LoginActivity passes on as a login.
 */
public class RegisterActivity extends BasicActivity implements RegisterContract.View {

    EditText vPhone;
    EditText vCode;
    Button vGetCode;

    private RegisterContract.Presenter presenter;
    private Countdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        vPhone = (EditText) findViewById(R.id.et_register_phone);
        vCode = (EditText) findViewById(R.id.et_register_code);
        vGetCode = (Button) findViewById(R.id.bt_register_code);
        vGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.bt_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        new RegisterPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdown is created only in getCode, so it is still null if the code button was never
        // used.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    void getCode() {
        String phone = vPhone.getText().toString();
        // Only the length is checked, and it must be exactly 11 characters. For example, 10 or 12
        // characters are refused, while 11 letters would pass.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Locked before the request so repeated taps cannot ask for several codes; countdownEnd
        // unlocks it.
        vGetCode.setClickable(false);
        presenter.getRegisterCode(phone);
        countdown = new Countdown(iCountdown);
        countdown.startCountdown(60);
    }

    void register() {
        String phone = vPhone.getText().toString();
        String code = vCode.getText().toString();
        // Only emptiness is checked here; getCode's 11-character rule is not repeated.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请填写手机号码和验证码!", Toast.LENGTH_SHORT).show();
            return;
        }
        // In the shown code, only registerSuccess hides this dialog.
        showLoadingDialog();
        presenter.register(phone, code);
    }

    /**
     * A field initializer, so it is set before onCreate runs and getCode never passes null to
     * Countdown.
     */
    Countdown.ICountdown iCountdown = new Countdown.ICountdown() {
        @Override
        public void countdownEnd() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vGetCode.setText("获取验证码");
                    vGetCode.setClickable(true);
                }
            });
        }

        @Override
        public void countdownNotice(final int endTime) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For example, endTime 42 shows "重获:42秒" on the button.
                    vGetCode.setText("重获:" + endTime + "秒");
                }
            });
        }
    };

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void registerSuccess(final UserBean userBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Stored before finishing, so whatever handles RESULT_OK already finds the new
                // user saved.
                UserBean.saveINSTANCE(userBean);
                Toast.makeText(RegisterActivity.this, "注册成功!", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
