package com.belvitia.xinhai.data.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * One top-up of the wallet: a history row with its channel.
 */
public class RechargeRecordBean extends RecordBean {
    /**
     * Accepts payType or pay_type; amount, status and time come from RecordBean.
     */
    @SerializedName(value = "payType", alternate = "pay_type")
    private String payType;

    public String getPayType() {
        return payType;
    }
}
