/*
 * Presenter for the user's order list. It forwards paged, status-filtered order queries, order
 * cancellation and receipt confirmation to the repositories, and reports each result to the view
 * given to its constructor. The constructor registers the presenter with that view so the view can
 * call back into it. Every repository call answers through LoadCallback with either onLoaded or
 * onNotAvailable, and every failure is passed to showMessage.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.source.zhuego.OrderRepository;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.user.activity.contract.UserOrderContract;

import java.util.List;

public class UserOrderPresenter extends UserOrderContract.Presenter {
    private UserOrderContract.View view;

    public UserOrderPresenter(UserOrderContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getOrder(int pageNumber, int status, String keywords) {
        // On success the list goes out with CODE_SUCCESS. On failure the message is shown first,
        // and showOrder is still called, with a null list and the failure code.
        UserCenterRepository.getMyOrder(pageNumber, status, keywords, new LoadCallback<OrderBean>() {
            @Override
            public void onLoaded(List<OrderBean> list) {
                view.showOrder(list, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
                view.showOrder(null, dataBean.getCode());
            }
        });
    }

    @Override
    public void cancelOrder(String orderNo) {
        // The raw LoadCallback's list is never read, so only whether onLoaded or onNotAvailable
        // fires matters.
        OrderRepository.cancelOrder(orderNo, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                view.cancelOrderSuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }

    @Override
    public void receivingOrder(String orderNo) {
        OrderRepository.receivingOrder(orderNo, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                view.receivingOrderSuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }
}
