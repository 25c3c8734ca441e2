/*
 * Pairs the order comment screen with its presenter. The presenter loads the order, uploads images
 * one at a time and submits comments. The view receives the order, the uploaded file path for each
 * image slot, or a success signal.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.zhuego.entity.CommentEntity;

import java.util.List;

public interface OrderCommentContract {

    interface View extends BaseView<OrderCommentContract.Presenter> {

        void showOrderInfo(List<OrderBean> orderBean);

        void uploadCommentSuccess();

        void submitFile(int index, String filePath);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getOrderInfo(String orderId);

        public abstract void uploadCommentInformation(String orderId, List<OrderBean.Product> productEntities,
                                                      List<CommentEntity> entityList);

        public abstract void uploadImage(String path, int index);
    }

}
