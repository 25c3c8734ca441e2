/*
 * Pairs a NewsBean list view with a presenter whose getNews takes a code and a page number;
 * showNews gets the list back along with a result code.
 */
package com.belvitia.xinhai.news.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.List;

public interface ZhujiaDetailAreasPigPriceContract {

    interface View extends BaseView<Presenter> {

        void showNews(List<NewsBean> newsBeanList, int code);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getNews(int code, int page);
    }
}
