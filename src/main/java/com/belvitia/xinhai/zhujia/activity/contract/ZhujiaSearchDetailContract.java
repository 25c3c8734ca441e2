/*
 * Declares how the search detail screen splits work with its presenter. The presenter fetches a
 * pig price for a numeric city and fetches news, analysis and video lists for a keyword. It then
 * hands each result to the matching show method on the view.
 */
package com.belvitia.xinhai.zhujia.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;

import java.util.List;

public interface ZhujiaSearchDetailContract {

    interface View extends BaseView<Presenter> {

        void showPigPrice(PigPriceBean bean);

        void showNewsAnalysis(List<NewsBean> beans);

        void showRelativeNews(List<NewsBean> beans);

        void showRelativeVideos(List<NewsBean> beans);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getZhujia(int city);

        public abstract void getNewsAnalysis(String kewword);

        public abstract void getRelativeNews(String keyword);

        public abstract void getRelativesVideos(String keyword);
    }

}
