package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.AlipayOrderBean;
import com.belvitia.xinhai.data.bean.pay.PayResultBean;
import com.belvitia.xinhai.data.bean.pay.WechatOrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;

import java.util.List;

/**
 * Contract for paying an order by its id. The presenter loads the order and creates an Alipay or
 * WeChat payment order for that id. uploadInformation sends a PayResultBean along with a url
 * string. The view receives the order list, one bean per gateway, and an upload success signal; no
 * error callback is declared.
 */
public interface PaymentContract {
    interface View extends BaseView<Presenter> {
        void showOrderInfo(List<OrderBean> data);

        void uploadSuccess();

        void getWechatOrderSuccess(WechatOrderBean wechatOrder);

        void getAliPayOrderSuccess(AlipayOrderBean alipayOrder);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getAliPayOrder(String orderId);

        public abstract void getOrderInfo(String orderId);

        public abstract void getWechatOrder(String orderId);

        /**
         * The result bean and url travel together in one call, and uploadSuccess is its only
         * declared answer.
         */
        public abstract void uploadInformation(PayResultBean result, String url);
    }
}
