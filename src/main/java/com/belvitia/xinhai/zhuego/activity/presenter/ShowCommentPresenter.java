/*
 * For a given id string, loads an order's details through UserCenterRepository and its comments
 * through OrderRepository, and sends each list to its own view method. The two requests are
 * independent and share only the view, so either can be called alone and in any order. Each
 * failure goes to showMessage.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderCommentBean;
import com.belvitia.xinhai.data.source.zhuego.OrderRepository;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ShowCommentContract;

import java.util.List;

/** 用户查看商品评论Presenter
 */

public class ShowCommentPresenter extends ShowCommentContract.Presenter {

    private ShowCommentContract.View mView;

    public ShowCommentPresenter(ShowCommentContract.View view){
        mView=view;
        mView.setPresenter(this);
    }
    @Override
    public void getOrderInfo(String id) {
        // The list reaches showOrderInfo unchecked, so the view must cope with an empty list.
        UserCenterRepository.getOrderInfo(id, new LoadCallback<OrderBean>() {
            @Override
            public void onLoaded(List<OrderBean> list) {
                mView.showOrderInfo(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getComment(String id) {
        // id is passed to getOrderComment as given, and the comment rows are shown without
        // filtering.
        OrderRepository.getOrderComment(id, new LoadCallback<OrderCommentBean>() {
            @Override
            public void onLoaded(List<OrderCommentBean> list) {
                mView.showComment(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
