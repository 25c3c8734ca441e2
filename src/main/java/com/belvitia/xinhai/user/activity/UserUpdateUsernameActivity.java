/*
 * Lets the user enter a new name and sends it to a presenter. It also shows a two-button dialog as
 * soon as the screen opens. onCreate binds the views and creates the presenter, which hands itself
 * back through setPresenter. init then shows the dialog and starts that presenter. A button click
 * checks the typed text, keeps it in the static updateUsername and asks the presenter to update.
 * When the presenter reports success, updateUsernameSuccess writes that stored name into the
 * shared UserBean instance and saves it.
 */
package com.belvitia.xinhai.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.user.activity.contract.UserUpdateUsernameContract;
import com.belvitia.xinhai.user.activity.presenter.UserUpdateUsernamePresenter;
import com.belvitia.xinhai.user.view.CommonNoAndYesDialog;

public class UserUpdateUsernameActivity extends BasicActivity implements UserUpdateUsernameContract.View {

    @BindView(R.id.tv_your_newname)
    TextView tvYourName;
    @BindView(R.id.tv_click_button)
    Button tvClickButton;

    private UserUpdateUsernameContract.Presenter presenter;
    /**
     * 确认更改姓名的提醒对话框
     */
    private CommonNoAndYesDialog commonNoAndYesDialog;
    /**
     * Holds the last name passed to the presenter so that updateUsernameSuccess stores the same
     * value; being static, it is shared by every instance of this activity.
     */
    private static String updateUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update_name);
        ButterKnife.bind(this);
        // The presenter field is assigned only in setPresenter, so this constructor must call that
        // method before init reaches presenter.start().
        new UserUpdateUsernamePresenter(this);

        init();
    }

    void init() {
        // The dialog is shown before the presenter starts, each time the screen is created.
        showDialog();
        presenter.start();
    }

    /**
     * 显示消息提示对话框
     */
    public void showDialog() {
        commonNoAndYesDialog = new CommonNoAndYesDialog(this, R.style.lucid_dialog, new CommonNoAndYesDialog.DialogListener() {
            @Override
            public void onClick(View v) {
                // Only the not-set button leaves for the user manager page; the set button and any
                // other view just close the dialog and stay on this screen.
                switch (v.getId()) {
                    case R.id.btn_username_noset:
                        commonNoAndYesDialog.dismiss();
                        showActivity();
                        break;
                    case R.id.btn_username_set:
                        commonNoAndYesDialog.dismiss();
                        break;
                    default:
                        commonNoAndYesDialog.dismiss();
                        break;
                }
            }
        });
        Window dialogWindow = commonNoAndYesDialog.getWindow();
        // Clearing the window background and then resizing keeps the dialog's own layout as the
        // only visible frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        // The width is 90 percent of the display width; for example, a 1080 px wide display gives
        // a 972 px dialog, centred below.
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        commonNoAndYesDialog.show();
    }

    /**
     * 选择暂不设置时跳转到用户管理页面
     */
    public void showActivity() {
        Intent intent = new Intent(UserUpdateUsernameActivity.this, UserManagerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_click_button)
    void setUsername() {
        String username = tvYourName.getText().toString();
        // Empty text and text shorter than two characters are rejected with a toast, and nothing
        // is sent; one character stops here, while two or more go on.
        if (TextUtils.isEmpty(username)) {
            UIUtils.showToast("请输入用户名");
            return;
        }
        if (username.length() < 2) {
            UIUtils.showToast("请输入至少两个汉字");
            return;
        }
        // Stored before the request so the success callback knows which name was sent.
        updateUsername = username;
        presenter.updateUsername(username);
    }

    @Override
    public void setPresenter(UserUpdateUsernameContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateUsernameSuccess() {
        // Writes the new name and an isChange value of "1" into the shared UserBean, then saves
        // it; this runs on the calling thread, and only the toast is posted to the UI thread.
        UserBean userBean = UserBean.getINSTANCE();
        userBean.setUserName(updateUsername);
        userBean.setIsChange("1");
        UserBean.saveINSTANCE(userBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("修改用户姓名成功");
            }
        });
    }
}
