/*
 * Loads a page of NewsBean items with NewsRepository.getZhujiaDetail for a
 * ZhujiaDetailRawPigContract view. Construction links view and presenter in both directions, and
 * start requests page 1 of category 62. The callback ends in showNews in both outcomes: with the
 * list and CODE_SUCCESS, or, after showMessage, with null and the failure's code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.fragment.contract.ZhujiaDetailRawPigContract;

import java.util.List;

public class ZhujiaDetailRawPigPresenter extends ZhujiaDetailRawPigContract.Presenter {

    private ZhujiaDetailRawPigContract.View view;

    public ZhujiaDetailRawPigPresenter(ZhujiaDetailRawPigContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNews(62, 1);
    }

    @Override
    public void getNews(int catId, int page) {
        NewsRepository.getZhujiaDetail(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> newsBeans) {
                view.showNews(newsBeans, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
                view.showNews(null, dataBean.getCode());
            }
        }, catId, page);
    }
}
