/*
 * Gives the app's Activities a loading dialog that is created lazily, a way to report a DataBean
 * message from any thread, fragment transactions on the support manager, and a status bar tint.
 * showMessage posts to the UI thread and hides the dialog before it toasts, so a presenter's
 * callback on a worker thread also ends the loading state.
 */
package com.belvitia.xinhai.common.basic;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.LoadingDialog;

/**
 * Base of the app's Activities: loading dialog, messages and fragment switching.
 */
public class BasicActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        // The dialog is built on first use and then reused; hideLoadingDialog before any show does
        // nothing because it checks for null.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(this);
        }
        // A finishing Activity gets no dialog, and a second call while the dialog is already
        // showing does nothing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * May be called from a worker thread; hides the loading dialog and toasts the message.
     */
    public void showMessage(final DataBean dataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // A null bean or a null msg only hides the dialog.
                if (dataBean != null && dataBean.getMsg() != null) {
                    UIUtils.showToast(dataBean.getMsg());
                }
            }
        });
    }

    protected void replaceFragmentToView(Fragment fragment, @IdRes int container) {
        // commitAllowingStateLoss lets the transaction run after onSaveInstanceState without
        // throwing, but the change can be lost when that saved state is restored.
        getSupportFragmentManager().beginTransaction().replace(container, fragment).commitAllowingStateLoss();
    }

    protected void addFragmentToView(Fragment fragment, @IdRes int container) {
        getSupportFragmentManager().beginTransaction().add(container, fragment).commitAllowingStateLoss();
    }

    protected void removerFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    protected Fragment findFragmentById(@IdRes int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    protected void setStatusBarColor(@ColorRes int color) {
        // Window.setStatusBarColor exists from API 21 on; below that the call is skipped and the
        // bar keeps its theme color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(UIUtils.getColor(this, color));
        }
    }

}
