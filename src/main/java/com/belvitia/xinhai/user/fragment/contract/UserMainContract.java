/*
 * Defines the user main screen pair: the presenter loads order counts and the user profile, and
 * the view receives the count list and a single user record.
 */
package com.belvitia.xinhai.user.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.OrdersCount;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;

import java.util.List;

public interface UserMainContract {
    interface View extends BaseView<Presenter> {
        //订单统计
        void showCount(List<OrdersCount> countList);

        //用户个人资料
        void updateUserInfo(UserBean user);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getCount();

        public abstract void getUserInfo();

        /**
         * Reloads counts and profile together.
         */
        public abstract void refresh();
    }
}
