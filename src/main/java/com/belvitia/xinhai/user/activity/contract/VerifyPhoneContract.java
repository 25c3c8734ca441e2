/*
 * Contract for phone verification. The presenter requests a code, verifies number plus code, and
 * fetches user info, which the view either saves or reports as failed.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

public interface VerifyPhoneContract {
    interface View extends BaseView<Presenter> {
        void getCode();

        void verifySuccess();

        void saveUserInfo(UserBean bean);

        void getUserInfoFail();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getCode(String phone);

        public abstract void verifyPhone(String phone, String verifyCode);

        public abstract void getUserInfo();
    }
}
