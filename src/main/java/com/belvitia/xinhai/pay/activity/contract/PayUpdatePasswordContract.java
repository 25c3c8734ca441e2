package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;

/**
 * Contract for changing a password. The presenter takes the old and new password as strings, and
 * the view has only a success callback.
 */
public interface PayUpdatePasswordContract {
    interface View extends BaseView<Presenter> {
        void updateSuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void updatePassword(String oldPsw, String newPsw);
    }
}
