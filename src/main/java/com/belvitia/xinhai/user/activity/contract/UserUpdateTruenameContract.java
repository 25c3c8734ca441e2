/*
 * Contract for editing the user's real name: one update call and one success callback.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;

public interface UserUpdateTruenameContract {
    interface View extends BaseView<Presenter> {
        void updateTruenameSuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void updateTruename(String truename);
    }
}
