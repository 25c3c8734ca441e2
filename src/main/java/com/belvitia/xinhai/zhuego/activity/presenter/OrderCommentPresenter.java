/*
 * Runs the order comment screen. start() loads the order named by the public orderId field.
 * uploadImage sends one image and returns its server path tagged with the caller's index, and
 * uploadCommentInformation submits the products together with their comment entries. Failures are
 * shown as messages.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import android.text.TextUtils;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.source.zhuego.OrderRepository;
import com.belvitia.xinhai.data.source.zhuego.OtherRepository;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.zhuego.activity.contract.OrderCommentContract;
import com.belvitia.xinhai.zhuego.entity.CommentEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 订单评论
 */
public class OrderCommentPresenter extends OrderCommentContract.Presenter {

    private OrderCommentContract.View view;

    /**
     * Must be set before start(), which passes it to getOrderInfo; if it is left unset, null is
     * passed on.
     */
    public String orderId;

    public OrderCommentPresenter(OrderCommentContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getOrderInfo(orderId);
    }

    @Override
    public void getOrderInfo(String orderId) {
        UserCenterRepository.getOrderInfo(orderId, new LoadCallback<OrderBean>() {
            @Override
            public void onLoaded(List<OrderBean> data) {
                // The list is handed over as received, with no empty check, unlike the image
                // upload.
                view.showOrderInfo(data);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }

    @Override
    public void uploadCommentInformation(String orderId, List<OrderBean.Product> productEntities,
                                         List<CommentEntity> entityList) {
        OrderRepository.commentOrder(orderId, productEntities, entityList, new LoadCallback() {
            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }

            @Override
            public void onLoaded(List datas) {
                // The response body is ignored; any successful load counts as a successful
                // submission.
                view.uploadCommentSuccess();
            }
        });
    }

    @Override
    public void uploadImage(String path, final int index) {
        OtherRepository.uploadImg(path, new LoadCallback<HashMap>() {
            @Override
            public void onLoaded(List<HashMap> data) {
                // An empty response or a blank file_path ends the callback silently, calling
                // neither submitFile nor showMessage.
                if (ArrayUtils.isEmpty(data)) {
                    return;
                }
                String filePath = (String) data.get(0).get("file_path");
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                view.submitFile(index, filePath);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }
}
