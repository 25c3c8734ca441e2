/*
 * Contract for creating or editing a delivery address. The presenter adds, loads or updates a
 * DeliveryBean, and the view gets a callback for each outcome.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;

public interface UserAddDeliveryContract {
    interface View extends BaseView<Presenter> {
        void addDeliverySuccess(DeliveryBean bean);

        void showDeliveryInfo(DeliveryBean bean);

        void updateDeliverySuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void addDelivery(DeliveryBean bean);

        /**
         * The address id arrives as a String, and the presenter parses it to an integer before the
         * request.
         */
        public abstract void getDeliveryInfo(String addr_id);

        public abstract void updateDelivery(DeliveryBean bean);
    }
}
