/*
 * Fetches the startup-screen image data with one static GET and hands it, parsed into
 * WelcomeAdBean by MyCallback, to the caller's LoadCallback; nothing is cached.
 */
package com.belvitia.xinhai.data.source.zhuwang;

import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.data.bean.zhuwang.WelcomeAdBean;

public class WelcomeAdRepository {

    /***
     * 获取启动页图片
     */
    public static void getNewsBanner(LoadCallback<WelcomeAdBean> callback) {
        String urlPath = "https://data.pignews.example/api/index/start";
        HttpClient.getRequest(urlPath, new MyCallback<>(callback, WelcomeAdBean.class));
    }

}
