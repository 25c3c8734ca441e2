/*
 * Drives the certification screen. It loads the stored certification record, submits a new one and
 * uploads single images, turning each repository callback into a call on the view it holds from
 * construction. Image uploads carry the caller's index through to submitFile, so the view can
 * match the returned path to the slot that started the upload.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import android.text.TextUtils;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.pay.CertificationBean;
import com.belvitia.xinhai.data.source.pay.PayCenterRepository;
import com.belvitia.xinhai.data.source.zhuego.OtherRepository;
import com.belvitia.xinhai.pay.activity.contract.CertificationContract;

import java.util.HashMap;
import java.util.List;

public class CertificationPresenter extends CertificationContract.Presenter {

    private CertificationContract.View mView;

    /**
     * Stores the view before handing this presenter to it, so any callback that fires later
     * already has a view to report to.
     */
    public CertificationPresenter(CertificationContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getCertification() {
        PayCenterRepository.getAuthInfo(new LoadCallback<CertificationBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                mView.getInfoError();
            }

            @Override
            public void onLoaded(List<CertificationBean> dataList) {
                // A successful load with no records is reported the same way as a failed one;
                // otherwise only the first record is shown.
                if (ArrayUtils.isEmpty(dataList)) {
                    mView.getInfoError();
                } else {
                    mView.showCertification(dataList.get(0));
                }
            }
        });
    }

    @Override
    public void addCertification(CertificationBean data) {
        PayCenterRepository.addCertification(data, new LoadCallback() {
            @Override
            public void onNotAvailable(DataBean data) {
                mView.showMessage(data);
            }

            @Override
            public void onLoaded(List dataList) {
                mView.addCertificationSuccess();
            }
        });
    }

    @Override
    public void uploadImage(String file, final int index) {
        // index is final so the anonymous callback can capture it and pass it back unchanged.
        OtherRepository.uploadImg(file, new LoadCallback<HashMap>() {
            @Override
            public void onLoaded(List<HashMap> dataList) {
                // An empty list or an empty file_path ends the upload quietly: the view gets
                // neither a path nor an error.
                if (ArrayUtils.isEmpty(dataList))
                    return;

                String path = (String) dataList.get(0).get("file_path");

                if (TextUtils.isEmpty(path))
                    return;

                mView.submitFile(index, path);
            }

            @Override
            public void onNotAvailable(DataBean data) {
                mView.showMessage(data);
            }
        });
    }
}
