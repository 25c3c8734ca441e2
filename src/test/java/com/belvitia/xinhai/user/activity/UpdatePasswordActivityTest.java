package com.belvitia.xinhai.user.activity;

import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.click;
import static com.belvitia.xinhai.user.activity.UserManagerActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U16: the new login password, typed twice, once the phone is verified. */
public class UpdatePasswordActivityTest extends AppTest {

    @Test
    public void changesPasswordTypedTwice() {
        JsonObject user = UserManagerActivityTest.login(server);
        user.addProperty("mobile_checked", true);
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_password)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.edit_again)).setText("abc1234");
        click(activity, R.id.submit);
        assertEquals("两次输入的密码不一致", text(activity, R.id.msg));

        ((EditText) activity.findViewById(R.id.edit_again)).setText("abc12345");
        click(activity, R.id.submit);
        waitFor(activity::isFinishing);
        assertEquals("abc12345", user.get("password").getAsString());
    }
}
