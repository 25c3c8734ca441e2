/*
 * Shows an advert image in a non-cancelable dialog and reacts to its two buttons. Tapping the
 * image dismisses the dialog and runs the advert's click action, while tapping close only
 * dismisses it. The dialog and its bindings are built on the first showDialog and reused
 * afterwards, and each call replaces the current advert.
 */
package com.belvitia.xinhai.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;

/**
 * 弹窗广告
 */
public class PopupsDialog {
    private Context mContext;
    private Dialog dialog;
    //缩略图
    SimpleDraweeView thumbView;

    private AdvertisingBean advertisingBean;


    public PopupsDialog(Context context) {
        mContext = context;
    }

    /**
     * 显示对话框
     *
     * @param data 数据
     */
    public void showDialog(AdvertisingBean data) {
        if (dialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_popups, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(mContext, R.style.loading_dialog);
            dialog.setContentView(view);
            // Not cancelable, so the back key does not close it; only the two bound buttons do.
            dialog.setCancelable(false);
        }

        advertisingBean = data;
        thumbView.setImageURI(data.getImageUrl());

        dialog.show();

    }

    /**
     * Uses the advert stored by the latest showDialog, and needs showDialog to have run first so
     * the dialog exists.
     */
    void showAd() {
        dialog.dismiss();
        advertisingBean.click(mContext);
    }

    void close() {
        dialog.dismiss();
    }
}
