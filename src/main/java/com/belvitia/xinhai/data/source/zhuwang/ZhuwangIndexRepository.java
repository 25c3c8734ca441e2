/*
 * Requests the home-page banner and pig-price data. Banner and per-area detail come back as
 * NewsBean and area prices as PigPriceBean, each parsed by MyCallback and passed to the caller's
 * LoadCallback. Most calls are GETs with numbers in the query string, but the area price search
 * posts a JSON body to a separate endpoint instead.
 */
package com.belvitia.xinhai.data.source.zhuwang;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;

public final class ZhuwangIndexRepository {

    public static void indexBanner(LoadCallback<NewsBean> loadCallback ){
        String urlPath = "https://www.pignews.example/index.php?m=application&c=start&a=entry&do=indexbanner";
        HttpClient.getRequest(urlPath, new MyCallback<>(loadCallback, NewsBean.class));
    }


    /**
     * 获取对应地区猪价
     * @param areano 地区编号
     */
    public static void zhujia(int areano,LoadCallback<PigPriceBean> loadCallback) {
        // areano is appended by string concatenation, so area 110 yields areano=110 at the end of
        // the query.
        String urlPath = "https://www.pignews.example/index.php?m=application&c=start&a=entry&do=zhujia&areano="+areano;
        HttpClient.getRequest(urlPath, new MyCallback<>(loadCallback, PigPriceBean.class));
    }

    /**
     * 获取地区猪价
     */
    public static void getAreazhujia(LoadCallback<PigPriceBean> callback,String order,int page,int areano) {
        JsonObject jsonObject = new JsonObject();
        // The body is built field by field and serialized compactly; areano 11, order "desc" and
        // page 2 give
        // {"op":"search","action":"region_zhujia","areano":11,"order":"desc","page":2}.
        jsonObject.addProperty("op","search");
        jsonObject.addProperty("action","region_zhujia");
        jsonObject.addProperty("areano", areano);
        jsonObject.addProperty("order",order);
        jsonObject.addProperty("page",page);
        String urlPath = "https://prices.pignews.example/app.php";
        String jsonObj = jsonObject.toString();
        HttpClient.jsonRequest(urlPath,jsonObj,new MyCallback<>(callback, PigPriceBean.class));
    }

    public static void getZhuDetail(LoadCallback<NewsBean> callback,int areano, int page) {
        // String.format fills in areano and page, which end the query string.
        String urlPath = "https://www.pignews.example/index.php?m=application&c=start&a=entry&do=zhujia&areano=%d&page=%d";
        HttpClient.getRequest(String.format(urlPath,areano,page), new MyCallback<>(callback, NewsBean.class));
    }

}
