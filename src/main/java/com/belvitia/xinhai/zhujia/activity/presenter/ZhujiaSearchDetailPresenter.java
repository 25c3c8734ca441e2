/*
 * Loads the search detail screen's data through static repository calls and passes each callback
 * result straight to the view. No data is kept between calls. Each of the four loads is
 * independent, and each one reports through its own show method on the view.
 */
package com.belvitia.xinhai.zhujia.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.data.source.zhuwang.ZhuwangIndexRepository;
import com.belvitia.xinhai.zhujia.activity.contract.ZhujiaSearchDetailContract;

import java.util.ArrayList;
import java.util.List;

public class ZhujiaSearchDetailPresenter extends ZhujiaSearchDetailContract.Presenter {

    private ZhujiaSearchDetailContract.View mView;

    public ZhujiaSearchDetailPresenter(ZhujiaSearchDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getZhujia(int city) {
        ZhuwangIndexRepository.zhujia(city, new LoadCallback<PigPriceBean>() {
            @Override
            public void onLoaded(List<PigPriceBean> data) {
                // Only the first price record is shown; any further records in the list are
                // ignored.
                mView.showPigPrice(data.get(0));
            }
        });
    }

    @Override
    public void getNewsAnalysis(String kewword) {
        // Analysis comes from the market dynamics feed.
        NewsRepository.getMarketDynamics(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> data) {
                mView.showNewsAnalysis(data);
            }
        });
    }

    @Override
    public void getRelativeNews(String keyword) {
        NewsRepository.getRelativeNews(1,keyword, new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> data) {
                mView.showRelativeNews(data);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                // When data is unavailable, the view still gets a call, with an empty list; only
                // this load sets such a handler here.
                mView.showRelativeNews(new ArrayList<NewsBean>());
            }
        });
    }

    @Override
    public void getRelativesVideos(String keyword) {
        NewsRepository.getRelativeVideos(1, new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> data) {
                mView.showRelativeVideos(data);
            }
        });
    }
}
