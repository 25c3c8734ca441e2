/*
 * Pairs a news list view, which receives a list of NewsBean with a result code, with a presenter
 * whose getNews(type) starts the load that feeds that view.
 */
package com.belvitia.xinhai.news.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.List;

public interface NewsListContract {
    interface View extends BaseView<Presenter> {
        //展示新闻公告数据
        void showNews(List<NewsBean> list, int code);
    }

    abstract class Presenter extends BasePresenter {
        //加载新闻数据
        public abstract void getNews(int type);
    }
}
