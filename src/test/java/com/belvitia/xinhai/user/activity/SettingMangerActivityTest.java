/*
 * Tests the settings screen against the server state that `loginByPassword` returns. The `@Before`
 * method logs in, opens `SettingMangerActivity`, and waits for the username, mobile and version
 * label. Changing the password takes a fixed route: the password row starts `VerifyPhoneActivity`
 * for a result. Only after its `RESULT_OK` is fed back does settings start
 * `UpdatePasswordActivity`. The tests assert on the same `user` object the server changes, so a
 * stored password or a removed token is read directly rather than through the UI.
 */
package com.belvitia.xinhai.user.activity;

import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.click;
import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the phone verified by SMS before the password, logout. */
public class SettingMangerActivityTest extends AppTest {

    private JsonObject user;
    private SettingMangerActivity settings;

    @Before
    public void openSettings() {
        // `user` is the logged-in user's JSON object from the server state; later assertions read
        // `password` and `token` from it.
        user = loginByPassword();
        settings = Robolectric.buildActivity(SettingMangerActivity.class).setup().get();
        waitFor(() -> text(settings, R.id.tv_setting_username).equals("zhangsan")
                && text(settings, R.id.tv_setting_mobile).equals("13800000001")
                && text(settings, R.id.tv_setting_version).equals("有新版本"));
        // Setup must also leave the latest dialog on screen; the test fails if it was dismissed or
        // never shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verifiesPhoneThenChangesPassword() {
        click(settings, R.id.ll_setting_password);
        // The intent is kept because `receiveResult` below must be given the same intent for
        // settings to match the result to its request.
        Intent verifyIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        ActivityController<VerifyPhoneActivity> screen = Robolectric.buildActivity(VerifyPhoneActivity.class, verifyIntent).setup();
        VerifyPhoneActivity verify = screen.get();
        // The phone is shown masked: of 13800000001 only the first three and last four digits
        // stay, giving 138****0001.
        waitFor(() -> text(verify, R.id.userPhone).equals("138****0001"));
        click(verify, R.id.getCode);
        // A sent code is stored in `smsCodes` keyed by phone number, so the test reads the real
        // code instead of guessing it.
        waitFor(() -> server.state.object("smsCodes").has("13800000001"));
        String code = server.state.object("smsCodes").get("13800000001").getAsString();

        ((EditText) verify.findViewById(R.id.et_binding_code)).setText(code.equals("000000") ? "111111" : "000000");
        // The code entered just before is always wrong: "111111" if the real code is "000000",
        // otherwise "000000". The screen must then toast 验证码错误 and stay open.
        click(verify, R.id.bt_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        ((EditText) verify.findViewById(R.id.et_binding_code)).setText(code);
        click(verify, R.id.bt_submit);
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The verify screen is destroyed once its result code is checked, before control returns
        // to settings.
        screen.destroy();

        // Delivering `RESULT_OK` for the verify request is what makes settings start the password
        // screen read on the next line.
        shadowOf(settings).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        UpdatePasswordActivity password = Robolectric.buildActivity(UpdatePasswordActivity.class, next).setup().get();
        ((EditText) password.findViewById(R.id.edit_password)).setText("abc12345");
        ((EditText) password.findViewById(R.id.edit_again)).setText("abc1234");
        click(password, R.id.submit);
        // The mismatch ("abc12345" against "abc1234") is reported in the `msg` view right after
        // the tap, without waiting on the server.
        assertEquals("两次输入的密码不一致", text(password, R.id.msg));
        ((EditText) password.findViewById(R.id.edit_again)).setText("abc12345");
        click(password, R.id.submit);
        waitFor(password::isFinishing);
        // The stored password changes only after both fields match and the screen finishes.
        assertEquals("abc12345", user.get("password").getAsString());
    }

    @Test
    public void logsOut() {
        click(settings, R.id.bt_setting_logout);
        waitFor(settings::isFinishing);
        // Logging out must drop the token from the server's user and leave `UserBean.checkLogin()`
        // false.
        assertFalse(user.has("token"));
        assertFalse(UserBean.checkLogin());
    }
}
