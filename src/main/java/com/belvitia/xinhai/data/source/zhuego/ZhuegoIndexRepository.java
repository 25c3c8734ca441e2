/*
 * Fetches the home-page data blocks from the server. These are brands, navigation, product lists
 * for several categories, carousel, thematic, cheap and poster adverts, and per-category keyword
 * recommendations. Each static method builds a new JsonObject with "op" set to "index" and its own
 * "action", passes it through SecurityUtils.toSecurityJson, and sends the string form with
 * HttpClient.jsonRequest to one fixed endpoint. No method takes anything but the callback, so
 * every request body is constant. The only other difference between methods is the bean class
 * given to MyCallback: BrandBean, NavigationBean, ProductBean, AdvertisingBean or SearchKeyBean.
 */
package com.belvitia.xinhai.data.source.zhuego;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;

/**
 * Static methods only, with no shared fields; methods with the same reply type differ only in
 * their action string.
 */
public class ZhuegoIndexRepository {
    /**
     * Action "get_brand"; the reply is bound to BrandBean.
     */
    public static void getZhuegoMainBrand(LoadCallback<BrandBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_brand");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, BrandBean.class));
    }

    /**
     * Action "get_navigation"; the reply is bound to NavigationBean.
     */
    public static void getZhuegoMainNavigation(LoadCallback<NavigationBean> callback) {

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_navigation");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, NavigationBean.class));
    }

    /**
     * First of five methods (apparatus, loveBuy, veterinary, feed, additive) that share
     * ProductBean and differ only in the action string.
     */
    public static void getZhuegoMainApparatus(LoadCallback<ProductBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_apparatus");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));

    }

    /**
     * The action "get_loveBuy" is mixed case and is sent exactly as written.
     */
    public static void getZhuegoMainLoveBuy(LoadCallback<ProductBean> callback) {

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_loveBuy");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));

    }

    /**
     * Action "get_veterinary", read as ProductBean.
     */
    public static void getZhuegoMainVeterinary(LoadCallback<ProductBean> callback) {

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_veterinary");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));

    }

    /**
     * Action "get_feed", read as ProductBean.
     */
    public static void getFeed(LoadCallback<ProductBean> callback) {

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_feed");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));

    }

    /**
     * Action "get_additive", read as ProductBean.
     */
    public static void getAdditive(LoadCallback<ProductBean> callback) {

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_additive");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ProductBean.class));

    }

    /**
     * First of four advert methods (carousel, thematic, cheap, poster) that all bind the reply to
     * AdvertisingBean.
     */
    public static void getZhuegoMainBanner(LoadCallback<AdvertisingBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_carousel");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, AdvertisingBean.class));
    }


    /**
     * Action "get_thematic", read as AdvertisingBean.
     */
    public static void getZhuegoMainThematic(LoadCallback<AdvertisingBean> callback) {

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_thematic");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, AdvertisingBean.class));

    }

    /**
     * Action "get_cheap", read as AdvertisingBean.
     */
    public static void getZhuegoMainCheap(LoadCallback<AdvertisingBean> callback) {

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_cheap");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, AdvertisingBean.class));

    }

    /**
     * Action "get_poster", read as AdvertisingBean.
     */
    public static void getZhuegoMainPoster(LoadCallback<AdvertisingBean> callback) {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_poster");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, AdvertisingBean.class));

    }


    /**
     * 推荐关键词
     *
     * @param callback
     */
    public static void getFeedRecommend(LoadCallback<SearchKeyBean> callback) {
        // The four recommendation methods use op "index" and SearchKeyBean. Their actions are the
        // product category name plus "_recommend", here "get_feed_recommend".
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_feed_recommend");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, SearchKeyBean.class));

    }

    /**
     * 推荐关键词
     *
     * @param callback
     */
    public static void getAdditiveRecommend(LoadCallback<SearchKeyBean> callback) {
        // Action "get_additive_recommend"; the body is otherwise the same as getFeedRecommend.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_additive_recommend");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, SearchKeyBean.class));

    }

    /**
     * 推荐关键词
     *
     * @param callback
     */
    public static void getVeterinaryRecommend(LoadCallback<SearchKeyBean> callback) {

        // Action "get_veterinary_recommend"; the reply is read as SearchKeyBean.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_veterinary_recommend");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, SearchKeyBean.class));

    }

    /**
     * 推荐关键词
     *
     * @param callback
     */
    public static void getApparatusRecommend(LoadCallback<SearchKeyBean> callback) {

        // Action "get_apparatus_recommend"; matches the category used by getZhuegoMainApparatus.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_apparatus_recommend");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, SearchKeyBean.class));

    }
}
