/*
 * Pairs the login view's callbacks with the presenter actions that trigger them: password,
 * SMS-code, WeChat and QQ logins, and requesting a login code.
 */
package com.belvitia.xinhai.main.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

import java.util.List;

/**
 * 登陆
 */
public interface LoginContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the payload of a failed load; the list overload below receives the users from a
         * successful load.
         */
        void loginResult(DataBean<UserBean> userBean);

        void loginResult(List<UserBean> list);

        void getCodeError(String msg);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void loginPwd(String account, String password);

        public abstract void loginPhone(String account, String phoneStr);

        public abstract void loginWX(String wxCode);

        public abstract void loginQQ(String openId, String accessToken);

        public abstract void getCode(String phone);

    }

}
