/*
 * Fetches one page of news videos through NewsRepository.getIndexVideo and passes the result to
 * the bound view. Creating the presenter registers it with the view through setPresenter. Each
 * callback ends in a showNews call, carrying either the list with DataBean.CODE_SUCCESS or a null
 * list with the failure code.
 */
package com.belvitia.xinhai.news.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.activity.contract.NewsVideoListContract;

import java.util.List;

public class NewsVideoListPresenter extends NewsVideoListContract.Presenter {
    private NewsVideoListContract.View view;

    public NewsVideoListPresenter(NewsVideoListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getNewsVideo(int page, int pageSize) {
        NewsRepository.getIndexVideo(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> list) {
                view.showNews(list, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                // showMessage runs before showNews, so the failure details reach the view even
                // though the list argument that follows is null.
                view.showMessage(bean);
                view.showNews(null, bean.getCode());
            }
        }, page, pageSize);
    }
}
