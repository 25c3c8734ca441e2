/*
 * Drives a news screen from NewsRepository: getNews loads one page of NewsBean items, and
 * getAdData loads banner items for showAdvertising. start requests only page 1; the banner loads
 * only when getAdData is called on its own. A loaded page goes to showNews with CODE_SUCCESS,
 * while a failure shows its message and then passes a null list with the failure code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.fragment.contract.NewsContract;

import java.util.List;

public class MainNewsInformationPresenter extends NewsContract.Presenter {

    private NewsContract.View view;

    public MainNewsInformationPresenter(NewsContract.View view) {
        this.view = view;
        // This two-way link lets the view call back into getNews and getAdData.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNews(1);
    }

    @Override
    public void getAdData() {
        NewsRepository.getNewsBanner(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> newsBeans) {
                view.showAdvertising(newsBeans);
            }
        });
    }

    @Override
    public void getNews(int page) {
        NewsRepository.getNewsIndex(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> newsBeans) {
                view.showNews(newsBeans, DataBean.CODE_SUCCESS);

            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
                // showNews gets null together with the failure's own code.
                view.showNews(null, dataBean.getCode());
            }
        }, page);
    }
}
