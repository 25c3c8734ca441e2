/*
 * Sends product requests (detail, recommendations and brand list) as encoded JSON with op
 * "product" to the shared endpoint. MyCallback parses each reply into ProductBean or BrandBean for
 * the caller's LoadCallback. No state is kept between calls.
 */
package com.belvitia.xinhai.data.source.zhuego;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

public class ProductRepository {

    public static void getProductDetail(int productId, LoadCallback<ProductBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "product");
        dataObj.addProperty("action", "detail");
        // The key here is productId in camel case, unlike the lowercase keys in the order
        // requests.
        dataObj.addProperty("productId", productId);

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, ProductBean.class));
    }

    /**
     * 获取推荐内容
     */
    public static void getProductRecommend(int productId, LoadCallback<ProductBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "product");
        dataObj.addProperty("action", "product_recommend");
        dataObj.addProperty("productId", productId);

        // The recommendations are parsed into the same ProductBean type as the product detail.
        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, ProductBean.class));
    }

    public static void getZhuegoBrandList(LoadCallback<BrandBean> callback) {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("op", "product");
        // Takes no parameters; the whole brand list comes back as BrandBean.
        dataObj.addProperty("action", "brand");

        HttpClient.jsonRequest("https://api.shop.example/app.php", SecurityUtils.toSecurityJson(dataObj).toString(),
                new MyCallback<>(callback, BrandBean.class));
    }

}
