/*
 * Binds a phone number in two steps with a resend timer. The get-code button checks that the
 * number has 11 characters and asks the presenter whether it is bound; on startGetCode the button
 * is disabled and a 60-second Countdown starts. Each tick renames the button, and countdownEnd
 * restores and re-enables it. Submit checks the number and code, calls bindingPhone, and
 * bindingSuccess finishes the screen; the third button opens a dialog for failed SMS. onDestroy
 * cancels the countdown.
 */
package com.belvitia.xinhai.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.tool.Countdown;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.user.activity.contract.PhoneBindingContract;
import com.belvitia.xinhai.user.activity.presenter.PhoneBindingPresenter;
import com.belvitia.xinhai.user.view.SmsFailedView;

/**
 * Binds a phone number to the account: the number is checked to be free, an SMS code is sent,
 * and the number is bound with that code.
 */
public class PhoneBindingActivity extends BasicActivity implements PhoneBindingContract.View,
        View.OnClickListener, Countdown.ICountdown {
    private EditText phoneView;
    private EditText codeView;
    private TextView getCodeView;

    private PhoneBindingContract.Presenter presenter;
    private SmsFailedView smsFailedView;
    /**
     * Built with this activity as the listener, so its ticks and its end come back through
     * countdownNotice and countdownEnd.
     */
    private final Countdown countdown = new Countdown(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding);
        phoneView = findViewById(R.id.et_binding_phone);
        codeView = findViewById(R.id.et_binding_code);
        getCodeView = findViewById(R.id.getCode);
        getCodeView.setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        findViewById(R.id.send_sms_failed).setOnClickListener(this);
        new PhoneBindingPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Read once for all three buttons; the SMS-failed button ignores it.
        String phone = phoneView.getText().toString();
        switch (v.getId()) {
            case R.id.getCode:
                // Only the length is checked: any 11 characters pass, and spaces or other
                // characters are not rejected.
                if (phone.length() != 11) {
                    UIUtils.showToast("请输入正确的手机号码!");
                    return;
                }
                showLoadingDialog();
                presenter.telIsBind(phone);
                break;
            case R.id.bt_submit:
                String code = codeView.getText().toString();
                if (phone.length() != 11 || TextUtils.isEmpty(code)) {
                    UIUtils.showToast("请输入手机号码和验证码!");
                    return;
                }
                showLoadingDialog();
                presenter.bindingPhone(phone, code);
                break;
            // The only other registered view is send_sms_failed. Its dialog is built on first use
            // and reused after that.
            default:
                if (smsFailedView == null) smsFailedView = new SmsFailedView(this);
                smsFailedView.createDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so later ticks do not try to update a destroyed screen.
        countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void setPresenter(PhoneBindingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startGetCode() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Blocks new code requests until countdownEnd makes the button clickable again.
                getCodeView.setClickable(false);
                countdown.startCountdown(60);
            }
        });
    }

    @Override
    public void bindingSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                UIUtils.showToast("绑定成功");
                finish();
            }
        });
    }

    @Override
    public void countdownEnd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCodeView.setText("获取验证码");
                getCodeView.setClickable(true);
            }
        });
    }

    @Override
    public void countdownNotice(final int endTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, endTime 42 shows "重获:42秒".
                getCodeView.setText("重获:" + endTime + "秒");
            }
        });
    }
}
