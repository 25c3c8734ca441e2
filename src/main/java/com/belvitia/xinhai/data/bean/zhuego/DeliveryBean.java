/*
 * A shipping address that Gson fills and writes. The alternates let each annotated field accept
 * camelCase, lowercase or snake_case keys.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import com.google.gson.annotations.SerializedName;

/**
 * A shipping address; isDefault 1 marks the default one.
 */
public class DeliveryBean {
    private int id;
    private String name;
    private String mobile;
    @SerializedName(value = "areaName", alternate = "areaname")
    private String areaName;
    /**
     * A String here, unlike the int in EnvironmentBean and the Integer in BankInfoBean, so this
     * area number stays text.
     */
    @SerializedName(value = "areaNo", alternate = "areano")
    private String areaNo;
    private String address;
    /**
     * The JSON may name this isDefault, default or is_default. A missing key leaves 0, meaning not
     * the default address.
     */
    @SerializedName(value = "isDefault", alternate = {"default", "is_default"})
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
