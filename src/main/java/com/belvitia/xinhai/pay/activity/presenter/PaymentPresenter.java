/*
 * Backs the order payment screen. It loads the order, requests an Alipay or WeChat order for a
 * given order number, then uploads the payment result for that same order. Each step is a separate
 * call the view makes, and each reports back through its own view method, with failures routed to
 * showMessage.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.pay.AlipayOrderBean;
import com.belvitia.xinhai.data.bean.pay.PayResultBean;
import com.belvitia.xinhai.data.bean.pay.WechatOrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.source.pay.PayInterface;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.pay.activity.contract.PaymentContract;

import java.util.List;

public class PaymentPresenter extends PaymentContract.Presenter {

    private PaymentContract.View view;

    public PaymentPresenter(PaymentContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Left empty, so nothing is loaded when the presenter starts.
     */
    @Override
    public void start() {
    }

    @Override
    public void getOrderInfo(String orderNo) {
        UserCenterRepository.getOrderInfo(orderNo, new LoadCallback<OrderBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                view.showMessage(data);
            }

            @Override
            public void onLoaded(List<OrderBean> dataList) {
                // Unlike the other loaders here, this passes the whole order list to the view
                // rather than just its first element; an empty list becomes the standard
                // empty-data message.
                if (!ArrayUtils.isEmpty(dataList)) {
                    view.showOrderInfo(dataList);
                } else {
                    view.showMessage(DataBean.DataEmptyDataBean());
                }
            }
        });
    }

    @Override
    public void getAliPayOrder(String orderNo) {
        PayInterface.getAlipayOrder(orderNo, new LoadCallback<AlipayOrderBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                view.showMessage(data);
            }

            @Override
            public void onLoaded(List<AlipayOrderBean> dataList) {
                // An empty response leaves no Alipay order to launch, so a fixed failure text is
                // shown instead of calling getAliPayOrderSuccess.
                if (ArrayUtils.isEmpty(dataList))
                    view.showMessage(DataBean.DataEmptyDataBean("初始化付款失败!"));
                else {
                    view.getAliPayOrderSuccess(dataList.get(0));
                }
            }
        });
    }

    @Override
    public void getWechatOrder(String orderNo) {
        PayInterface.getWechateOrder(orderNo, new LoadCallback<WechatOrderBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                view.showMessage(data);
            }

            @Override
            public void onLoaded(List<WechatOrderBean> dataList) {
                // Same rule as the Alipay branch: only the first WeChat order is used, and an
                // empty list shows the same fixed failure text.
                if (ArrayUtils.isEmpty(dataList))
                    view.showMessage(DataBean.DataEmptyDataBean("初始化付款失败!"));
                else {
                    view.getWechatOrderSuccess(dataList.get(0));
                }
            }
        });
    }

    @Override
    public void uploadInformation(PayResultBean bean, String orderNo) {
        PayInterface.uploadInformation(bean, orderNo, new LoadCallback() {
            @Override
            public void onNotAvailable(DataBean data) {
                // The repository's DataBean is replaced with a fixed message, so the view never
                // sees the server's own error for a failed upload.
                view.showMessage(DataBean.DataEmptyDataBean("支付信息未能上传成功,请联系客服."));
            }

            @Override
            public void onLoaded(List dataList) {
                view.uploadSuccess();
            }
        });
    }
}
