/*
 * Shows the signed-in user's profile (avatar, username, real name, phone, birthday, gender and
 * default delivery address) and lets the user change it. onCreate builds the presenter, which
 * hands itself back through setPresenter, then starts it. The View callbacks (showUserinfo,
 * showDefaultDelivery, noDefaultDelivery, submitAvatar and the update*Success toasts) fill the
 * screen, and most of them post their work with runOnUiThread. Gender and birthday edits update
 * the views first and then go to the presenter. An avatar goes from SelectImageDialog to
 * presenter.uploadImage, and its returned URL comes back through submitAvatar. Name and phone
 * edits open other activities.
 */
package com.belvitia.xinhai.user.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.SelectImageDialog;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.user.activity.contract.UserManagerContract;
import com.belvitia.xinhai.user.activity.presenter.UserManagerPresenter;
import com.belvitia.xinhai.user.view.CommonSelectDialog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class UserManagerActivity extends BasicActivity implements UserManagerContract.View {
    /**
     * Package-private so UserManagerActivity_ViewBinding can assign these views; they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    SimpleDraweeView avatarView;
    TextView nameView;
    TextView nickNameView;
    /**
     * Each *NosetView is a placeholder that showUserinfo makes visible when the matching value is
     * empty, and that is hidden again once a value is set here.
     */
    TextView nickNameNosetView;
    TextView phoneView;
    TextView phoneNosetView;
    TextView deliveryView;
    TextView updateAvatar;
    TextView birthView;
    TextView birthNosetView;
    TextView genderView;
    TextView genderNosetView;


    private UserManagerContract.Presenter presenter;
    private CommonSelectDialog selectDialog;
    private SelectImageDialog selectImageDialog;
    /**
     * First entry of the list given to showUserinfo, kept so updateNickname can read its change
     * flag; it is null until showUserinfo has run.
     */
    private UserBean userBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manager);
        // Must follow setContentView, because the binding looks the views up in the layout just
        // inflated and also attaches the row click handlers.
        ButterKnife.bind(this);
        // the presenter registers itself through setPresenter
        new UserManagerPresenter(this);
        // Comes after the presenter constructor, because start() is called on the field that
        // setPresenter filled.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so names edited on another screen show up here,
        // in the views showUserinfo fills: the real name in nickNameView, the username in nameView.
        UserBean instance = UserBean.getINSTANCE();
        // A value is only written when it is non-empty, so an empty value in the shared UserBean
        // never blanks what showUserinfo displayed.
        if (!TextUtils.isEmpty(instance.getRealName())) {
            nickNameView.setText(instance.getRealName());
            nickNameNosetView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(instance.getUserName())) {
            nameView.setText(instance.getUserName());
        }

    }

    private void init() {
        presenter.start();
    }

    void goUserDelivery() {
        startActivity(new Intent(this, UserDeliveryActivity.class));
    }

    void checkBind() {
        startActivity(new Intent(this, PhoneBindingActivity.class));
    }

    @Override
    public void setPresenter(UserManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    void updateUserAvatar() {
        // The chosen file is shown at once from its local URI while presenter.uploadImage receives
        // its absolute path; the server URL comes back later through submitAvatar.
        selectImageDialog = SelectImageDialog.getInstance(this, new SelectImageDialog.OnSelectListener() {
            @Override
            public void onSelect(File file) {
                String imagePath = file.getAbsolutePath();
                avatarView.setImageURI(Uri.fromFile(file));
                presenter.uploadImage(imagePath);
                selectImageDialog.dismiss();
            }

            @Override
            public void onCancel() {
                selectImageDialog.dismiss();
            }
        });
        selectImageDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded to the avatar picker; before updateUserAvatar first runs,
        // selectImageDialog is null and the results are dropped.
        if (selectImageDialog != null) {
            selectImageDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same forwarding as above, for results of activities started while picking an image.
        if (selectImageDialog != null) {
            selectImageDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void submitAvatar(String url) {
        // An empty URL means the upload produced no address, so only a retry toast is shown and
        // the avatar view keeps the local preview. Otherwise the URL is sent to the presenter and
        // also stored and saved in the shared UserBean, so other screens read the new avatar.
        if (!TextUtils.isEmpty(url)) {
            presenter.updateAvatar(url);
            LogUtils.i(url);
            UserBean instance = UserBean.getINSTANCE();
            instance.setAvatar(url);
            UserBean.saveINSTANCE(instance);
        } else {
            UIUtils.showToast("网络异常，请重新修改");
        }
    }

    void setUpdateGender() {
        // Gender codes sent to the presenter are 1 for male and 2 for female, the same codes
        // showUserinfo decodes. The label changes before the request completes, and success is
        // reported later through updateGenderSuccess. Cancel and any other id only dismiss.
        selectDialog = new CommonSelectDialog(UserManagerActivity.this, R.style.lucid_dialog, new CommonSelectDialog.DialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_gender_male:
                        genderNosetView.setVisibility(View.GONE);
                        genderView.setText("男");
                        selectDialog.dismiss();
                        presenter.updateGender(1);
                        break;
                    case R.id.btn_gender_female:
                        genderNosetView.setVisibility(View.GONE);
                        genderView.setText("女");
                        selectDialog.dismiss();
                        presenter.updateGender(2);
                        break;
                    case R.id.btn_cancel:
                        selectDialog.dismiss();
                        break;
                    default:
                        selectDialog.dismiss();
                }
            }
        });
        Window window = selectDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 90% of the display width (a 1080 px wide display gives 972), sits at the
        // bottom through the gravity set below, and y = 20 lifts it 20 px off the bottom edge.
        params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        params.y = 20;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        selectDialog.show();
    }


    void updateNickname() {
        // isChange is parsed as an integer, so it must hold a numeric string; only the value 1
        // blocks the edit, and every other number opens the editor.
        if (Integer.parseInt(userBean.getIsChange()) == 1) {
            UIUtils.showToast("只能修改一次，你已经修改过了！");
        } else {
            startActivity(new Intent(this, UserUpdateUsernameActivity.class));
        }
    }

    /**
     * Opens the same editor as updateNickname, without the one-time check.
     */
    public void goUpdateUsername() {
        Intent intent = new Intent(this, UserUpdateUsernameActivity.class);
        startActivity(intent);
    }

    void updateTruename() {
        startActivity(new Intent(this, UserUpdateTruenameActivity.class));
    }

    public void updateAge(View view) {
        Calendar instance = Calendar.getInstance();
        // The picker starts at today's date; the date-set listener is null because the positive
        // button reads the picker directly.
        final DatePickerDialog mDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, null,
                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH));
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = mDialog.getDatePicker();
                int year = datePicker.getYear();
                // DatePicker months are 0-based, so 5 March 1990 gives month 2 + 1 = 3. The text
                // is built without zero padding, which gives "1990-3-5"; the same string is shown
                // and sent.
                int month = datePicker.getMonth() + 1;
                int dayOfMonth = datePicker.getDayOfMonth();
                birthNosetView.setVisibility(View.GONE);
                birthView.setText(year + "-" + month + "-" + dayOfMonth);
                String date = year + "-" + month + "-" + dayOfMonth;
                presenter.updateBirth(date);
                mDialog.dismiss();
            }
        });
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }
        });
        // Same bottom, 90% width styling as the gender dialog.
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        params.y = 20;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        mDialog.show();
    }


    @Override
    public void showDefaultDelivery(final List<DeliveryBean> deliveryBeanList) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Only the first address in the list is shown; when there is no default address,
                // noDefaultDelivery sets a prompt instead.
                deliveryView.setText(deliveryBeanList.get(0).getAreaName());
            }
        });

    }

    @Override
    public void showUserinfo(final List<UserBean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored for updateNickname. The placeholders below are only ever set to visible
                // here, never hidden, so a value filled in later is hidden through the edit
                // handlers or onResume.
                userBean = list.get(0);
                LogUtils.i(list.get(0).toString());
                // The avatar is passed as a URI string, which SimpleDraweeView loads itself.
                avatarView.setImageURI(userBean.getAvatar());
                nameView.setText(userBean.getUserName());

                if (!TextUtils.isEmpty(userBean.getRealName())) {
                    nickNameView.setText(userBean.getRealName());
                } else {
                    nickNameNosetView.setVisibility(View.VISIBLE);
                }


                if (!TextUtils.isEmpty(userBean.getMobile())) {
                    phoneView.setText(userBean.getMobile());
                } else {
                    phoneNosetView.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(userBean.getBirthday())) {
                    birthView.setText(userBean.getBirthday());

                } else {
                    birthNosetView.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(userBean.getSex())) {

                    // Sex codes 1, 2 and 0 map to male, female and unknown; any other number
                    // leaves genderView as it was.
                    if (Integer.parseInt(userBean.getSex()) == 1) {
                        genderView.setText("男");
                    }

                    if (Integer.parseInt(userBean.getSex()) == 2) {
                        genderView.setText("女");
                    }

                    if (Integer.parseInt(userBean.getSex()) == 0) {
                        genderView.setText("未知");
                    }
                } else {
                    genderNosetView.setVisibility(View.VISIBLE);

                }

            }
        });


    }

    @Override
    public void noDefaultDelivery() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the address text with a prompt to add one.
                deliveryView.setText("请添加收货地址");
            }
        });

    }

    @Override
    public void updateGenderSuccess() {
        // Toasts are posted to the UI thread like the other callbacks, so these can be called from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("修改性别成功");
            }
        });

    }

    @Override
    public void updateBirthSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("修改生日成功");
            }
        });

    }

    @Override
    public void updateAvatarSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("修改头像成功");
            }
        });

    }

}
