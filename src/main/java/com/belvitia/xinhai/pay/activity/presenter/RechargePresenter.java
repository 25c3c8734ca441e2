/*
 * Starts a balance top-up. The amount string is sent to request either an Alipay or a WeChat
 * payment order, and the first order returned goes to the view's matching success method. Both
 * paths share the same failure handling: repository errors pass through, and an empty reply shows
 * a fixed failure text.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.pay.AlipayOrderBean;
import com.belvitia.xinhai.data.bean.pay.WechatOrderBean;
import com.belvitia.xinhai.data.source.pay.PayInterface;
import com.belvitia.xinhai.pay.activity.contract.RechargeContract;

import java.util.List;

public class RechargePresenter extends RechargeContract.Presenter {

    private RechargeContract.View view;

    public RechargePresenter(RechargeContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getAliPay(String amount) {
        // amount is passed on as given; no parsing or range check happens here.
        PayInterface.alipayRecharge(amount, new LoadCallback<AlipayOrderBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                view.showMessage(data);
            }

            @Override
            public void onLoaded(List<AlipayOrderBean> dataList) {
                // An empty list has no order to launch, so the view gets a fixed failure message
                // rather than a null order.
                if (ArrayUtils.isEmpty(dataList))
                    view.showMessage(DataBean.DataEmptyDataBean("初始化付款失败!"));
                else {
                    view.getAliPaySuccess(dataList.get(0));
                }
            }
        });
    }

    @Override
    public void getWechat(String amount) {
        PayInterface.wechateRecharge(amount, new LoadCallback<WechatOrderBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                view.showMessage(data);
            }

            @Override
            public void onLoaded(List<WechatOrderBean> dataList) {
                if (ArrayUtils.isEmpty(dataList))
                    view.showMessage(DataBean.DataEmptyDataBean("初始化付款失败!"));
                else {
                    view.getWechatSuccess(dataList.get(0));
                }
            }
        });
    }


}
