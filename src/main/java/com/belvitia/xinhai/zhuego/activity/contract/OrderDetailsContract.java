/*
 * Pairs the order detail view with a presenter that loads an order, cancels it, applies to it,
 * confirms receipt and fetches logistics. Each action reports back through its own success method,
 * and failures go to the showMessage method inherited from BaseView.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;

import java.util.List;

public interface OrderDetailsContract {

    interface View extends BaseView<Presenter> {

        void showOrderInfo(List<OrderBean> orderBean);

        void cancelOrderSuccess();

        void applyOrderSuccess();

        void receivingOrderSuccess();

        void showLogistics(List<ExpressDeliveryBean.Data> datas);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getOrderInfo(String orderId);

        public abstract void cancelOrder(String orderId);

        /**
         * cancelOrDelete is forwarded as is to OrderRepository.applyOrder.
         */
        public abstract void applyOrder(String orderId, int cancelOrDelete);

        public abstract void receivingOrder(String orderId);

        public abstract void getLogistics(String companyCode, String logisticsCode);
    }

}
