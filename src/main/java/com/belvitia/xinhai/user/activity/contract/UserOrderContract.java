package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;

import java.util.List;

/**
 * Contract for paged order lists filtered by status (0 = all), with cancel and confirm-receipt actions.
 */
public interface UserOrderContract {
    interface View extends BaseView<Presenter> {
        /**
         * isnextpage is 200 when the page loaded (list set), else the failure code (list null).
         */
        void showOrder(List<OrderBean> list,int isnextpage);

        void cancelOrderSuccess();

        void receivingOrderSuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getOrder(int page, int status, String keywords);

        public abstract void cancelOrder(String orderId);

        public abstract void receivingOrder(String orderId);
    }
}
