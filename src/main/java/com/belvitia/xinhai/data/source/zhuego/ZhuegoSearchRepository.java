/*
 * Builds requests for product and shop search, category and brand filters, search keyword
 * recommendations, and listing or deleting favourites. Each static method fills a JsonObject with
 * op "search" or "shop", an action and its fields, then sends the string form of
 * SecurityUtils.toSecurityJson(jsonData) with HttpClient.jsonRequest. The reply is bound through
 * MyCallback to the bean class given. searchProduct alone adds fields only when they are set, so
 * its keyword, category, brand and sort filters can be combined or left out.
 */
package com.belvitia.xinhai.data.source.zhuego;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;

/**
 * Only static methods; no fields, so no state is shared between requests.
 */
public class ZhuegoSearchRepository {


    /**
     * 搜索产品
     *
     * @param catId
     * @param brandId
     * @param sort
     * @param callback
     */
    public static void searchProduct(int page, String keyWord, int catId, int brandId, ProductSort sort, LoadCallback<ProductBean> callback) {
        // The page is always sent; each of the four filters below is added only when it holds a
        // usable value.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "search");
        jsonData.addProperty("action", "product");
        jsonData.addProperty("page", page);
        // TextUtils.isEmpty is true for both null and "", so neither adds a "key" field; a string
        // of spaces is not empty and is sent.
        if (!TextUtils.isEmpty(keyWord))
            jsonData.addProperty("key", keyWord);
        // Zero or negative means no category filter: catId 0 omits "catid", while catId 12 sends
        // "catid": 12.
        if (catId > 0)
            jsonData.addProperty("catid", catId);
        // The same rule applies to brandId: only values above zero add "brand_id".
        if (brandId > 0)
            jsonData.addProperty("brand_id", brandId);
        // The ProductSort's value field is sent; a null sort adds no "sort" key at all.
        if (sort != null)
            jsonData.addProperty("sort", sort.value);

        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));

    }

    /**
     * 搜索shop使用
     *
     * @param key
     * @param callback
     */
    public static void searchShop(String key, int page, LoadCallback<ShopSearchBean> callback) {
        // Unlike searchProduct, key is added without an empty check; Gson's addProperty stores a
        // null String as JSON null rather than leaving the key out.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "search");
        jsonData.addProperty("action", "shop");
        jsonData.addProperty("page", page);
        jsonData.addProperty("key", key);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ShopSearchBean.class));
    }

    /**
     * 我收藏的信息
     *
     * @param callback
     */
    public static void collectedShop(LoadCallback<ShopSearchBean> callback) {
        // "type" is "s" here and "p" in collectedProduct; that letter is the only difference
        // between the two request bodies.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "shop");
        jsonData.addProperty("action", "get_favorite");
        jsonData.addProperty("type", "s");
        LogUtils.i(SecurityUtils.toSecurityJson(jsonData).toString());
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ShopSearchBean.class));
    }

    /**
     * 我收藏的信息
     *
     * @param callback
     */
    public static void collectedProduct(LoadCallback<ProductBean> callback) {
        // Same request as collectedShop but with "type" set to "p", and the reply is read as
        // ProductBean.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "shop");
        jsonData.addProperty("action", "get_favorite");
        jsonData.addProperty("type", "p");
        SecurityUtils.toSecurityJson(jsonData).toString();
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));
    }

    /**
     * 推荐关键词
     *
     * @param callback
     */
    public static void getSearchRecommend(LoadCallback<SearchKeyBean> callback) {
        // Uses op "search" with "search_recommend", while the recommendation calls in
        // ZhuegoIndexRepository use op "index".
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "search");
        jsonData.addProperty("action", "search_recommend");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, SearchKeyBean.class));
    }


    /**
     * 品牌
     *
     * @param catId    分类ID,同于分类筛选
     * @param callback
     */
    public static void getBrandByCategory(int catId, LoadCallback<BrandBean> callback) {
        // catid is always sent here, even when it is zero or negative, unlike in searchProduct.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "search");
        jsonData.addProperty("action", "get_brand");
        jsonData.addProperty("catid", catId);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, BrandBean.class));
    }


    /**
     * 分类
     *
     * @param callback
     */
    public static void getProductCategory(LoadCallback<ProductCategoryBean> callback) {
        // Sends no filter fields; the reply is bound to ProductCategoryBean.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "search");
        jsonData.addProperty("action", "get_category");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductCategoryBean.class));
    }


    /**
     * 删除收藏信息使用
     *
     * @param fid      信息ID
     * @param callback
     */
    public static void deleteLists(String fid, LoadCallback<ShopSearchBean> callback) {

        // Sends op "shop", action "del_favorite" and the fid string as passed; deleteProductLists
        // builds the same body and differs only in reading the reply as ProductBean.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "shop");
        jsonData.addProperty("action", "del_favorite");
        jsonData.addProperty("fid", fid);
        LogUtils.i(SecurityUtils.toSecurityJson(jsonData).toString());
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ShopSearchBean.class));
    }


    /**
     * 删除收藏信息使用
     *
     * @param fid      信息ID
     * @param callback
     */
    public static void deleteProductLists(String fid, LoadCallback<ProductBean> callback) {

        // Same "del_favorite" body as deleteLists; only the bean class passed to MyCallback
        // differs.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "shop");
        jsonData.addProperty("action", "del_favorite");
        jsonData.addProperty("fid", fid);
        LogUtils.i(SecurityUtils.toSecurityJson(jsonData).toString());
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));
    }


}
