/*
 * Walks the comment screen for order 9104, entered from the detail screen's action, through
 * rating, text, photo and submit. The helpers are meant to be called in order: open, then
 * pickDialog or addPhoto, then submit. A photo goes through the image dialog's gallery choice and
 * comes back as a file Uri. The upload must succeed before the comment request is sent. Results
 * are checked in the server's reviews, files and the order's status.
 */
package com.belvitia.xinhai.zhuego.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.SelectImageDialog;
import com.belvitia.xinhai.stub.State;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class OrderCommentActivityTest extends ShopTest {

    /**
     * The action only reads its label once the order has loaded; settle lets ButterKnife's post
     * re-enable clicks before the tap.
     */
    private OrderCommentActivity open() {
        ZhuegoOrderDetailsActivity detail = Robolectric.buildActivity(ZhuegoOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "9104")).setup().get();
        waitFor(() -> "评论有奖".equals(text(detail, R.id.tv_zhuego_order_detail_action)));
        settle();
        detail.findViewById(R.id.tv_zhuego_order_detail_action).performClick();
        OrderCommentActivity activity = follow(detail, OrderCommentActivity.class);
        waitText(activity, "育肥猪全价饲料");
        return activity;
    }

    /**
     * Taps the add-image button in the product's row and returns the dialog it opened; each settle
     * gives the click and the dialog's showing a looper pass before the dialog is read.
     */
    private Dialog pickDialog(OrderCommentActivity activity) {
        settle();
        row(waitText(activity, "育肥猪全价饲料")).findViewById(R.id.bt_order_comment_add_image).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The file name carries the byte count, so the 5-byte file and the empty one get different
     * names (photo5.jpg and photo0.jpg). The gallery pick is answered at once with RESULT_OK and
     * the file's Uri, and the method returns only after the row shows one image.
     */
    private void addPhoto(OrderCommentActivity activity, byte[] bytes) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + bytes.length + ".jpg");
        Files.write(photo.toPath(), bytes);
        pickDialog(activity).findViewById(R.id.choosePhoto).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ViewGroup images = row(waitText(activity, "育肥猪全价饲料")).findViewById(R.id.ll_order_comment_images);
        waitFor(() -> images.getChildCount() == 1);
    }

    /**
     * The first submit opens a confirmation dialog, and that dialog's own submit button sends the
     * comment.
     */
    private void submit(OrderCommentActivity activity) {
        settle();
        activity.findViewById(R.id.submit).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
    }

    /**
     * Tapping evaluate_general stores score 0, and the order moves from 4 to 7. The stored image
     * path is cut at "/uploads/" so that it matches the key under which the server kept the
     * uploaded bytes.
     */
    @Test
    public void ratingTextAndPhotoAreUploadedAndCommented() throws Exception {
        login();
        OrderCommentActivity activity = open();
        row(waitText(activity, "育肥猪全价饲料")).findViewById(R.id.evaluate_general).performClick();
        ((EditText) activity.findViewById(R.id.et_order_comment_text)).setText("送货快");
        addPhoto(activity, new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        screenshot(activity, "shop2-comment");
        submit(activity);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, order("9104").get("status").getAsInt());
        JsonObject review = State.find(server.state.list("reviews"), "orderid", "9104");
        assertEquals(0, review.get("score").getAsInt());
        assertEquals("送货快", review.get("content").getAsString());
        String path = review.getAsJsonArray("upload_img").get(0).getAsString();
        assertTrue(server.state.files.containsKey(path.substring(path.indexOf("/uploads/"))));
    }

    /**
     * An empty file makes the upload fail: the screen stays open, order/comment_order is never
     * requested and the order keeps status 4.
     */
    @Test
    public void failedUploadKeepsTheOrderUncommented() throws Exception {
        login();
        OrderCommentActivity activity = open();
        addPhoto(activity, new byte[0]);
        submit(activity);
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(activity.isFinishing());
        assertEquals(-1, server.calls.indexOf("order/comment_order"));
        assertEquals(4, order("9104").get("status").getAsInt());
    }

    /**
     * The test delivers the permission answer itself with SelectImageDialog's request code, as the
     * system would; a denied camera permission ends in a toast.
     */
    @Test
    public void cameraPermissionAnswerReachesThePicker() {
        login();
        OrderCommentActivity activity = open();
        pickDialog(activity).findViewById(R.id.takePhoto).performClick();
        assertEquals(SelectImageDialog.REQUEST_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(SelectImageDialog.REQUEST_PERMISSIONS,
                new String[]{android.Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("请手动打开相机权限", ShadowToast.getTextOfLatestToast());
    }
}
