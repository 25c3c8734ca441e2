/*
 * Holds one voucher parsed from JSON. The time, shop, member and per-user limit keys accept either
 * camelCase or their underscored or lowercase alternates. Apart from the setters for code and
 * timeStr, the class is read-only. The two time getters scale the stored values before returning
 * them, while the fields keep the numbers as received.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import com.google.gson.annotations.SerializedName;

public class VoucherBean {
    private int id;
    private String name;
    private String desc;
    @SerializedName(value = "startTime", alternate = "start_time")
    private long startTime;
    @SerializedName(value = "endTime", alternate = "end_time")
    private long endTime;
    private float price;
    private float limit;
    @SerializedName(value = "shopId", alternate = "shop_id")
    private int shopId;
    @SerializedName(value = "shopName", alternate = "shop_name")
    private String shopName;
    private int status;
    @SerializedName(value = "memberId", alternate = "member_id")
    private int memberId;
    private int code;
    private String logo;
    private int type;
    private String timeStr;
    @SerializedName(value = "eachLimit", alternate = "eachlimit")
    private int eachLimit;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getEachLimit() {
        return eachLimit;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored value times 1000, computed in long arithmetic because the field is a
     * long, so a stored 1700 comes back as 1700000. The field itself is unchanged, and no setter
     * exists for it.
     */
    public long getStartTime() {
        return startTime * 1000;
    }

    /**
     * Scaled by 1000 in the same way as getStartTime, so both times come back in the same unit and
     * can be compared with each other.
     */
    public long getEndTime() {
        return endTime * 1000;
    }

    public float getPrice() {
        return price;
    }

    public float getLimit() {
        return limit;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }
}
