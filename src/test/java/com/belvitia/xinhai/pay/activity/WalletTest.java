/*
 * Exercises the wallet screens, starting from PayMainActivity, against the server's state with
 * user 1 logged in. login builds the wallet home and keeps user 1's wallet record, and tests
 * change that record to arrange data or read it back to check what a submit stored. Navigation
 * goes through open and next, which tap a view and then build the Activity that the tap started
 * from its own Intent, so each screen is reached by its real click path. click idles the main
 * looper after every tap, and idle does the same after each test, because ButterKnife takes no tap
 * until its post has run. The order tests reach PaymentActivity both from an order detail and from
 * a checkout screen, with PayTask answers queued in advance.
 */
package com.belvitia.xinhai.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belvitia.xinhai.AppTest;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.SelectImageDialog;
import com.belvitia.xinhai.common.tool.PaymentTool;
import com.belvitia.xinhai.user.activity.AreaSelectActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoMainActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoOrderDetailsActivity;
import com.belvitia.xinhai.stub.State;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The wallet's jobs against the stand-in server, user 1 logged in.
 */
public class WalletTest extends AppTest {

    /**
     * User 1's record in the server's "wallets" list. Tests add fields to it before opening a
     * screen and read cash, bank, pay_pass or auth from it after a submit.
     */
    private JsonObject wallet;
    /**
     * The controller, not only the activity, is kept so a test can pause and resume the home to
     * make it load balances again.
     */
    private ActivityController<PayMainActivity> home;

    @Before
    public void login() {
        loginByPassword();
        wallet = State.find(server.state.list("wallets"), "userid", 1);
        // setup runs through resume, so the home's balance load starts during login.
        home = Robolectric.buildActivity(PayMainActivity.class).setup();
    }

    /** Runs what the last clicks posted (ButterKnife's clicks stay off until its post has run). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the Activity that the screen started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class names are compared first, so a wrong screen fails with both names instead of
        // being built as the wrong type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the wallet home's tile and opens the screen that it starts. */
    <T extends Activity> T open(int tile, Class<T> type) {
        click(home.get().findViewById(tile));
        return next(home.get(), type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then what it posted (ButterKnife takes no tap until its post has run). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static boolean toast(String text) {
        // Only the latest toast is compared, so a message shown before a newer toast no longer
        // matches.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** A finger drag over the view by dy pixels (down: refresh; up: load more). */
    public static void drag(View view, float dy) {
        // All events share one down time t; the moves are 10 ms apart and the up comes at t + 200.
        long t = SystemClock.uptimeMillis();
        // The drag starts near the edge opposite its direction so it has room to move: dy = 600
        // starts at y = 10 and ends at 610, while dy = -600 starts at height - 10 and ends at
        // height - 610.
        float x = view.getWidth() / 2f, y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps: with dy = -600 each move is 60 px further up than the one before.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void walletHomeFromThePersonalCentreShowsBalances() {
        ZhuegoMainActivity main = Robolectric.buildActivity(ZhuegoMainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_common_navigation_personal));
        click(main.findViewById(R.id.ll_user_main_wallet));
        PayMainActivity wallet = next(main, PayMainActivity.class);
        // The balance arrives asynchronously, so the test waits for the formatted cash before it
        // reads the other amount.
        waitFor(() -> text(wallet, R.id.cash).equals("￥100"));
        assertEquals("￥20", text(wallet, R.id.unreachable));
    }

    @Test
    public void cardIsBoundWithTheAreaPicked() {
        PayCardActivity card = open(R.id.ll_pay_card, PayCardActivity.class);
        // The submit label is checked only after the bank request is seen, because that request
        // decides which label the screen shows.
        waitFor(() -> server.calls.contains("/applet/wallet/getBankInfo"));
        assertEquals("确认并立即绑定", text(card, R.id.submit));
        type(card, R.id.bankName, "招商银行");
        type(card, R.id.bankAddress, "北京分行");
        type(card, R.id.master, "张三");
        type(card, R.id.accounts, "6225880000000001");
        click(card.findViewById(R.id.areaName));
        Intent pick = shadowOf(card).getNextStartedActivity();
        assertEquals(AreaSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The area picker is asked for depth 1.
        assertEquals(1, pick.getIntExtra("depth", 0));
        // Feeds back the picker's answer as address and no; the area number 110100 is what the
        // submit must store.
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "北京市").putExtra("no", "110100"));
        click(card.findViewById(R.id.submit));
        waitFor(() -> toast("修改成功!"));
        assertEquals("修改绑定", text(card, R.id.submit));
        // The stored area number is read as an int from the wallet's bank object.
        assertEquals(110100, wallet.getAsJsonObject("bank").get("areano").getAsInt());

        // Opening the card screen again loads it from the server, so its fields show what the
        // first submit stored.
        PayCardActivity again = open(R.id.ll_pay_card, PayCardActivity.class);
        waitFor(() -> text(again, R.id.submit).equals("修改绑定"));
        assertEquals("北京市", text(again, R.id.areaName));
        assertEquals("6225880000000001", text(again, R.id.accounts));
    }

    @Test
    public void withdrawWithoutCardOffersBinding() {
        WithdrawActivity withdraw = open(R.id.withdraw, WithdrawActivity.class);
        // The wallet starts with no bank here, so the screen shows its no-card panel.
        waitFor(() -> withdraw.findViewById(R.id.ll_no_card).isShown());
        click(withdraw.findViewById(R.id.goBindCard));
        next(withdraw, PayCardActivity.class);
    }

    /** The withdraw screen of a user whose token has expired, showing its retry dialog. */
    private WithdrawActivity withdrawThatCannotReadTheCard() {
        // Replacing user 1's token makes the card request fail, and the screen answers with a
        // retry dialog.
        State.find(server.state.list("users"), "userid", 1).addProperty("token", "expired");
        WithdrawActivity withdraw = open(R.id.withdraw, WithdrawActivity.class);
        // Waits until a dialog exists and is on screen, since the failure comes back
        // asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return withdraw;
    }

    @Test
    public void withdrawOffersRetryWhenTheCardCannotBeRead() {
        WithdrawActivity withdraw = withdrawThatCannotReadTheCard();
        // The negative button gives up and closes the withdraw screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdrawRetryThatSucceedsShowsThePanelWithoutTheSpinner() {
        JsonObject user = State.find(server.state.list("users"), "userid", 1);
        // The valid token is saved first so it can be put back before the retry.
        String token = user.get("token").getAsString();
        WithdrawActivity withdraw = withdrawThatCannotReadTheCard();
        // The token is restored before the positive button is tapped, so the retry succeeds.
        user.addProperty("token", token);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> withdraw.findViewById(R.id.ll_no_card).isShown());
        // After the successful retry, the latest dialog, the spinner, must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withdrawLowersBalanceAndRefusesMoreThanIt() {
        JsonObject bank = new JsonObject();
        bank.addProperty("bank", "招商银行");
        // With a bank object on the wallet, the screen shows the withdraw panel instead of the
        // no-card panel.
        wallet.add("bank", bank);
        WithdrawActivity withdraw = open(R.id.withdraw, WithdrawActivity.class);
        waitFor(() -> withdraw.findViewById(R.id.ll_withdraw).isShown());
        assertEquals("招商银行", text(withdraw, R.id.bankName));
        // 150 exceeds the 100.00 cash, so the withdrawal is refused and the cash stays unchanged.
        type(withdraw, R.id.amount, "150");
        click(withdraw.findViewById(R.id.submit));
        waitFor(() -> toast("余额不足"));
        assertEquals("100.00", wallet.get("cash").getAsString());
        // 30 is within the balance. The record then stores 30.00, and the home, once resumed,
        // shows 100 - 30 = 70.
        type(withdraw, R.id.amount, "30");
        click(withdraw.findViewById(R.id.submit));
        waitFor(withdraw::isFinishing);
        assertTrue(toast("提现成功!"));
        assertEquals("30.00", server.state.list("withdrawRecords").get(0).getAsJsonObject().get("amount").getAsString());
        // Pausing and resuming the home makes it load the balance again.
        home.pause().resume();
        waitFor(() -> text(home.get(), R.id.cash).equals("￥70"));
    }

    @Test
    public void withdrawHistoryPagesAndRefreshReplacesRows() {
        WithdrawRecordActivity activity = open(R.id.withdraw_record, WithdrawRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page gives 5 rows, and the upward drag's load-more adds 1 for 6.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        drag(activity.findViewById(R.id.smart_refresh_layout), -600);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        drag(activity.findViewById(R.id.smart_refresh_layout), 600);
        // The three calls are the first load, the load-more and the downward drag's refresh; the
        // count dropping back to 5 shows the refresh replaced the rows.
        waitFor(() -> server.calls.stream().filter("/applet/wallet/withdraw_list"::equals).count() == 3);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void rechargeHistoryShowsNewestFirst() throws Exception {
        PayRechargeRecordActivity activity = open(R.id.recharge_list, PayRechargeRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The list is measured and laid out at 720 by 1200 so its rows are drawn before the
        // screenshot's text is searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertTrue(screenshot(activity, "pay-recharge-records").contains("+￥10.00"));
    }

    @Test
    public void rechargeByAlipayAnsweredUnpaidCreditsNothing() {
        PayRechargeActivity activity = open(R.id.ll_pay_recharge, PayRechargeActivity.class);
        type(activity, R.id.amount, "50");
        // The fee is shown as soon as the amount is typed, before any submit.
        assertEquals("0.3", ((TextView) activity.findViewById(R.id.fees)).getText().toString());
        click(activity.findViewById(R.id.submit));
        // With no PayTask result queued, the payment comes back unpaid. The recharge record stays
        // pending at 50.00 and cash stays at 100.00.
        waitFor(() -> toast("支付失败"));
        JsonObject record = server.state.list("rechargeRecords").get(0).getAsJsonObject();
        assertEquals("50.00", record.get("amount").getAsString());
        assertEquals("待支付", record.get("status_text").getAsString());
        assertEquals("100.00", wallet.get("cash").getAsString());
    }

    @Test
    public void rechargeByWechatWithoutWechatSendsNothing() {
        PayRechargeActivity activity = open(R.id.ll_pay_recharge, PayRechargeActivity.class);
        type(activity, R.id.amount, "50");
        // Switching to WeChat pay; since WeChat is not installed, the submit only shows a toast
        // and sends no recharge request.
        click(activity.findViewById(R.id.wechatePay));
        click(activity.findViewById(R.id.submit));
        waitFor(() -> toast("未安装微信，无法支付。"));
        assertFalse(server.calls.contains("/applet/wallet/recharge"));
    }

    @Test
    public void paymentPasswordIsSetFromPaySettings() {
        PaySettingActivity setting = open(R.id.tv_pay_setting, PaySettingActivity.class);
        click(setting.findViewById(R.id.ll_pay_update_password));
        PayUpdatePasswordActivity activity = next(setting, PayUpdatePasswordActivity.class);
        type(activity, R.id.edit_pay_password, "123456");
        type(activity, R.id.edit_pay_again, "654321");
        click(activity.findViewById(R.id.submit));
        // Two different entries are refused and the screen stays open.
        waitFor(() -> toast("两次输入的密码不一致"));
        assertFalse(activity.isFinishing());
        type(activity, R.id.edit_pay_again, "123456");
        click(activity.findViewById(R.id.submit));
        waitFor(activity::isFinishing);
        // Once both entries match, the screen closes and the wallet stores the password.
        assertEquals("123456", wallet.get("pay_pass").getAsString());
    }

    @Test
    public void certificationAlreadyMadeIsShown() {
        // auth 1 marks the wallet as already certified, so the screen shows the stored details
        // without upload fields.
        wallet.addProperty("auth", 1);
        wallet.addProperty("real_name", "张三");
        wallet.addProperty("identity_card", "110101199001011234");
        PaySettingActivity setting = open(R.id.tv_pay_setting, PaySettingActivity.class);
        click(setting.findViewById(R.id.ll_pay_certification));
        CertificationActivity activity = next(setting, CertificationActivity.class);
        // The layout is chosen after the wallet loads, so the test waits for the name field to
        // exist.
        waitFor(() -> activity.findViewById(R.id.realName) != null);
        assertEquals("张三", ((TextView) activity.findViewById(R.id.realName)).getText().toString());
        // A null upload image view shows the read-only layout was used.
        assertNull(activity.findViewById(R.id.identityUpImg));
    }

    @Test
    public void certificationSendsFormWithTwoUploadedPhotos() throws Exception {
        PaySettingActivity setting = open(R.id.tv_pay_setting, PaySettingActivity.class);
        click(setting.findViewById(R.id.ll_pay_certification));
        CertificationActivity activity = next(setting, CertificationActivity.class);
        waitFor(() -> activity.findViewById(R.id.identityUpImg) != null);
        // The pay name is filled in from the logged-in user before anything is typed.
        assertEquals("zhangsan", ((TextView) activity.findViewById(R.id.payName)).getText().toString());
        type(activity, R.id.realName, "张三");
        type(activity, R.id.identityCard, "110101199001011234");

        // camera: the permission asked by the dialog, once granted, starts the camera
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        // Registering an activity for ACTION_IMAGE_CAPTURE makes the camera intent resolve in
        // Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(activity.findViewById(R.id.identityUpImg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto));
        // The permission answer is delivered by calling the callback directly with the dialog's
        // request code, as granted.
        activity.onRequestPermissionsResult(SelectImageDialog.REQUEST_PERMISSIONS,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        // album: both sides picked as files
        for (int id : new int[]{R.id.identityUpImg, R.id.identityBackImg}) {
            // Each side gets its own 400 by 300 JPEG in the files directory, named after the view
            // id.
            File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            click(activity.findViewById(id));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto));
            Intent pick = shadowOf(activity).getNextStartedActivity();
            // Returns the file URI as the album picker's result.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The tag becomes non-null once the photo is handled, so the loop waits before moving
            // to the other side.
            waitFor(() -> activity.findViewById(id).getTag() != null);
        }
        click(activity.findViewById(R.id.submit));
        waitFor(activity::isFinishing);
        assertTrue(toast("上传成功，审核中。"));
        // After the submit the wallet's auth becomes 2, and the back image holds an address under
        // the server's uploads path.
        assertEquals(2, wallet.get("auth").getAsInt());
        assertTrue(wallet.get("identity_back_img").getAsString().startsWith("https://api.shop.example/uploads/"));
    }

    /** The order detail of unpaid order 9200, its pay button tapped. */
    PaymentActivity payFromOrderDetail(ActivityController<ZhuegoOrderDetailsActivity> detail) {
        // Order 9200 must first show the pay action, and the payment screen must show 87.80 before
        // it is used.
        waitFor(() -> text(detail.get(), R.id.tv_zhuego_order_detail_action).equals("去付款"));
        click(detail.get().findViewById(R.id.tv_zhuego_order_detail_action));
        PaymentActivity payment = next(detail.get(), PaymentActivity.class);
        waitFor(() -> text(payment, R.id.tv_payment_money).equals("￥87.80"));
        return payment;
    }

    static ActivityController<ZhuegoOrderDetailsActivity> orderDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuegoOrderDetailsActivity.class);
        // setup starts the detail's load, and the controller is returned so callers can later hand
        // it the payment result.
        return Robolectric.buildActivity(ZhuegoOrderDetailsActivity.class, intent.putExtra("orderId", "9200")).setup();
    }

    @Test
    public void orderPaidByAlipayReturnsToItsDetailPaid() {
        ActivityController<ZhuegoOrderDetailsActivity> detail = orderDetail();
        PaymentActivity payment = payFromOrderDetail(detail);
        click(payment.findViewById(R.id.bt_payment_submit));
        waitFor(() -> toast("支付失败"));
        // The first tap has no PayTask result queued, so payment fails without the alipay call,
        // and the screen stays open.
        assertFalse(server.calls.contains("/applet/Wallet/alipay"));
        assertFalse(payment.isFinishing());

        Map<String, String> paid = new HashMap<>();
        // resultStatus 9000 with out_trade_no 9200 is queued as the next PayTask answer.
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"out_trade_no\":\"9200\"}");
        PayTask.setNextResult(paid);
        click(payment.findViewById(R.id.bt_payment_submit));
        waitFor(payment::isFinishing);
        // Opened from the detail, payment starts no screen; it sets a result instead.
        assertNull(shadowOf(payment).getNextStartedActivity());
        // Robolectric does not pass results between activities built separately, so the payment's
        // result code and intent are handed to the detail by hand, against the intent the detail
        // started.
        shadowOf(detail.get()).receiveResult(shadowOf(detail.get()).getNextStartedActivityForResult().intent,
                shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // After receiving the result, the detail reloads and its status text changes.
        waitFor(() -> text(detail.get(), R.id.tv_zhuego_order_detail_msg).startsWith("待发货"));
    }

    @Test
    public void orderPaidAtCheckoutClosesItAndOpensTheDetail() {
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity is pushed onto PaymentTool as the screen that opened payment; a
        // successful payment must close it.
        PaymentTool.pushActivity(checkout);
        // as the order confirmation starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("orderId", "9200");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        waitFor(() -> text(payment, R.id.tv_payment_money).equals("￥87.80"));
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // Only resultStatus 9000 is queued here, with no out_trade_no.
        PayTask.setNextResult(paid);
        click(payment.findViewById(R.id.bt_payment_submit));
        waitFor(payment::isFinishing);
        assertTrue(checkout.isFinishing());
        // The detail opened after paying carries orderId 9200.
        assertEquals("9200", next(payment, ZhuegoOrderDetailsActivity.class).getIntent().getStringExtra("orderId"));
        // The server's order 9200 now has status 2.
        assertEquals(2, State.find(server.state.list("orders"), "orderid", "9200").get("status").getAsInt());
    }

}
