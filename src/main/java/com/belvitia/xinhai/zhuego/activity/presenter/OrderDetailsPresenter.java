/*
 * Backs the order detail screen. Each method forwards one order action to UserCenterRepository,
 * OrderRepository or OtherRepository and reports the outcome through the matching view method.
 * start() does nothing, so nothing loads until getOrderInfo is called. The cancel, apply and
 * receive actions ignore any returned data and signal only success, and failures in every method
 * go to showMessage.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.source.zhuego.OrderRepository;
import com.belvitia.xinhai.data.source.zhuego.OtherRepository;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.zhuego.activity.contract.OrderDetailsContract;

import java.util.List;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter {

    /**
     * Package-private; set once in the constructor, which also registers this presenter with the
     * view.
     */
    OrderDetailsContract.View mView;


    public OrderDetailsPresenter(OrderDetailsContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getOrderInfo(String orderId) {
        UserCenterRepository.getOrderInfo(orderId, new LoadCallback<OrderBean>() {
            @Override
            public void onLoaded(List<OrderBean> orderBean) {
                // The order list is passed on unchecked, so an empty list reaches showOrderInfo as
                // it is.
                mView.showOrderInfo(orderBean);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        // Raw LoadCallback: the response list is untyped and unused, and only its arrival matters.
        OrderRepository.cancelOrder(orderId, new LoadCallback() {
            @Override
            public void onLoaded(List orderBeen) {
                mView.cancelOrderSuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void applyOrder(String orderId, int cancelOrDelete) {
        // The view gets the same applyOrderSuccess whatever the value of cancelOrDelete.
        OrderRepository.applyOrder(orderId, cancelOrDelete, new LoadCallback() {
            @Override
            public void onLoaded(List orderBeen) {
                mView.applyOrderSuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });

    }

    @Override
    public void receivingOrder(String orderId) {
        // As with cancelOrder, success carries no data, so a changed order state reaches the view
        // only if getOrderInfo is called again.
        OrderRepository.receivingOrder(orderId, new LoadCallback() {
            @Override
            public void onLoaded(List orderBeen) {
                mView.receivingOrderSuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getLogistics(String companyCode, String logisticsCode) {
        OtherRepository.getLogistics(companyCode, logisticsCode, new LoadCallback<ExpressDeliveryBean.Data>() {
            @Override
            public void onLoaded(List<ExpressDeliveryBean.Data> dataBean) {
                // Empty tracking results become an empty-data message, so showLogistics receives
                // only lists that pass the empty check.
                if (ArrayUtils.isEmpty(dataBean)) {
                    mView.showMessage(DataBean.DataEmptyDataBean());
                } else
                    mView.showLogistics(dataBean);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
