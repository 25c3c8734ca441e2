package com.belvitia.xinhai.pay.adapter;

import android.content.Context;

import com.belvitia.xinhai.data.bean.pay.RechargeRecordBean;

/**
 * Rows of the top-up history: amount, channel and status, time.
 */
public class RechargeRecordAdapter extends RecordAdapter<RechargeRecordBean> {

    public RechargeRecordAdapter(Context context) {
        // Top-ups add to the balance, hence the plus sign.
        super(context, "+￥");
    }

    @Override
    String describe(RechargeRecordBean bean) {
        // Any other pay type, null included, shows as Alipay.
        return "wxpay".equals(bean.getPayType()) ? "微信" : "支付宝";
    }
}
