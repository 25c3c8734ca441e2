/*
 * Fills two video sections of a NewsVideoContract view from NewsRepository: getNewsVideo feeds
 * showNewsVideo, and getReportVideo feeds showReportVideo. start issues both requests, one after
 * the other. A failed news-video load passes a null list with the failure code and shows no
 * message. A failed report-video load does nothing to the view.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.fragment.contract.NewsVideoContract;

import java.util.List;

public class MainNewsVideoPresenter extends NewsVideoContract.Presenter {

    private NewsVideoContract.View view;

    public MainNewsVideoPresenter(NewsVideoContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNewsVideo();
        getReportVideo();
    }

    @Override
    public void getNewsVideo() {
        NewsRepository.getNewsVideo(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> newsBeans) {
                view.showNewsVideo(newsBeans, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // Unlike the other loaders here, no showMessage call comes before the null list.
                view.showNewsVideo(null, dataBean.getCode());
            }
        });
    }

    @Override
    public void getReportVideo() {
        NewsRepository.getReportVideo(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> newsBeans) {
                // showReportVideo takes only the list, with no status code.
                view.showReportVideo(newsBeans);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {

            }
        });
    }
}
