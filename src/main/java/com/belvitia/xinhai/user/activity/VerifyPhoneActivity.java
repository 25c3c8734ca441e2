/*
 * Verifies the user's bound phone number with an SMS code. onCreate shows a loading dialog and
 * asks the presenter for user info. saveUserInfo then keeps and saves the UserBean, shows the
 * masked number and hides the dialog, or closes the screen when no number is bound. getCode
 * requests a code for that number and starts a 60-second countdown that relabels and disables the
 * button. submit sends the number with the typed code, and verifySuccess returns RESULT_OK and
 * finishes.
 */
package com.belvitia.xinhai.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.tool.Countdown;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.user.activity.contract.VerifyPhoneContract;
import com.belvitia.xinhai.user.activity.presenter.VerifyPhonePresenter;
import com.belvitia.xinhai.user.view.SmsFailedView;

public class VerifyPhoneActivity extends BasicActivity implements VerifyPhoneContract.View {


    @BindView(R.id.et_binding_code)
    EditText codeView;
    @BindView(R.id.userPhone)
    TextView userPhoneView;
    @BindView(R.id.getCode)
    TextView getCodeView;

    /**
     * Set only in saveUserInfo; getCode and submit read the mobile number from it.
     */
    private UserBean mUserBean;
    /**
     * Created once in getCountdown and shared by every Countdown this screen starts.
     */
    private Countdown.ICountdown iCountdown;

    private VerifyPhoneContract.Presenter mPresenter;
    private SmsFailedView smsFailedView;
    private Countdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        // mPresenter is assigned only through setPresenter, so this constructor must call it
        // before getUserInfo below.
        new VerifyPhonePresenter(this);

        // The loading dialog stays up until saveUserInfo succeeds; either failure path closes the
        // screen instead.
        showLoadingDialog();
        mPresenter.getUserInfo();

    }


    /**
     * The countdown stops with the screen.
     */
    @Override
    protected void onDestroy() {
        // countdown is null when no code was ever requested.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void setPresenter(VerifyPhoneContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void verifySuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("验证码成功");
                // RESULT_OK tells the calling screen that the phone was verified before this one
                // closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @OnClick(R.id.send_sms_failed)
    void sendSmsFailed() {
        // The view is built on the first tap and reused, and createDialog runs on every tap.
        if (smsFailedView == null) smsFailedView = new SmsFailedView(this);
        smsFailedView.createDialog();
    }

    @OnClick(R.id.getCode)
    @Override
    public void getCode() {
        String phone = mUserBean.getMobile();
        // Only an 11-character number passes; anything else shows a toast and leaves the button
        // clickable.
        if (phone.length() != 11) {
            UIUtils.showToast("请输入正确的手机号码!");
            return;
        }
        // The button stays unclickable until countdownEnd restores it, so a new request cannot
        // start while the countdown runs.
        getCodeView.setClickable(false);
        countdown = new Countdown(getCountdown());
        // Each Countdown reports through the shared listener from getCountdown, which relabels the
        // button each tick and re-enables it at the end.
        countdown.startCountdown(60);
        mPresenter.getCode(phone);
    }

    @OnClick(R.id.bt_submit)
    void submit() {
        String phone = mUserBean.getMobile();
        String code = codeView.getText().toString();
        // Verification is done by the presenter; verifySuccess is the success path that closes
        // this screen.
        mPresenter.verifyPhone(phone, code);
    }

    public Countdown.ICountdown getCountdown() {
        if (iCountdown == null) iCountdown = new Countdown.ICountdown() {
            @Override
            public void countdownEnd() {
                // Countdown callbacks are posted to the UI thread before the button is touched.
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
                        // Shows the remaining seconds; for example, 45 is shown as "重获:45秒".
                        getCodeView.setText("重获:" + endTime + "秒");
                    }
                });
            }
        };
        return iCountdown;
    }

    @Override
    public void saveUserInfo(final UserBean userBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no bound mobile number, the screen closes before the bean is stored or
                // saved.
                if (TextUtils.isEmpty(userBean.getMobile())) {
                    UIUtils.showToast("请先绑定手机号!");
                    finish();
                    return;
                }
                mUserBean = userBean;
                UserBean.saveINSTANCE(mUserBean);
                String phone = userBean.getMobile();
                // Keeps the first three digits and everything from index 7 on; for example,
                // 12345678901 becomes 123****8901.
                String phoNo = phone.substring(0, 3) + "****" + phone.substring(7);
                userPhoneView.setText(phoNo);
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void getUserInfoFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("获取用户信息失败!");
                finish();
            }
        });

    }
}
