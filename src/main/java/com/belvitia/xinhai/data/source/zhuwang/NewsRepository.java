/*
 * Builds request URLs for the news, banner, market, video and category feeds. Each URL goes to
 * HttpClient with a MyCallback that parses the reply into NewsBean and passes it to the caller's
 * LoadCallback. Every method is static and returns at once, and results arrive only through the
 * callback. Most calls are GETs that use String.format to put page or category numbers into the
 * query string, while the related-news search is sent as a multipart POST. No state is kept
 * between calls, so they may be made in any order.
 */
package com.belvitia.xinhai.data.source.zhuwang;

import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.basic.MyCallback;
import com.belvitia.xinhai.common.utils.HttpClient;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

public class NewsRepository {
    /***
     * 获取最新资讯banner图
     */
    public static void getNewsBanner(LoadCallback<NewsBean> callback) {
        String urlPath = "https://www.pignews.example/index.php?m=application&c=start&a=entry&do=newsbanner";
        HttpClient.getRequest(urlPath, new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 最新资讯
     */
    public static void getNewsIndex(LoadCallback<NewsBean> callback, int pageNum) {
        String urlPath = "https://www.pignews.example/index.php?m=application&c=news&a=index&do=index&pagenum=%d";
        // With pageNum 3 the query ends in pagenum=3; the value is not range-checked, so zero or
        // negative numbers are sent as written.
        HttpClient.getRequest(String.format(urlPath, pageNum), new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 猪界动态-猪价行情
     */
    public static void getMarketDynamics(LoadCallback<NewsBean> callback) {
        String urlPath = "https://www.pignews.example/index.php?m=application&c=start&a=entry&do=marketinfo";
        HttpClient.getRequest(urlPath, new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 加载更多猪界动态-猪价行情
     */
    public static void getZhujiaMore(LoadCallback<NewsBean> callback, int page) {
        String urlPath = "https://www.pignews.example/index.php?m=application&c=start&a=entry&do=marketinfo&page=%d";
        // This is the same do=marketinfo query as getMarketDynamics plus a paging parameter, which
        // is named page here but pagenum in getNewsIndex and getCollection.
        HttpClient.getRequest(String.format(urlPath, page), new MyCallback<>(callback, NewsBean.class));
    }

    public static void getCollection(LoadCallback<NewsBean> callback, int pageNum) {
        String urlPath = "https://www.pignews.example/index.php?m=application&c=start&a=entry&do=baodian&pagenum=%d";
        HttpClient.getRequest(String.format(urlPath, pageNum), new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 根据关键字,获取相关文章
     *
     * @param page      页码
     */
    public static void getRelativeNews(int page, String platformkey, LoadCallback<NewsBean> callback) {
        // Unlike the other requests, the key and page go in multipart form fields of a POST body
        // rather than in the URL, so the keyword is not placed in the query string.
        new HttpClient.MultipartBuilder()
                .addFormDataPart("key", platformkey)
                .addFormDataPart("page", String.valueOf(page))
                .postRequest("https://www.pignews.example/index.php?m=application&c=news&a=news", new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 获取相关视频
     */
    public static void getRelativeVideos(int page, LoadCallback<NewsBean> callback) {
        String url = "https://www.pignews.example/index.php?m=application&c=news&a=vodeo&page=%d";
        HttpClient.getRequest(String.format(url,page), new MyCallback<>(callback, NewsBean.class));
    }
    /**
     * 视频新闻栏目
     */
    public static void getNewsVideo(LoadCallback<NewsBean> callback) {
        String url = "https://www.pignews.example/index.php?m=application&c=video&a=news&do=index";
        HttpClient.getRequest(url, new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 视频报告栏目
     */
    public static void getReportVideo(LoadCallback<NewsBean> callback) {
        String url = "https://www.pignews.example/index.php?m=application&c=video&a=report&do=index";
        HttpClient.getRequest(url, new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 视频首页
     */
    public static void getIndexVideo(LoadCallback<NewsBean> callback,int catid,int pagenum) {
        String url = "https://www.pignews.example/index.php?m=application&c=video&a=index&do=index&catid=%d&pagenum=%d";
        // Arguments fill the placeholders in order: catid 5 and pagenum 2 give catid=5&pagenum=2,
        // and swapping them would query the wrong category.
        HttpClient.getRequest(String.format(url,catid,pagenum), new MyCallback<>(callback, NewsBean.class));
    }

    /**
     * 分类资讯列表
     */
    public static void getZhujiaDetail(LoadCallback<NewsBean> callback, int catid, int id) {
        String url = "https://www.pignews.example/index.php?m=application&c=news&a=category&catid=%d&page=%d";
        // The id argument fills the page parameter, so for catid 7 and id 4 the query ends in
        // catid=7&page=4.
        HttpClient.getRequest(String.format(url, catid, id), new MyCallback<>(callback, NewsBean.class));
    }

}
