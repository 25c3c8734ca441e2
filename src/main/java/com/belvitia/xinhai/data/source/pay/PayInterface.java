/*
 * Starts and looks up wallet recharge orders for two payment channels and reports a payment result
 * back to the server. Recharge and order lookup each use one endpoint, where the payType value
 * alipay or wxpay picks the channel. The callback's result class, AlipayOrderBean or
 * WechatOrderBean, decides how the reply is parsed. Every body goes through
 * SecurityUtils.toSecurityJson before HttpClient.jsonRequest sends it.
 */
package com.belvitia.xinhai.data.source.pay;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.pay.AlipayOrderBean;
import com.belvitia.xinhai.data.bean.pay.PayResultBean;
import com.belvitia.xinhai.data.bean.pay.WechatOrderBean;

public class PayInterface {
    public static void alipayRecharge(String amount, LoadCallback<AlipayOrderBean> callback) {
        final JsonObject jsonObject = new JsonObject();
        // The amount string is forwarded as given, with no number check here.
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("payType", "alipay");
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/recharge", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, AlipayOrderBean.class));

    }

    public static void wechateRecharge(String amount, LoadCallback<WechatOrderBean> callback) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("payType", "wxpay");
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/recharge", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, WechatOrderBean.class));
    }

    public static void getAlipayOrder(String orderId, LoadCallback<AlipayOrderBean> callback) {
        final JsonObject jsonObject = new JsonObject();
        // Looks up an existing order by orderId instead of creating one from an amount.
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("payType", "alipay");
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/order", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, AlipayOrderBean.class));
    }

    public static void getWechateOrder(String orderId, LoadCallback<WechatOrderBean> callback) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("payType", "wxpay");
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/wallet/order", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, WechatOrderBean.class));
    }

    public static void uploadInformation(PayResultBean bean, String orderId, LoadCallback callback) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        // Copies the bean's three result fields into memo, result and resultStatue next to the
        // orderId, and sends them with no typed result.
        jsonObject.addProperty("memo", bean.getMemo());
        jsonObject.addProperty("result", bean.getResult());
        jsonObject.addProperty("resultStatue", bean.getResultStatus());
        HttpClient.jsonRequest("https://pay.hogmarket.example/applet/Wallet/alipay", SecurityUtils.toSecurityJson(jsonObject).toString(), new MyCallback<>(callback, null));
    }

}
