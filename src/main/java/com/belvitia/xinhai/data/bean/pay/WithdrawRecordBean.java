package com.belvitia.xinhai.data.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal to the bound card: amount, bank, status text and time (seconds).
 */
public class WithdrawRecordBean {
    private String amount;
    private String bank;
    @SerializedName(value = "statusText", alternate = "status_text")
    private String statusText;
    @SerializedName(value = "addTime", alternate = "add_time")
    private long addTime;

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getAddTime() {
        return addTime * 1000;
    }
}
