/*
 * Drives LoginActivity and RegisterActivity under Robolectric against the StubServer that AppTest
 * starts for each test. The tests click views by id, set field text, and wait on the main looper
 * until a toast, a finished screen or the server's state shows the outcome. open() builds a fresh
 * LoginActivity before each test, and close() destroys it, plus the register screen if a test
 * built one. A login counts as done when the screen finishes with RESULT_OK and UserBean holds the
 * expected user. Codes sent by SMS are read back from the server's smsCodes object, so tests never
 * hard-code them.
 */
package com.belvitia.xinhai.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.wxapi.WXEntryActivity;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Login (L1-L6) and register, as the personal tab, the shop home and the product page start them. */
public class LoginActivityTest extends AppTest {

    /**
     * Set up in open() before every test and destroyed in close(); login is the activity it
     * controls.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void open() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views exist before the first click.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void close() {
        // stops the code buttons' countdowns; clicks are left enabled for the next test
        controller.destroy();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Only registerSavesTheNewUserAndEndsTheLogin assigns register, and JUnit makes a new test
        // instance each time, so every other test leaves it null here.
        if (register != null) {
            register.destroy();
        }
    }

    /**
     * Kept as a field so close() can destroy the register screen even when an assertion fails
     * partway through the test.
     */
    private ActivityController<RegisterActivity> register;

    /**
     * Idling after the click runs whatever the click posted to the main looper before the test
     * checks anything; answers from the network still need waitFor.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText sends no key events, so only the field's text watchers and what reads the field
     * later see the change.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits until the server has stored a code under this number in smsCodes and returns it as a
     * string; if no code is sent, waitFor fails after ten seconds.
     */
    private String sentCode(String mobile) {
        waitFor(() -> server.state.object("smsCodes").has(mobile));
        return server.state.object("smsCodes").get(mobile).getAsString();
    }

    /**
     * Waits first, because the login answer arrives off the main thread. It then requires the
     * finished screen's RESULT_OK, the saved user's name and checkLogin() to agree.
     */
    private void assertLoggedIn(String userName) {
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(userName, UserBean.getINSTANCE().getUserName());
        assertTrue(UserBean.checkLogin());
    }

    @Test
    public void passwordLoginSavesTheUserEncryptedAndReadsItBackAfterARestart() {
        // Switches the form to password mode; in the default mode the same et_login_password field
        // takes the SMS code.
        click(login, R.id.tv_login_use_pwd);
        type(login, R.id.et_login_phone, "zhangsan");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.bt_login);
        assertLoggedIn("zhangsan");
        // The first user's token on the server. The stored preference must differ from it, which
        // shows the token is not written as plain text.
        String token = server.state.list("users").get(0).getAsJsonObject().get("token").getAsString();
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("MainUser", 0).getString("token", "");
        assertNotEquals(token, stored);

        // Clearing the cached singleton makes getINSTANCE() rebuild the user from preferences, as
        // after a restart. The token read back must then equal the server's, and the user id must
        // be 1.
        ReflectionHelpers.setStaticField(UserBean.class, "INSTANCE", null);
        assertEquals(token, UserBean.getINSTANCE().getToken());
        assertEquals(1, UserBean.getINSTANCE().getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        click(login, R.id.tv_login_use_pwd);
        type(login, R.id.et_login_phone, "zhangsan");
        // A password the server does not accept for this user. Its error text must be the latest
        // toast, and the screen must stay open with nobody logged in.
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.bt_login);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserBean.checkLogin());
    }

    @Test
    public void phoneLoginAcceptsOnlyTheCodeSentToThatPhone() {
        type(login, R.id.et_login_phone, "13800000001");
        click(login, R.id.bt_login_verification_code);
        Button codeButton = login.findViewById(R.id.bt_login_verification_code);
        // The button stops taking clicks as soon as it is tapped, before any answer arrives. Its
        // label turns into the countdown once the server has answered.
        assertFalse(codeButton.isClickable());
        waitFor(() -> codeButton.getText().toString().startsWith("重获:"));
        String code = sentCode("13800000001");

        // Picks a six-digit code that cannot match the real one: 000000 is used unless that is the
        // code that was sent, in which case 111111 is used.
        type(login, R.id.et_login_password, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.bt_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The correct code must then log in the same user as the password login does.
        type(login, R.id.et_login_password, code);
        click(login, R.id.bt_login);
        assertLoggedIn("zhangsan");
    }

    @Test
    public void codeIsNotSentToAnUnknownPhoneOrANumberOfTheWrongLength() {
        // Ten digits fail the local length check: the toast appears right after the click, and no
        // getcode request reaches the server.
        type(login, R.id.et_login_phone, "1380000000");
        click(login, R.id.bt_login_verification_code);
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("member/getcode"));

        // Eleven digits pass the local check, so the request is sent and the server's refusal for
        // an unknown number arrives later as a toast.
        type(login, R.id.et_login_phone, "13900000000");
        click(login, R.id.bt_login_verification_code);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatAnswerLogsInWhenTheScreenComesBack() {
        // With no WeChat app installed on the test device, the button shows this toast.
        click(login, R.id.iv_wechate_login);
        assertEquals("未安装微信，无法登陆。", ShadowToast.getTextOfLatestToast());

        // WeChat's answer, sent through the SDK's own channel to the app's entry
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-7";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.belvitia.xinhai";
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2 starts the entry from the application context, so the intent is read from
        // the application's shadow and not from the login screen's.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The login screen is paused while the entry handles the answer and resumed afterwards;
        // the login is expected to finish once it comes back to the front.
        controller.pause();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        // The entry finishes from create() alone, without being started or resumed.
        assertTrue(entry.isFinishing());
        controller.resume();
        assertLoggedIn("微信用户100001");
        assertTrue(server.calls.contains("member/wxlogin"));
    }

    @Test
    public void qqAnswerLogsIn() throws Exception {
        // Registering a QQ package with the shadow package manager makes QQ look installed before
        // the button is tapped.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        click(login, R.id.iv_qq_login);
        Intent answer = new Intent().putExtra("openid", "QQ-OPEN-1").putExtra("access_token", "tok").putExtra("expires_in", "7776000");
        // No QQ app can answer under Robolectric, so the result, with an openid, a token and an
        // expiry, is handed to onActivityResult directly with request code 11101.
        login.onActivityResult(11101, Activity.RESULT_OK, answer);
        assertLoggedIn("QQ用户100001");
    }

    @Test
    public void registerSavesTheNewUserAndEndsTheLogin() {
        // The title bar's right-hand text opens RegisterActivity; the intent it sends is built
        // into a real screen and kept in the register field.
        click(login, R.id.tv_common_right_text);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        this.register = Robolectric.buildActivity(RegisterActivity.class, next).setup();
        RegisterActivity register = this.register.get();
        type(register, R.id.et_register_phone, "13800000001");
        click(register, R.id.bt_register_code);
        // A number the server already has is refused with a toast.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(register, R.id.et_register_phone, "13900000009");
        // Clicks are enabled again before the second tap because the debouncer switched them off
        // after the first tap and its re-enabling post may not have run.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        click(register, R.id.bt_register_code);
        type(register, R.id.et_register_code, sentCode("13900000009"));
        click(register, R.id.bt_register);
        waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Registering also saves the new user, so UserBean now reports the new mobile.
        assertEquals("13900000009", UserBean.getINSTANCE().getMobile());

        // RegisterActivity's result is passed to the login screen by hand, with request code 0 and
        // no data; the login screen must then finish with RESULT_OK as well.
        login.onActivityResult(0, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void actionLinkOpensCustomerService() {
        click(login, R.id.tv_login_action);
        // The link opens customer service through Unicorn, and the recorded source title shows it
        // came from the login screen.
        assertEquals("登录", Unicorn.getLastSource().sourceTitle);
    }
}
