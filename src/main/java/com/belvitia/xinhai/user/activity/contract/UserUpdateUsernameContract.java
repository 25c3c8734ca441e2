/*
 * Contract for editing the username: one update call and one success callback.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;

public interface UserUpdateUsernameContract {
    interface View extends BaseView<Presenter> {
        void updateUsernameSuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void updateUsername(String username);
    }
}
