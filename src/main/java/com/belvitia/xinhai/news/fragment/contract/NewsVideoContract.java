/*
 * Declares two requests with no paging arguments: results of getNewsVideo go to showNewsVideo with
 * a list and code, and results of getReportVideo go to showReportVideo with a list only.
 */
package com.belvitia.xinhai.news.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.List;

public interface NewsVideoContract {
    interface View extends BaseView<Presenter> {

        void showNewsVideo(List<NewsBean> newsBeanList, int code);

        void showReportVideo(List<NewsBean> reportVideoBeanList);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getNewsVideo();
        public abstract void getReportVideo();
    }
}
