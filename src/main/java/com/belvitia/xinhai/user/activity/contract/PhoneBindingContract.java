/*
 * Contract between a phone-binding screen and its presenter. The presenter checks a number,
 * requests a code and submits the number with that code. The view is told when code entry can
 * begin and when binding succeeds.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;

public interface PhoneBindingContract {

    interface View extends BaseView<Presenter> {
        void startGetCode();

        void bindingSuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getCode(String phone);

        public abstract void bindingPhone(String phone, String code);

        public abstract void telIsBind(String phone);
    }
}
