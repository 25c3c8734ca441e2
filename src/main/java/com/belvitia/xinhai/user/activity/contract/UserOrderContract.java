package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;

import java.util.List;

/**
 * Contract for paged order lists filtered by routerType, with cancel and confirm-receipt actions.
 */
public interface UserOrderContract {
    interface View extends BaseView<Presenter> {
        /**
         * isnextpage is the server's flag telling the View whether to request another page.
         */
        void showOrder(List<OrderBean> list,int isnextpage);

        void cancelOrderSuccess();

        void receivingOrderSuccess();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getOrder(int page, int pageSize, String routerType);

        public abstract void cancelOrder(String orderId);

        public abstract void receivingOrder(String orderId);
    }
}
