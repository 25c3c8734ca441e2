/*
 * Lets the user get an image from the gallery or the camera, compresses it, and reports the
 * resulting file or a cancel to an OnSelectListener. getInstance builds the bottom-anchored dialog
 * and binds its three buttons. Choosing gallery or camera hands the dialog to the hosting activity
 * when it implements Holder, launches the matching activity for a result and closes the dialog.
 * Results arrive through onRequestPermissionsResult and onActivityResult, which rely on the
 * imageFile field set before the camera started. Compression runs asynchronously and shows the
 * activity's loading dialog until it ends.
 */
package com.belvitia.xinhai.common.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.app.IntentUtils;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.FileUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.utils.luban.Luban;
import com.belvitia.xinhai.common.utils.luban.OnCompressListener;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 选择图片（拍照/相册）Dialog
 */
public class SelectImageDialog extends Dialog
        implements OnSelectCallBack {
    /**
     * Request codes passed to startActivityForResult and requestPermissions; the result methods
     * below match on them.
     */
    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_ALBUM = 1001;
    public static final int REQUEST_CROP = 1002;
    public static final int REQUEST_PERMISSIONS = 1010;
    /**
     * Target file for the current pick: the camera's output file or the gallery image's path, read
     * back when the result arrives.
     */
    private File imageFile;
    private BasicActivity mContext;
    private SelectImageDialog.OnSelectListener selectListener;

    private void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The context must be a BasicActivity or the cast throws; mContext is set only here, after the
     * themed constructor runs, so getInstance goes through this one.
     */
    public SelectImageDialog(Context context) {
        this(context, R.style.loading_dialog);
        mContext = (BasicActivity) context;
    }

    public SelectImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick(R.id.cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.choosePhoto)
    void choosePhoto() {
        // Only an activity implementing Holder is given this dialog as its callback before the
        // picker opens.
        BasicActivity activity = mContext;
        if (activity instanceof Holder) {
            ((Holder) activity).setOnCallBack(this);
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.startActivityForResult(intent, SelectImageDialog.REQUEST_ALBUM);
        dismiss();
    }

    @OnClick(R.id.takePhoto)
    void takePhoto() {
        BasicActivity activity = mContext;
        if (activity instanceof Holder) {
            ((Holder) activity).setOnCallBack(this);
        }
        startTakePhoto();
        dismiss();
    }

    /**
     * @param context 上下文
     */
    public static SelectImageDialog getInstance(Context context, OnSelectListener listener) {
        SelectImageDialog dialog = new SelectImageDialog(context);
        // The content must be set before ButterKnife.bind so the bound button ids can be found in
        // the window.
        dialog.setContentView(R.layout.dialog_select_image);
        ButterKnife.bind(dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom gravity, y is an offset up from the bottom edge, so the dialog sits 20
        // pixels above it.
        lp.y = 20;
        dialog.setSelectListener(listener);
        window.setAttributes(lp);
        return dialog;
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == SelectImageDialog.REQUEST_PERMISSIONS) {
            // Only the camera permission was requested, so the first result alone decides.
            if (grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                runCamera();
            } else {
                UIUtils.showToast("请手动打开相机权限");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BasicActivity activity = mContext;
        // Results other than RESULT_OK, such as a cancelled camera or picker, produce no listener
        // call.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SelectImageDialog.REQUEST_CAMERA:
                    // imageFile still holds the file runCamera created and handed to the camera as
                    // its output.
                    compression(imageFile);
                    break;
                case SelectImageDialog.REQUEST_ALBUM:
                    // The picked Uri is turned into a file path; a null or empty path is reported
                    // as a cancel.
                    String path = parseFilePath(data.getData());
                    if (TextUtils.isEmpty(path)) {
                        onFileCancel();
                        break;
                    }
                    createImageFile(path);
                    compression(imageFile);
                    break;
            }
        }
    }


    private void startTakePhoto() {
        // From Android M the camera permission is granted at run time; if it is missing it is
        // requested, and onRequestPermissionsResult opens the camera once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext,
                        new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
            } else {
                runCamera();
            }
        } else {
            runCamera();
        }
    }

    private void runCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new temp file is made for every capture, so each photo gets its own UUID name.
        createImageFile(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(mContext,
                            "com.belvitia.xinhai.fileprovider", imageFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        }
        // When no app can handle the capture intent nothing is launched and no listener call
        // follows.
        if (IntentUtils.isIntentAvaileble(mContext, intent))
            mContext.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 返回结果图片压缩
     */
    private void compression(final File imageFile) {
        // Luban writes its output into the luban folder under app storage, with 100 as its
        // ignoreBy threshold; its callbacks are moved onto the UI thread before touching the
        // dialog or listener.
        Luban.with(mContext)
                .load(imageFile)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getStorageDirectory() + "/luban")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mContext.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(final File file) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is told first, then the loading dialog shown in
                                // onStart is hidden.
                                onFileSuccess(file);
                                mContext.hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Deletes the source on failure when it is the app's own camera
                                // file; an album pick is the user's picture and stays.
                                if (imageFile.getAbsolutePath().startsWith(FileUtils.getStorageDirectory() + "/temp/"))
                                    imageFile.delete();
                                mContext.hideLoadingDialog();
                                onFileCancel();
                            }
                        });
                    }
                }).launch();
    }

    private void createImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty path means a camera capture: the temp folder is created if absent and a
            // random .jpg name is chosen inside it.
            String imagePath = StringUtils.append(FileUtils.getStorageDirectory(), "/", "temp");
            new File(imagePath).mkdirs();
            imageFile = new File(imagePath,
                    UUID.randomUUID().toString() + ".jpg");
        } else imageFile = new File(path);
    }

    private int parseImageDegree(String file) {
        ExifInterface exif;
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        int angle = 0;
        try {
            exif = new ExifInterface(file);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (ExifInterface.ORIENTATION_ROTATE_180 == orientation) angle = 180;
            if (ExifInterface.ORIENTATION_ROTATE_90 == orientation) angle = 90;
            if (ExifInterface.ORIENTATION_ROTATE_270 == orientation) angle = 270;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
        } catch (OutOfMemoryError e) {

        }
        if (bmp == null) bmp = bitmap;
        if (bitmap != bmp) bitmap.recycle();
        return bmp;
    }

    private String parseFilePath(Uri uriPath) {
        if ("file".equals(uriPath.getScheme())) {
            return uriPath.getPath();
        } else {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = mContext.getContentResolver().query(uriPath, projection, null, null, null);
            if (cursor == null) return null;
            // The first row is read only when present and the column exists; otherwise null is returned.
            String path = null;
            int index = cursor.getColumnIndex(projection[0]);
            if (index >= 0 && cursor.moveToFirst()) path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }


    private void onFileCancel() {
        // Both reports go through runOnUiThread so listener code can touch views whatever thread
        // reached here.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectListener.onCancel();
            }
        });
    }

    private void onFileSuccess(final File file) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectListener.onSelect(file);
            }
        });
    }

    /**
     * Implemented by the hosting activity to receive this dialog as the callback for its results.
     */
    public interface Holder {
        void setOnCallBack(OnSelectCallBack callBack);
    }

    /**
     * onSelect gets the compressed file; onCancel follows an empty gallery path or a failed
     * compression.
     */
    public interface OnSelectListener {
        void onCancel();

        void onSelect(File file);
    }
}
