/*
 * Pairs a certification screen's callbacks with its presenter actions. The presenter fetches
 * certification data, submits a CertificationBean and uploads an image by path and int type. The
 * view receives the data, a success signal, an int type with a file string, or an error.
 */
package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.CertificationBean;

public interface CertificationContract {
    interface View extends BaseView<Presenter> {
        void showCertification(CertificationBean certification);

        void addCertificationSuccess();

        /**
         * This carries an int type like the one uploadImage takes, plus a file string.
         */
        void submitFile(int type, String file);

        void getInfoError();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getCertification();

        public abstract void addCertification(CertificationBean certificationBean);

        public abstract void uploadImage(String path, int type);
    }
}
