/*
 * Pairs a comment display view with a presenter that loads an order by its id and comments by a
 * comment id, each list going to its own show method.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderCommentBean;

import java.util.List;

public interface ShowCommentContract {

    interface View extends BaseView<ShowCommentContract.Presenter> {

        void showOrderInfo(List<OrderBean> orderBean);
        void showComment(List<OrderCommentBean> commentBean);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void getOrderInfo(String orderId);
        public abstract void getComment(String commentId);
    }

}
