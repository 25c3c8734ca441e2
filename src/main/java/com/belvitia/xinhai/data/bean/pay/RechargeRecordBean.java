package com.belvitia.xinhai.data.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * One top-up of the wallet: amount, channel, status text and time (seconds).
 */
public class RechargeRecordBean {
    private String amount;
    @SerializedName(value = "payType", alternate = "pay_type")
    private String payType;
    @SerializedName(value = "statusText", alternate = "status_text")
    private String statusText;
    @SerializedName(value = "addTime", alternate = "add_time")
    private long addTime;

    public String getAmount() {
        return amount;
    }

    public String getPayType() {
        return payType;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getAddTime() {
        return addTime * 1000;
    }
}
