/*
 * Contract for the delivery-address list screen. The presenter loads the list, deletes an address
 * or marks one as default, each addressed by its integer id.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;

import java.util.List;

public interface UserDeliveryContract {
    interface View extends BaseView<Presenter> {
        void showDelivery(List<DeliveryBean> list);

        /**
         * Only signals success; the presenter does not reload the list, so refreshing is left to
         * the view.
         */
        void deleteDeliverySuccess();

        void selectDefaultSuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getDelivery();

        public abstract void deleteDelivery(int addr_id);

        public abstract void selectDefault(int addr_id);
    }
}
