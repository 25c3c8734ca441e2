package com.belvitia.xinhai.data.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * What every row of a wallet history holds: amount, status text and time (seconds).
 */
public class RecordBean {
    private String amount;
    @SerializedName(value = "statusText", alternate = "status_text")
    private String statusText;
    /**
     * Seconds; long, so the multiplication below cannot overflow.
     */
    @SerializedName(value = "addTime", alternate = "add_time")
    private long addTime;

    public String getAmount() {
        return amount;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getAddTime() {
        // Seconds to milliseconds, e.g. 1500000000 gives 1500000000000.
        return addTime * 1000;
    }
}
