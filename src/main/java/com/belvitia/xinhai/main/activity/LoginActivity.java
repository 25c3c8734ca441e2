/*
 * Drives the login screen, where the user signs in with account and password, phone and SMS code,
 * QQ or WeChat. Every path ends in a call on the LoginContract presenter. The presenter answers
 * through loginResult or getCodeError, and those methods switch to the UI thread before touching
 * views. A single boolean decides which form the two text fields show and which presenter method
 * login uses. Success stores the user, reports RESULT_OK and closes the screen, and registration
 * success does the same through onActivityResult.
 */
package com.belvitia.xinhai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.tool.Countdown;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.main.activity.contract.LoginContract;
import com.belvitia.xinhai.main.activity.presenter.LoginPresenter;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import org.json.JSONObject;

/**
 * 登录页Activity
 *
 */
public class LoginActivity extends BasicActivity implements LoginContract.View {

    EditText vUserPhone;
    EditText vUserPassword;
    Button vGetCode;
    TextView vToggle;
    TextView vAction;

    private LoginContract.Presenter presenter;
    /**
     * False means phone-and-code mode, which is the initial layout; true means
     * account-and-password mode. Only toggle changes it.
     */
    private boolean pwdModel = false;
    private static final int CODE_REGISTER = 0;
    private static boolean isServerSideLogin;
    public Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife.bind finds LoginActivity_ViewBinding, which fills the v* fields and wires
        // the click methods, so it must follow setContentView for the ids to exist.
        ButterKnife.bind(this);
        // presenter is assigned only by setPresenter, and every handler below dereferences it, so
        // it has to be set before the first click or resume.
        new LoginPresenter(this);

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String wxCode = UserBean.getINSTANCE().getWxCode();
        if (!TextUtils.isEmpty(wxCode)) {
            // The stored code is cleared before the request so that a later onResume does not
            // submit the same code a second time.
            UserBean.getINSTANCE().setWxCode("");
            showLoadingDialog();
            presenter.loginWX(wxCode);
        }
    }

    void getCode() {
        String phone = vUserPhone.getText().toString();
        // Only the length is checked: any 11 characters pass, and anything shorter or longer stops
        // here with a toast.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays unclickable until the countdown ends; after startCountdown(60) the
        // ticks go to iCountdown, which relabels the button and finally re-enables it.
        vGetCode.setClickable(false);
        presenter.getCode(phone);
        countdown = new Countdown(iCountdown);
        countdown.startCountdown(60);
    }

    private Countdown countdown;

    /**
     * The countdown stops with the screen, so its ticks never reach a closed one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.cancel();
        }
    }

    void goRegister() {
        startActivityForResult(new Intent(this, RegisterActivity.class), CODE_REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REGISTER) {
            if (resultCode == RESULT_OK) {
                // Registration counts as login: this screen passes RESULT_OK on to its own caller
                // and closes, while other result codes leave it open.
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 11101) {
            // QQ 登录回调
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    void toggle() {
        if (pwdModel) {     //点击“用手机号登陆”
            vUserPhone.setText("");
            vUserPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            vUserPhone.setHint("请输入手机号码");
            vUserPassword.setText("");
            vUserPassword.setHint("请输入验证码");
            vUserPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            vToggle.setText("用密码登录");
            vAction.setText("找回密码");
            vGetCode.setVisibility(View.VISIBLE);
        } else {    //点击“用密码登陆”
            vUserPhone.setText("");
            vUserPhone.setHint("请输入用户名");
            vUserPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            vUserPassword.setText("");
            vUserPassword.setHint("请输入密码");
            vUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            vToggle.setText("用手机登录");
            vAction.setText("有问题找客服");
            vGetCode.setVisibility(View.GONE);
        }
        // The flag is flipped after the UI is rewritten, so the branch above reads the mode being
        // left, not the one being entered.
        pwdModel = !pwdModel;
    }

    void action() {
        Unicorn.openServiceActivity(LoginActivity.this,
                "示例购——示例电商平台 免费客服热线：4000000000",
                new ConsultSource("http://www.pigshop.example/index.php?m=member&c=index&a=login", "登录", "用户登陆"));
    }

    void login() {
        String account = vUserPhone.getText().toString();
        String password = vUserPassword.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请填写完整的账号信息!", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog();
        // In password mode the fields hold account and password; otherwise they hold phone number
        // and verification code.
        if (pwdModel) {
            presenter.loginPwd(account, password);
        } else {
            presenter.loginPhone(account, password);
        }
    }

    void qqLogin() {
        if (mTencent.isQQInstalled(this)) {
            mTencent.login(this, "all", loginListener);
        } else {
            UIUtils.showToast("未安装QQ，无法登陆。");
        }
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Null and an empty JSON object are both treated as failure. Any other response goes
            // to doComplete, which does nothing unless overridden, as in loginListener.
            if (null == response) {
                UIUtils.showToast("返回为空, 登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                UIUtils.showToast("返回为空, 登录失败");
                return;
            }
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            UIUtils.showToast("onError: " + e.errorDetail);
        }

        @Override
        public void onCancel() {
            UIUtils.showToast("onCancel: ");
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }
    }

    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
        }
    };

    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            // getString throws if a key is absent and the catch below absorbs it, so a partial
            // response ends the attempt without a message or a presenter call.
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token)
                    && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                // The SDK instance stores the token and openid before the server login is
                // requested with the same pair.
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);

                showLoadingDialog();
                presenter.loginQQ(openId, token);
            }
        } catch (Exception e) {
        }
    }

    void wechatLogin() {
        if (!BasicApplication.mWxApi.isWXAppInstalled()) {
            UIUtils.showToast("未安装微信，无法登陆。");
            return;
        }
        // Sending the request only opens WeChat; login continues in onResume, which submits any
        // code found on UserBean.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        BasicApplication.mWxApi.sendReq(req);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    Countdown.ICountdown iCountdown = new Countdown.ICountdown() {
        @Override
        public void countdownEnd() {
            // Each view change is posted with runOnUiThread so that it runs on the main thread
            // whichever thread the countdown calls from.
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
                    // endTime is printed before 秒, so 45 gives 重获:45秒.
                    vGetCode.setText("重获:" + endTime + "秒");
                }
            });
        }
    };

    @Override
    public void loginResult(final DataBean<UserBean> dataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This overload only clears the dialog and shows the server's message, and the
                // screen stays open for another try.
                hideLoadingDialog();
                UIUtils.showToast(dataBean.getMsg());

            }
        });
    }

    @Override
    public void loginResult(final List<UserBean> dataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Only the first user in the list is saved; the list must be non-empty or get(0)
                // throws.
                UserBean.saveINSTANCE(dataBean.get(0));
                Toast.makeText(LoginActivity.this, "登录成功!", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void getCodeError(final String msg) {
        // The code button is not re-enabled here; it waits for the countdown to end.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast(msg);
            }
        });
    }
}
