/*
 * Wraps the wallet endpoints of the payment server as static calls. Each method builds a
 * JsonObject of request fields, passes it through SecurityUtils.toSecurityJson and posts the
 * result with HttpClient.jsonRequest. The MyCallback around the caller's LoadCallback gets the
 * class to parse the reply into, or null where no typed result is wanted. The methods keep no
 * state, so calls are independent and results arrive only through the callback.
 */
package com.belvitia.xinhai.data.source.pay;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.pay.AccountInfo;
import com.belvitia.xinhai.data.bean.pay.BankInfoBean;
import com.belvitia.xinhai.data.bean.pay.CertificationBean;
import com.belvitia.xinhai.data.bean.pay.RechargeRecordBean;
import com.belvitia.xinhai.data.bean.pay.WithdrawRecordBean;

import java.util.HashMap;

public class PayCenterRepository {
    public static void getAccountInfo(LoadCallback<AccountInfo> callback) {
        // Even calls without parameters send an empty JsonObject through toSecurityJson, so the
        // server still receives a wrapped body.
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/accountInfo", SecurityUtils.toSecurityJson(new JsonObject()).toString(), new MyCallback<>(callback, AccountInfo.class));
    }

    /**
     * The reply is parsed into a raw HashMap, so callers read its fields by key.
     */
    public static void cardIsBind(LoadCallback<HashMap> callback) {
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/isBind", SecurityUtils.toSecurityJson(new JsonObject()).toString(), new MyCallback<>(callback, HashMap.class));
    }

    public static void getBankInfo(LoadCallback<BankInfoBean> callback) {
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/getBankInfo", SecurityUtils.toSecurityJson(new JsonObject()).toString(), new MyCallback<>(callback, BankInfoBean.class));
    }

    public static void bindBankInfo(BankInfoBean bean, LoadCallback callback) {
        final JsonObject jsonObject = new JsonObject();
        // Bean getters map onto the server's snake_case keys: getBankAddress goes to bank_addr,
        // getAreaName to areaname and getAreaNo to areano.
        jsonObject.addProperty("bank", bean.getBank());
        jsonObject.addProperty("bank_addr", bean.getBankAddress());
        jsonObject.addProperty("master", bean.getMaster());
        jsonObject.addProperty("accounts", bean.getAccounts());
        jsonObject.addProperty("areaname", bean.getAreaName());
        jsonObject.addProperty("areano", bean.getAreaNo());
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/bindBank", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, null));
    }

    public static void rechargeList(int page, LoadCallback<RechargeRecordBean> callback) {
        final JsonObject jsonObject = new JsonObject();
        // The page number is sent as given; this method does no range check.
        jsonObject.addProperty("page", page);
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/recharge_list", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, RechargeRecordBean.class));
    }

    public static void withdrawList(int page, LoadCallback<WithdrawRecordBean> callback) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/withdraw_list", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, WithdrawRecordBean.class));
    }

    /**
     * isCertification, addCertification and getAuthInfo all post to the same isCertification
     * address and differ only in body and result type. They send, in order, an empty body read as
     * a HashMap, four identity fields with no typed result, and an empty body read as a
     * CertificationBean.
     */
    public static void isCertification(LoadCallback<HashMap> callback) {
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/isCertification", SecurityUtils.toSecurityJson(new JsonObject()).toString(), new MyCallback<>(callback, HashMap.class));
    }

    public static void addCertification(CertificationBean bean, LoadCallback callback) {
        final JsonObject jsonObject = new JsonObject();
        // Getter names with underscores map directly onto request keys of the same name.
        jsonObject.addProperty("identity_card", bean.getIdentity_card());
        jsonObject.addProperty("real_name", bean.getReal_name());
        jsonObject.addProperty("identity_back_img", bean.getIdentity_back_img());
        jsonObject.addProperty("identity_up_img", bean.getIdentity_up_img());
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/isCertification", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, null));
    }

    public static void getAuthInfo(LoadCallback<CertificationBean> callback) {
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/isCertification", SecurityUtils.toSecurityJson(new JsonObject()).toString(), new MyCallback<>(callback, CertificationBean.class));
    }

    public static void withdraw(String amount, LoadCallback callback) {
        final JsonObject jsonObject = new JsonObject();
        // The amount is passed on as the caller's string without parsing, and reason is always
        // sent empty.
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("reason", "");
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/withdraw", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, null));
    }
}
