/*
 * Contract for a password-change screen: one presenter call and one success callback on the view.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;

public interface UpdatePasswordContract {
    interface View extends BaseView<Presenter> {
        void updateSuccess();
    }

    abstract class Presenter extends BasePresenter {
        /**
         * The presenter passes both strings unchanged, in this order, to the repository call.
         */
        public abstract void updatePassword(String oldPassword, String newPassword);
    }
}
