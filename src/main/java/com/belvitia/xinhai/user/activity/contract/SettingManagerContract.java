/*
 * Contract for a settings screen. The presenter loads user info, setting details and update
 * information, and logs the user out. The view gets one callback per result, plus a separate
 * text-only error path for logout.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.other.UpdateBean;
import com.belvitia.xinhai.data.bean.user.SettingManagerBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

public interface SettingManagerContract {
    interface View extends BaseView<Presenter> {
        void loginOutSuccess();

        /**
         * Takes only the message text, while the other failures in this module go through
         * showMessage with the whole DataBean.
         */
        void showErrorMsg(String message);

        void showSetting(SettingManagerBean bean);

        void showUpdated(UpdateBean bean);

        void showUserInfo(UserBean userBean);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getUserInfo();

        public abstract void getUserDetailInfo();

        public abstract void getUpdated();

        public abstract void loginOut();
    }
}
