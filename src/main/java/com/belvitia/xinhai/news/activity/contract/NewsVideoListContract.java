/*
 * Pairs a news view that receives NewsBean lists with a result code and a presenter that loads
 * news videos one page at a time, given a page number and a page size.
 */
package com.belvitia.xinhai.news.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.List;

public interface NewsVideoListContract {
    interface View extends BaseView<Presenter> {
        //展示新闻公告数据
        void showNews(List<NewsBean> list, int code);
    }

    abstract class Presenter extends BasePresenter {
        //加载新闻数据
        public abstract void getNewsVideo(int page, int pageSize);
    }
}
