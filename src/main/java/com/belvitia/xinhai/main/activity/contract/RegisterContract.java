/*
 * Pairs the registration view with a presenter that requests a registration code and then
 * registers a phone number with that code, reporting the created user back.
 */
package com.belvitia.xinhai.main.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

/**
 * 注册
 */
public interface RegisterContract {

    interface View extends BaseView<Presenter> {

        void registerSuccess(UserBean userBean);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void getRegisterCode(String phone);

        public abstract void register(String phone, String code);

    }

}
