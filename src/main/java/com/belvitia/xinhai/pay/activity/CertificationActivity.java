/*
 * Identity-certification screen. On creation it asks the presenter for the current state, and when
 * the answer arrives it inflates one of two ViewStubs: a read-only view when auth is 1, otherwise
 * an entry form. The form collects a real name, an ID number and two photos picked through
 * SelectImageDialog, and keeps each picked local path in its image view's tag. Submitting uploads
 * the front photo, then the back photo, through the presenter, storing each returned URL, and then
 * sends a CertificationBean. Presenter callbacks post their view work through runOnUiThread, and
 * permission and activity results go to whichever dialog registered through setOnCallBack.
 */
package com.belvitia.xinhai.pay.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.OnSelectCallBack;
import com.belvitia.xinhai.common.view.SelectImageDialog;
import com.belvitia.xinhai.data.bean.pay.CertificationBean;
import com.belvitia.xinhai.pay.activity.contract.CertificationContract;
import com.belvitia.xinhai.pay.activity.presenter.CertificationPresenter;

import java.io.File;

public class CertificationActivity extends BasicActivity implements CertificationContract.View, SelectImageDialog.Holder {


    /**
     * Only one of these two stubs is ever inflated, chosen in showCertification.
     */
    @BindView(R.id.showCertification)
    ViewStub showCertification;
    @BindView(R.id.addCertification)
    ViewStub addCertification;


    /**
     * Assigned only in setPresenter, so it stays null until the presenter hands itself to this
     * view.
     */
    CertificationContract.Presenter mPresenter;

    private AddHolder addHolder;
    private ShowHolder showHolder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_certification);
        // mPresenter is used just below, so constructing the presenter with this view must call
        // setPresenter before getCertification runs.
        new CertificationPresenter(this);
        // Bind after setContentView, because the stub ids only exist once the layout is set.
        ButterKnife.bind(this);
        showLoadingDialog();
        mPresenter.getCertification();
    }

    @Override
    public void setPresenter(CertificationContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permission request issued while selecting an image
        if (requestCode == SelectImageDialog.REQUEST_PERMISSIONS) {
            // callBack is null until a SelectImageDialog registers itself, and permission results
            // arriving before then are dropped.
            if (callBack != null) {
                callBack.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded whatever its request code, so the registered dialog
        // has to pick out its own codes.
        if (callBack != null) {
            callBack.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created on the first failure and reused afterwards, so repeated failures show the same
     * dialog instead of stacking new ones.
     */
    private Dialog noticeDialog;

    @Override
    public void getInfoError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                if (noticeDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CertificationActivity.this);
                    builder.setMessage("获取信息失败，是否重新获取？");
                    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining to retry closes the screen, because there is no state to
                            // show without the certification info.
                            finish();
                        }
                    }).setPositiveButton("重获", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showLoadingDialog();
                            // A retry goes through the same path again and ends either in
                            // showCertification or in another getInfoError.
                            mPresenter.getCertification();
                        }
                    });
                    noticeDialog = builder.create();
                }
                noticeDialog.show();
            }
        });
    }

    /**
     * Steps through the upload chain: type is the photo (0 front, 1 back) that image is the upload
     * result for, and an empty image means no result yet. For example, submit calls (0, "") and
     * the front path is uploaded as type 0. A call of (0, url) stores netUpImage, advances type to
     * 1 and uploads the back path. A call of (1, url) stores netBackImage, advances to 2 and sends
     * the bean.
     */
    @Override
    public void submitFile(int type, String image) {
        if (!TextUtils.isEmpty(image)) {
            if (type == 0) {
                addHolder.netUpImage = image;
            } else {
                addHolder.netBackImage = image;
            }
            type++;
        }
        if (type < 2) {
            // The local paths come from the tags set in the dialogs' onSelect, and submit has
            // already checked that both are non-empty.
            image = type == 0 ? (String) addHolder.identityUpImg.getTag() : (String) addHolder.identityBackImg.getTag();
            mPresenter.uploadImage(image, type);
            return;
        }
        // Reached once type is 2, which only happens after a non-empty image for type 1.
        CertificationBean bean = new CertificationBean();
        bean.setIdentity_back_img(addHolder.netBackImage);
        bean.setIdentity_up_img(addHolder.netUpImage);
        bean.setIdentity_card(addHolder.identityCardView.getText().toString());
        bean.setReal_name(addHolder.realNameView.getText().toString());
        mPresenter.addCertification(bean);
    }

    @Override
    public void showCertification(CertificationBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Any auth value other than 1 shows the form. A ViewStub replaces itself when
                // inflated, so each stub can be inflated only once, and addHolder stays null on
                // the read-only branch.
                if (bean.getAuth() == 1) {
                    View view = showCertification.inflate();
                    showHolder = new ShowHolder(view);
                    showHolder.identityCard.setText(bean.getIdentity_card());
                    showHolder.realName.setText(bean.getReal_name());
                    showHolder.payName.setText(bean.getPay_name());
                } else {
                    View view = addCertification.inflate();
                    addHolder = new AddHolder(view);
                    addHolder.payNameView.setText(bean.getPay_name());
                }
            }
        });
    }

    @Override
    public void addCertificationSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen closes right after the toast, because the certification now awaits
                // review and the form is not needed.
                UIUtils.showToast("上传成功，审核中。");
                finish();
            }
        });
    }


    /**
     * Holds only the most recently registered dialog, since each setOnCallBack call replaces the
     * previous one.
     */
    private OnSelectCallBack callBack;

    @Override
    public void setOnCallBack(OnSelectCallBack pickUpImageDialog) {
        callBack = pickUpImageDialog;

    }

    /**
     * Holds the form's widgets, two lazily created image dialogs and the URLs returned by the
     * photo uploads.
     */
    protected class AddHolder {

        @BindView(R.id.realName)
        EditText realNameView;

        @BindView(R.id.payName)
        TextView payNameView;

        @BindView(R.id.identityCard)
        EditText identityCardView;

        @BindView(R.id.identityUpImg)
        SimpleDraweeView identityUpImg;

        @BindView(R.id.identityBackImg)
        SimpleDraweeView identityBackImg;

        SelectImageDialog upImageDialog;
        SelectImageDialog backImageDialog;


        View sourceView;

        /**
         * Both URLs are filled only by submitFile, as the upload chain advances.
         */
        String netUpImage/*上传返回的图片url*/;
        String netBackImage;

        public AddHolder(View view) {
            ButterKnife.bind(this, view);
            this.sourceView = view;
        }

        /**
         * Checks the name, ID number, front photo and back photo in that order, shows a toast for
         * the first one missing and stops there; only when all are present does it start the
         * upload chain at the front photo.
         */
        @OnClick(R.id.submit)
        void submit() {
            if (TextUtils.isEmpty(realNameView.getText().toString())) {
                UIUtils.showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(identityCardView.getText().toString())) {
                UIUtils.showToast("请输入身份证");
                return;
            }
            // The tag is null before any photo is picked, so it is mapped to "" and isEmpty then
            // covers both the null and the empty case.
            if (TextUtils.isEmpty(identityUpImg.getTag() == null ? "" : (String) identityUpImg.getTag())) {
                UIUtils.showToast("请上传身份证正面照片");
                return;
            }
            if (TextUtils.isEmpty(identityBackImg.getTag() == null ? "" : (String) identityBackImg.getTag())) {
                UIUtils.showToast("请上传身份证背面照片");
                return;
            }
            submitFile(0, "");
        }


        @OnClick(R.id.identityUpImg)
        void addUpImage() {
            if (upImageDialog == null) {
                upImageDialog = SelectImageDialog.getInstance(identityUpImg.getContext(), new SelectImageDialog.OnSelectListener() {
                    @Override
                    public void onSelect(File file) {
                        String path = file.getAbsolutePath();
                        identityUpImg.setImageURI("file://" + path);
                        identityUpImg.setTag(path);
                    }

                    @Override
                    public void onCancel() {
                        UIUtils.showToast("用户取消");
                    }
                });
            }
            upImageDialog.show();
        }

        /**
         * Mirrors addUpImage for the back photo, with its own dialog and tag, so the two picks
         * never overwrite each other.
         */
        @OnClick(R.id.identityBackImg)
        void addBackImage() {
            if (backImageDialog == null) {
                backImageDialog = SelectImageDialog.getInstance(identityBackImg.getContext(), new SelectImageDialog.OnSelectListener() {
                    @Override
                    public void onSelect(File file) {
                        String path = file.getAbsolutePath();
                        identityBackImg.setImageURI("file://" + path);
                        identityBackImg.setTag(path);
                    }

                    @Override
                    public void onCancel() {
                        UIUtils.showToast("用户取消");
                    }
                });
            }
            backImageDialog.show();
        }

    }

    /**
     * Display-only views for a certification that already exists; they are filled once in
     * showCertification.
     */
    protected class ShowHolder {

        @BindView(R.id.payName)
        TextView payName;

        @BindView(R.id.realName)
        EditText realName;

        @BindView(R.id.identityCard)
        EditText identityCard;

        /**
         * The constructor only binds the three views under the inflated stub.
         */
        public ShowHolder(View view) {
            ;
            {
                ButterKnife.bind(this, view);

            }
        }

    }


}
