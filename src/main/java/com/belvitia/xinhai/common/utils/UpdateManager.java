/*
 * Runs an in-app update from a server-supplied UpdateBean: a notice dialog, then either the
 * download URL opened in a browser or an APK downloaded and handed to the system installer.
 * showNoticeDialog must be called first, because it binds the dialog's views to this object and so
 * wires the submit button to update(). On Android 7.0 and above update() opens the browser. Below
 * that it checks the network and either starts the download dialog or asks for confirmation first.
 * Both download paths install an existing file straight away when its MD5 matches the bean's, and
 * getApkFile keeps the file name inside the save folder.
 */
package com.belvitia.xinhai.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.app.IntentUtils;
import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.data.bean.other.UpdateBean;

import java.io.File;
import java.io.IOException;

public class UpdateManager {

    /**
     * The download callbacks cast this to Activity to reach the UI thread, so the download path
     * needs an Activity context.
     */
    private Context mContext;
    //提示语
    @BindView(R.id.update_info)
    TextView updateInfo;
    @BindView(R.id.update_title)
    TextView updateTitle;
    //返回的更新信息
    private UpdateBean updateBean;
    /**
     * Shown again when the user declines the non-WiFi prompt, so the flow returns to the notice
     * rather than ending.
     */
    private Dialog noticeDialog;
    /**
     * Set to null when the user taps cancel, which makes the success callback skip installing.
     */
    private Dialog mDownloadDialog;
    /* 下载包安装路径 */
    private String mSavePath;
    private ProgressBar mProgress;
    /**
     * Compared with the bean's minVersion; below it, neither the notice nor the download dialog
     * can be left by the user.
     */
    int versionCode = 0;

    public UpdateManager(Context context, UpdateBean updateBean) {
        this.mContext = context;
        // 正常路径：sdcard/download，应该使用资源文件保存！
        this.updateBean = updateBean;
        // Folder passed to HttpClient.download and used as the base in getApkFile, so both resolve
        // the same path.
        mSavePath = FileUtils.getStorageDirectory() + "/download";
        versionCode = SystemUtils.getAppVersionCode(mContext, BasicApplication.getApplication().getPackageName());
    }

    /**
     * 显示软件更新对话框
     * 如果低于最低版本 只能查看更新，不可取消
     */
    public void showNoticeDialog() {
        noticeDialog = new Dialog(mContext, R.style.loading_dialog);
        noticeDialog.setContentView(R.layout.item_update_dialog);
        // Must follow setContentView: it fills updateTitle and updateInfo from the new content and
        // attaches the submit click.
        ButterKnife.bind(this, noticeDialog.getWindow().getDecorView());

        // The layout's own title text serves as a format pattern, and the version is parsed with
        // Integer.valueOf, so a non-numeric version throws NumberFormatException.
        String title = updateTitle.getText().toString();
        updateTitle.setText(String.format(title, Integer.valueOf(updateBean.getVersion())));
        updateInfo.setText(updateBean.getDescription());

        // Example: installed versionCode 5 and minVersion "7" gives 5 < 7, so back and outside
        // taps no longer close the dialog; with 7 it stays cancelable.
        int lastMinVersion = Integer.valueOf(updateBean.getMinVersion());
        if (versionCode < lastMinVersion) {
            noticeDialog.setCancelable(false);
        }
        noticeDialog.show();
    }

    @OnClick(R.id.submit)
    void update() {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }

        // The return skips the network check, so no in-app download happens on these devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 判断当前版本大于等于7.0
            IntentUtils.openInWeb(mContext, updateBean.getUrl());
            return;
        }

        // 网络状态 2 为 WIFI
        if (SystemUtils.getNetworkState(mContext) == 2) {
            // Only the WiFi state starts at once; every other state, no connection included, goes
            // through the confirmation prompt.
            showDownloadDialog();
        } else {
            showNoWifiDialog();
        }
    }


    /**
     * 显示软件下载对话框
     */
    private void showDownloadDialog() {
        // A null file means the name escaped the save folder, and then the download is attempted
        // and refused in downloadApk. The MD5 match is case-insensitive.
        File file = getApkFile();
        String Md5 = file != null ? FileUtils.getFileMd5(file) : null;
        if (file != null && file.exists() && Md5.equalsIgnoreCase(updateBean.getMd5())) {
            IntentUtils.installApplication(mContext, file);
            return;
        }

        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("下载中...");
        // 构造软件下载对话框布局
        View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);

        // Example: versionCode 5 and minVersion 7 gets no cancel button, and with
        // setCancelable(false) below there is no way out of the progress dialog.
        int lastMinVersion = Integer.valueOf(updateBean.getMinVersion());
        if (versionCode >= lastMinVersion) {
            // 取消更新
            builder.setNegativeButton("取消更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (mDownloadDialog != null) {
                        mDownloadDialog.dismiss();
                    }
                    // The null makes onDownloadSuccess return early, so a download finishing after
                    // a cancel does not open the installer.
                    mDownloadDialog = null;
                }
            });
        }

        mDownloadDialog = builder.create();
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
        // 下载文件
        downloadApk();
    }

    /**
     * 非WIFI网络时提示是否继续下载
     */
    private void showNoWifiDialog() {
        // Same reuse of an already downloaded file with a matching MD5 as in showDownloadDialog.
        File file = getApkFile();
        String Md5 = file != null ? FileUtils.getFileMd5(file) : null;
        if (file != null && file.exists() && Md5.equalsIgnoreCase(updateBean.getMd5())) {
            IntentUtils.installApplication(mContext, file);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("软件更新");
        builder.setMessage("当前网络不是WIFI模式,是否继续下载");
        // 下载更新
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // showDownloadDialog repeats the MD5 check before starting the download.
                showDownloadDialog();
            }
        });

        // 取消更新
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                noticeDialog.show();
            }
        });

        Dialog downloadDialog = builder.create();
        // Not cancelable, so the user has to choose download or cancel.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // Refuses before any network request when the name would land outside the save folder.
        if (getApkFile() == null) {
            if (mDownloadDialog != null) {
                mDownloadDialog.dismiss();
            }
            UIUtils.showToast("更新失败");
            return;
        }
        //下载文件的url 安装包保存的文件夹 回调
        HttpClient.download(updateBean.getUrl(), updateBean.getName(), mSavePath, new HttpClient.OnDownloadListener() {

            // Each callback switches to the Activity's UI thread before touching dialogs or the
            // progress bar.
            @Override
            public void onDownloadSuccess() {
                // 调用系统安装器
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDownloadDialog == null) {
                            return;
                        }
                        mDownloadDialog.dismiss();
                        // installApk resolves the same mSavePath plus name path that was passed to
                        // the download.
                        installApk();
                    }
                });

            }

            @Override
            public void onDownloading(final int progress) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDownloadDialog != null) {
                            mDownloadDialog.dismiss();
                        }
                        UIUtils.showToast("更新失败");
                    }
                });
            }
        });
    }

    /**
     * 安装应用
     */
    private void installApk() {
        File apkFile = getApkFile();
        if (apkFile == null) {
            return;
        }
        IntentUtils.installApplication(mContext, apkFile);
    }

    /**
     * 安装包文件，不在保存文件夹内时返回 null
     */
    private File getApkFile() {
        // Canonical paths resolve ".." and symlinks. Example: save path /sdcard/download and name
        // "../x.apk" gives /sdcard/x.apk, which does not start with "/sdcard/download/", so the
        // result is null. The appended separator stops a sibling folder such as /sdcard/download2
        // from matching.
        File base = new File(mSavePath);
        File file = new File(base, updateBean.getName());
        try {
            String basePath = base.getCanonicalPath();
            if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            // A failure to canonicalize is treated like a path outside the folder.
            return null;
        }
        return file;
    }

}
