/*
 * Loads news of a given type through NewsRepository.getZhujiaMore and hands the outcome to the
 * bound view. The constructor registers the presenter with its view. On success, getNews reports
 * back through showNews with the list and DataBean.CODE_SUCCESS.
 */
package com.belvitia.xinhai.news.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.activity.contract.NewsListContract;

import java.util.List;

public class NewsListPresenter extends NewsListContract.Presenter {
    private NewsListContract.View view;

    public NewsListPresenter(NewsListContract.View view) {
        this.view = view;
        // Registering here gives the view its presenter as soon as construction ends, and the
        // callbacks below reuse the stored view.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getNews(int type) {
        NewsRepository.getZhujiaMore(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> list) {
                view.showNews(list, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                // On failure the message goes out first, then showNews with a null list and the
                // failure code, so any view must accept a null list here.
                view.showMessage(bean);
                view.showNews(null, bean.getCode());
            }
        }, type);
    }
}
