/*
 * Tests the profile screen and the screens its rows open, with user 1 logged in through
 * `loginByPassword`. Each test asserts on the server's `user` object and on `UserBean`'s instance.
 * The shared `controller` lets a test pause and resume the profile to see what it shows on return.
 * The static `text` and `click` helpers are also imported by the other screen tests here. `open`
 * taps a row, checks which activity it starts, and builds that activity from the started intent.
 */
package com.belvitia.xinhai.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;

/** The profile screen and the screens its rows open, with user 1 logged in. */
public class UserManagerActivityTest extends AppTest {

    /**
     * The server's JSON for the logged-in user, which changes as the screens submit.
     */
    private JsonObject user;
    private UserManagerActivity activity;
    /**
     * Kept so tests can run `pause().resume()` and check what the profile shows on coming back.
     */
    private ActivityController<UserManagerActivity> controller;

    /**
     * Casts to `TextView`, so the id must name a `TextView` or a subclass such as `EditText` or
     * `Button`; any other view fails with a `ClassCastException`.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void openProfile() {
        user = loginByPassword();
        controller = Robolectric.buildActivity(UserManagerActivity.class).setup();
        activity = controller.get();
        // The phone and address rows fill in after the user's data arrives, so the tests start
        // only once both show user 1's values.
        waitFor(() -> text(activity, R.id.tv_user_manager_phone).equals("13800000001")
                && text(activity, R.id.tv_user_manager_delivery).equals("广东省 广州市 天河区"));
    }

    @Test
    public void showsProfile() {
        assertEquals("张三", text(activity, R.id.tv_user_manager_nick_name));
        assertEquals("zhangsan", text(activity, R.id.tv_user_manager_name));
        assertEquals("男", text(activity, R.id.tv_user_manager_gender));
        assertEquals("1990-01-01", text(activity, R.id.tv_user_manager_birth));
    }

    @Test
    public void changesAvatarGenderAndBirthday() throws Exception {
        click(activity, R.id.lv_update_user_avatar);
        click(ShadowDialog.getLatestDialog(), R.id.choosePhoto);
        // Choosing a photo in the avatar dialog starts a picker for a result. The test answers it
        // with a 40 × 40 PNG written to the cache directory and passed as a file `Uri`.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload must replace the server's avatar with a URL under `/uploads/`, and `UserBean`
        // must then hold the same URL.
        waitFor(() -> user.get("avatar").getAsString().startsWith("https://api.shop.example/uploads/"));
        assertEquals(user.get("avatar").getAsString(), UserBean.getINSTANCE().getAvatar());

        click(activity, R.id.ll_user_manager_gender);
        click(ShadowDialog.getLatestDialog(), R.id.btn_gender_female);
        waitFor(() -> "修改性别成功".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing female stores `sex` as "2" and the row reads 女.
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("女", text(activity, R.id.tv_user_manager_gender));

        click(activity, R.id.ll_user_manager_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePicker` months start at zero, so `updateDate(2000, 4, 6)` is May 6. It is stored
        // unpadded as "2000-5-6".
        picker.getDatePicker().updateDate(2000, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "修改生日成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2000-5-6", user.get("birthday").getAsString());
    }

    /** Once only; the profile shows the new name on return (not the nickname). */
    @Test
    public void changesUsernameOnceOnly() {
        UserUpdateUsernameActivity rename = open(R.id.ll_user_manager_nickname, UserUpdateUsernameActivity.class);
        // The rename screen opens with a dialog; its set button must be tapped before the name
        // field is used.
        click(ShadowDialog.getLatestDialog(), R.id.btn_username_set);
        ((EditText) rename.findViewById(R.id.tv_your_newname)).setText("新名字");
        click(rename, R.id.tv_click_button);
        waitFor(() -> "修改用户姓名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新名字", user.get("username").getAsString());
        // After the first rename `isChange` becomes "1". The second try is refused with 用户名只能修改一次,
        // and neither the server nor `UserBean` changes.
        assertEquals("1", UserBean.getINSTANCE().getIsChange());

        ((EditText) rename.findViewById(R.id.tv_your_newname)).setText("第三个名字");
        click(rename, R.id.tv_click_button);
        waitFor(() -> "用户名只能修改一次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新名字", user.get("username").getAsString());
        assertEquals("新名字", UserBean.getINSTANCE().getUserName());

        // Pausing and resuming the profile makes it show the renamed username in the name row,
        // while the nickname row keeps 张三.
        controller.pause().resume();
        assertEquals("新名字", text(activity, R.id.tv_user_manager_name));
        assertEquals("张三", text(activity, R.id.tv_user_manager_nick_name));
    }

    @Test
    public void changesRealName() {
        UserUpdateTruenameActivity rename = open(R.id.ll_user_manager_truename, UserUpdateTruenameActivity.class);
        ((EditText) rename.findViewById(R.id.et_user_truename)).setText("张小三");
        click(rename, R.id.bt_user_truename_submit);
        waitFor(rename::isFinishing);
        assertEquals("张小三", user.get("real_name").getAsString());
        controller.pause().resume();
        // The real name shows in the profile's nick-name row after resuming.
        assertEquals("张小三", text(activity, R.id.tv_user_manager_nick_name));
    }

    /** A number already bound is refused; a wrong code binds nothing; the right one binds. */
    @Test
    public void bindsPhoneBySmsCode() {
        click(activity, R.id.ll_user_manager_phone);
        ActivityController<PhoneBindingActivity> screen = Robolectric.buildActivity(PhoneBindingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        PhoneBindingActivity bind = screen.get();
        EditText phone = bind.findViewById(R.id.et_binding_phone);
        phone.setText("13800000001");
        click(bind, R.id.getCode);
        // A number already bound to a user is refused with a toast.
        waitFor(() -> "该手机号已绑定".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText("13900000009");
        click(bind, R.id.getCode);
        waitFor(() -> server.state.object("smsCodes").has("13900000009"));
        // After a code is sent, the get-code button stays unclickable, and no dialog is left
        // showing.
        waitFor(() -> !bind.findViewById(R.id.getCode).isClickable());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String code = server.state.object("smsCodes").get("13900000009").getAsString();

        ((EditText) bind.findViewById(R.id.et_binding_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.bt_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the stored mobile unchanged and keep the screen open.
        assertEquals("13800000001", user.get("mobile").getAsString());
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_binding_code)).setText(code);
        click(bind, R.id.bt_submit);
        waitFor(bind::isFinishing);
        assertEquals("13900000009", user.get("mobile").getAsString());
        screen.destroy();
    }

    /** Taps a view; idling lets ButterKnife's debouncing take the next tap. */
    public static void click(Object root, int id) {
        (root instanceof Activity ? ((Activity) root).findViewById(id) : root instanceof Dialog
                ? ((Dialog) root).findViewById(id) : ((android.view.View) root).findViewById(id)).performClick();
        // The root may be an `Activity`, a `Dialog` or a `View`; anything else fails the cast.
        // Idling the main looper runs the work the click posted, so the caller sees its effects
        // before its next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a profile row and fails unless the activity it starts is `type`. It then builds that
     * activity from the same intent, so the screen gets the extras the profile put in.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int row, Class<T> type) {
        click(activity, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
