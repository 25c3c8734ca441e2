/*
 * Defines the two sides of the order confirmation screen. The view receives an address,
 * confirmation items, a created order id, or a prompt to add an address or bind a phone. The
 * presenter issues the matching address and order requests.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderConfirmBean;

import java.util.List;

public interface ConfirmOrderContract {

    interface View extends BaseView<ConfirmOrderContract.Presenter> {
        void showDelivery(DeliveryBean deliveryBean);

        void showConfirmOrder(List<OrderConfirmBean> orderConfirmBean);

        /**
         * Called instead of showDelivery when no default address can be shown.
         */
        void addDelivery();

        void getOrderSuccess(String orderId);

        /**
         * 绑定手机
         */
        void bindPhone();
    }

    abstract class Presenter extends BasePresenter {


        /**
         * 获取默认地址
         */
        public abstract void getDefaultDelivery();

        public abstract void getDelivery(String id);



        public abstract void getConfirmOrder(List<Integer> pros, String jsonStr);

        public abstract void seckillOrder(int id, int number, String jsonStr);



        public abstract void getOrderByShopCar(JsonObject jsonObject);

    }

}
