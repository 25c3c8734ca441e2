/*
 * Sends the shopping-cart requests. Each static method builds a JsonObject under the "cart" op
 * group, runs it through SecurityUtils.toSecurityJson and posts the text with
 * HttpClient.jsonRequest. Results come back only through a MyCallback that wraps the caller's
 * LoadCallback, and no state is kept between calls.
 */
package com.belvitia.xinhai.data.source.zhuego;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.ShopCarBean;

import java.util.HashMap;
import java.util.List;

public class ShopCarRepository {


    /**
     * 获取购物车数据--购物车
     */
    public static void getData(LoadCallback<ShopCarBean> loadCallback) {
        getData(null, loadCallback);
    }

    public static void getData(String orderID, LoadCallback<ShopCarBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "cart");
        json.addProperty("action", "cart");
        // TextUtils.isEmpty is true for both null and "", so getData(callback), which passes null,
        // and getData("", callback) both send only op and action. Any other id goes out as the
        // string field orderid.
        if (!TextUtils.isEmpty(orderID)) {
            json.addProperty("orderid", orderID);
        }
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ShopCarBean.class));
    }

    /**
     * 添加商品到购物车--购物车
     */
    public static void addProduct(int pid, int nums, LoadCallback<ShopCarBean> loadCallback) {
        // pid and nums both go out as JSON numbers, and no bounds are checked here, so a zero or
        // negative count reaches the server unchanged.
        JsonObject json = new JsonObject();
        json.addProperty("op", "cart");
        json.addProperty("action", "add_cart");
        json.addProperty("pid", pid);
        json.addProperty("nums", nums);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ShopCarBean.class));
    }

    /**
     * 修改购物车商品数量
     *
     * @param pid          商品id
     * @param nums         商品数量
     */
    public static void update(int pid, int nums, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "cart");
        json.addProperty("action", "update_cart");
        json.addProperty("pid", pid);
        json.addProperty("nums", nums);
        // The reply is read as a plain HashMap rather than a ShopCarBean, even though the same
        // action group is used.
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, HashMap.class));
    }

    /**
     * 删除商品从购物车--购物车
     */
    public static void deleteProduct(List<Integer> pids, LoadCallback loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "cart");
        json.addProperty("action", "del_cart");
        // Every id in pids is copied into one JSON array sent as "pid", in list order and with
        // duplicates kept. For example, [3, 7] becomes "pid":[3,7] and an empty list sends
        // "pid":[]. A null list throws NullPointerException in the loop before any request is
        // made.
        JsonArray pid = new JsonArray();
        for (Integer integer : pids) {
            pid.add(integer);
        }
        json.add("pid", pid);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, null));
    }

}
