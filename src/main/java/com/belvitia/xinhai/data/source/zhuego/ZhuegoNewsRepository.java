/*
 * Fetches paged recruitment listings and the home-page news list. Both build a JsonObject, pass it
 * through SecurityUtils.toSecurityJson, and send its string form with HttpClient.jsonRequest,
 * binding the reply to a bean through MyCallback.
 */
package com.belvitia.xinhai.data.source.zhuego;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.common.utils.SecurityUtils;
import com.belvitia.xinhai.data.bean.zhuego.ZhuegoNewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.RecruitBean;

public class ZhuegoNewsRepository {
    /**
     * 招聘
     *
     * @param callback
     * @param page
     */
    public static void getRecruits(LoadCallback<RecruitBean> callback, int page) {
        // The page is sent as a JSON number exactly as passed; no lower bound or zero check
        // happens here.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "news");
        jsonData.addProperty("action", "recruit_lists");
        jsonData.addProperty("page", page);
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, RecruitBean.class));
    }

    /**
     * 首页新闻
     *
     * @param callback
     */
    public static void getZhuegoMainNews(LoadCallback<ZhuegoNewsBean> callback) {

        // Uses op "index", not "news", and sends no page, so it always asks for the same list.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("op", "index");
        jsonData.addProperty("action", "get_news");
        HttpClient.jsonRequest("https://www.pigmall.example/app.php", SecurityUtils.toSecurityJson(jsonData).toString(), new MyCallback<>(callback, ZhuegoNewsBean.class));

    }
}
