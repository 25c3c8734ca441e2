/*
 * Carries the wallet's bound card between Gson and the screens. Each annotated field accepts a
 * camelCase name or a lowercase or snake_case name, so "is_bind" or "isBind" both fill isBind.
 */
package com.belvitia.xinhai.data.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The bank card bound to the wallet; isBind 1 when a card is bound.
 */
public class BankInfoBean {
    /**
     * Gson writes the name isBind; when reading, it also accepts is_bind.
     */
    @SerializedName(value = "isBind", alternate = "is_bind")
    private int isBind;
    private String bank;
    @SerializedName(value = "bankAddress", alternate = "bank_addr")
    private String bankAddress;
    private String master;
    private String accounts;
    @SerializedName(value = "areaName", alternate = "areaname")
    private String areaName;
    /**
     * Integer rather than int, so a missing areano stays null instead of becoming 0.
     */
    @SerializedName(value = "areaNo", alternate = "areano")
    private Integer areaNo;

    /**
     * There is no setter, so this value comes only from parsed JSON. A missing key leaves 0, which
     * reads as not bound.
     */
    public int getIsBind() {
        return isBind;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(Integer areaNo) {
        this.areaNo = areaNo;
    }
}
