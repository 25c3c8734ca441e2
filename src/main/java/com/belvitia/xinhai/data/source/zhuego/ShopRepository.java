/*
 * Issues the shop-page requests: store details, product lists, the store home page, vouchers,
 * adverts, categories and favourites. Every method builds a JsonObject under the "shop" op group
 * and adds its own fields. It then wraps the object with SecurityUtils.toSecurityJson and posts
 * the serialized text through HttpClient.jsonRequest, with MyCallback carrying the caller's
 * LoadCallback and the class to read the reply as. The String-id overloads of getShopIndex and
 * getShopAdvertising convert with Integer.valueOf and forward to their int versions, so both forms
 * send the same numeric shopid. The class keeps no state.
 */
package com.belvitia.xinhai.data.source.zhuego;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopAdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopCategoryBean;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;

import java.util.HashMap;
import java.util.Map;

public class ShopRepository {


    /**
     * 获取店铺基本信息
     */
    public static void getBrandById(String shopId, LoadCallback<BrandBean> loadCallback) {
        // shopid is sent as a JSON string here, whereas getShopIndex and getVoucherByShop send it
        // as a number.
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "shop_detail");
        json.addProperty("shopid", shopId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, BrandBean.class));
    }

    /**
     * 店铺商品列表-关键词搜索
     */
    public static void getShopList(String shopid, String key, int page, LoadCallback<ProductBean> loadCallback) {
        // The three getShopList overloads share the prolist action and differ only in the filter
        // field: key, sort or cat. Java picks the overload by the static type of the second
        // argument. A bare null there is therefore ambiguous between String and ProductSort and
        // will not compile without a cast.
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "prolist");
        json.addProperty("shopid", shopid);
        // A null or empty key leaves the field out, giving a plain paged list, while page is
        // always sent.
        if (!TextUtils.isEmpty(key)) {
            json.addProperty("key", key);
        }
        json.addProperty("page", page);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ProductBean.class));
    }

    /**
     * 店铺商品列表-排序
     */
    public static void getShopList(String shopid, ProductSort sort, int page, LoadCallback<ProductBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "prolist");
        json.addProperty("shopid", shopid);
        // sort.value is read directly, so a null sort throws NullPointerException before the
        // request is sent.
        json.addProperty("sort", sort.value);
        json.addProperty("page", page);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ProductBean.class));
    }

    /**
     * 店铺商品列表-分类
     */
    public static void getShopList(String shopid, int cat, int page, LoadCallback<ProductBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "prolist");
        json.addProperty("shopid", shopid);
        // cat is an int, so it is always sent. Unlike key in the keyword overload, no value leaves
        // it out.
        json.addProperty("cat", cat);
        json.addProperty("page", page);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ProductBean.class));
    }

    /**
     * 获取店铺首页信息
     */
    public static void getShopIndex(String shopId, LoadCallback<ProductBean> loadCallback) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text. For example,
        // "12" forwards 12, but "12a" fails before any request is made. The Integer is unboxed to
        // call the int overload.
        getShopIndex(Integer.valueOf(shopId), loadCallback);
    }

    public static void getShopIndex(int shopId, LoadCallback<ProductBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "index");
        json.addProperty("shopid", shopId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ProductBean.class));
    }

    /**
     * 店铺内优惠券列表
     */
    public static void getVoucherByShop(int shopid, LoadCallback<VoucherBean> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "voucher");
        json.addProperty("shopid", shopid);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, VoucherBean.class));
    }

    /**
     * 领取优惠券
     */
    public static void addVoucher(int shopid, int voucherTempId, LoadCallback<HashMap> loadCallback) {
        // Both ids go out as JSON numbers, and the reply is read as a HashMap, which matches the
        // LoadCallback<HashMap> type.
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "add_voucher");
        json.addProperty("shopid", shopid);
        json.addProperty("voucher_temp_id", voucherTempId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, HashMap.class));

    }

    /**
     * 获取店铺广告
     */
    public static void getShopAdvertising(LoadCallback<ShopAdvertisingBean> loadCallback, int shopId) {
        // Unlike most methods here, this one takes the callback first and the shop id second.
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "shop_advertisement");
        json.addProperty("shopid", shopId);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ShopAdvertisingBean.class));
    }

    public static void getShopAdvertising(LoadCallback<ShopAdvertisingBean> loadCallback, String shopId) {
        // The conversion is the same as in getShopIndex(String): null or non-numeric text throws
        // NumberFormatException before any request is made.
        getShopAdvertising(loadCallback, Integer.valueOf(shopId));
    }


    //商品收藏
    public static void getAddProduct(int pid, LoadCallback<Map> loadCallback) {
        // This shares the favorite action with getAddStore, and both send the id under "pid". Only
        // "type" differs: "p" here and "s" in getAddStore.
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "favorite");
        json.addProperty("pid", pid);
        json.addProperty("type", "p");
        SecurityUtils.toSecurityJson(json).toString();
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, Map.class));
    }

    //判断是否收藏
    public static void getIsCollected(int pid, LoadCallback<Map> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "is_favorite");
        json.addProperty("shopid", pid);
        SecurityUtils.toSecurityJson(json).toString();
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, Map.class));
    }

    //店铺关注(收藏)
    public static void getAddStore(int pid, LoadCallback<Map> loadCallback) {
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "favorite");
        json.addProperty("pid", pid);
        json.addProperty("type", "s");
        SecurityUtils.toSecurityJson(json).toString();
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, Map.class));
    }


    /**
     * 取消收藏
     */
    public static void delCollectsList(String pid, LoadCallback<Map> loadCallback) {
        // The id to remove goes out as a string under "id", unlike the numeric ids most other
        // methods in this class send.
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "del_favorite");
        json.addProperty("id", pid);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, HashMap.class));
    }

    //判断是否收藏店铺
    public static void getIsCollectedStore(int pid, LoadCallback<Map> loadCallback) {
        // This builds the same request body as getIsCollected. The only difference is the class
        // handed to MyCallback: HashMap here and Map there.
        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "is_favorite");
        json.addProperty("shopid", pid);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, HashMap.class));
    }


    public static void getShopCategory(String value, LoadCallback<ShopCategoryBean> loadCallback) {

        JsonObject json = new JsonObject();
        json.addProperty("op", "shop");
        json.addProperty("action", "category");
        // shopid goes out as the string given, as in getBrandById, and the reply is read as a
        // ShopCategoryBean.
        json.addProperty("shopid", value);
        HttpClient.jsonRequest("https://www.shop-api.example/app.php", SecurityUtils.toSecurityJson(json).toString(), new MyCallback(loadCallback, ShopCategoryBean.class));
    }
}
