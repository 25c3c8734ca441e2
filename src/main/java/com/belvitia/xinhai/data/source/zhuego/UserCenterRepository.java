/*
 * Sends the user-centre requests for orders, account info, order counts and vouchers. Each static
 * method builds a JsonObject under the "user_center" op group, runs it through
 * SecurityUtils.toSecurityJson and posts the serialized text with HttpClient.jsonRequest. Replies
 * come back only through a MyCallback that wraps the caller's LoadCallback and names the class to
 * read the reply into. No state is shared between methods.
 */
package com.belvitia.xinhai.data.source.zhuego;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrdersCount;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;

import java.util.HashMap;

public class UserCenterRepository {

    public static void getMyOrder(int page, int status, String keywords, LoadCallback<OrderBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "my_orders");
        json.addProperty("page", page);
        // A status of zero leaves the field out rather than sending 0, and a null or empty
        // keywords value is likewise left out. So getMyOrder(1, 0, "", cb) sends only op, action
        // and page 1, while getMyOrder(2, 3, "shoes", cb) also adds status 3 and the keywords.
        if (status != 0) {
            json.addProperty("status", status);
        }
        if (!TextUtils.isEmpty(keywords)) {
            json.addProperty("keywords", keywords);
        }
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, OrderBean.class));
    }

    public static void getUserInfo(LoadCallback<UserBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "self_account_manage");
        // This reads account data through the "user_center" group, unlike the "setting"-group
        // account_manage call in ShippingAddressRepository, which is also read as a UserBean.
        json.addProperty("type", "info");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, UserBean.class));
    }

    public static void getOrdersCount(LoadCallback<OrdersCount> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "index_orders_count");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, OrdersCount.class));
    }

    public static void getOrderInfo(String orderId, LoadCallback<OrderBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "my_orders_detail");
        // orderid goes out as a JSON string exactly as given, and the reply is read as an
        // OrderBean.
        json.addProperty("orderid", orderId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, OrderBean.class));
    }

    public static void getUserVoucherNumber(LoadCallback<HashMap> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "voucher");
        // status here is the string "4", while the paged voucher calls below send status as the
        // numbers 1 and 2. No page is sent, and the reply is read as a HashMap.
        json.addProperty("status", "4");
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, HashMap.class));
    }

    /**
     * The unused and expired lists differ only in status: 1 here and 2 in getUserVoucherExpired.
     * Both send the page number as given and read the reply as a VoucherBean.
     */
    public static void getUserVoucherUnused(int page, LoadCallback<VoucherBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "voucher");
        json.addProperty("page", page);
        json.addProperty("status", 1);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, VoucherBean.class));
    }

    public static void getUserVoucherExpired(int page, LoadCallback<VoucherBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "user_center");
        json.addProperty("action", "voucher");
        json.addProperty("page", page);
        json.addProperty("status", 2);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, VoucherBean.class));
    }
}
