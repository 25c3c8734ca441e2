/*
 * Contract for the profile screen. It covers the default delivery address, user details, gender
 * and birth date updates, and avatar changes. Avatar changes run as an image upload followed by a
 * profile update.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

import java.util.List;

public interface UserManagerContract {
    interface View extends BaseView<Presenter> {
        void showDefaultDelivery(List<DeliveryBean> list);

        /**
         * Called both when the default-address list is empty and when the request fails.
         */
        void noDefaultDelivery();

        void showUserinfo(List<UserBean> list);

        void updateGenderSuccess();

        void updateBirthSuccess();

        void updateAvatarSuccess();

        /**
         * Receives the URL of the uploaded image from uploadImage; it is not itself a request.
         */
        void submitAvatar(String filePath);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getDefaultDelivery();

        public abstract void getUserDetailInfo();

        public abstract void updateGender(int gender);

        public abstract void updateBirth(String birth);

        public abstract void updateAvatar(String avatarPath);

        public abstract void uploadImage(String filePath);
    }
}
