/*
 * Pairs a news view with its presenter: results of getNews(code) go to showNews together with a
 * code, and results of getAdData go to showAdvertising, which has no code.
 */
package com.belvitia.xinhai.news.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.List;

public interface NewsContract {

    interface View extends BaseView<NewsContract.Presenter> {

        void showNews(List<NewsBean> newsBeanList, int code);

        void showAdvertising(List<NewsBean> adBeanList);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getNews(int code);

        public abstract void getAdData();
    }
}
