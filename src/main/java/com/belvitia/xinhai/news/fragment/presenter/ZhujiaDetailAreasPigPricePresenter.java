/*
 * Loads a page of NewsBean items from NewsRepository.getZhujiaDetail for a category id and passes
 * them to a ZhujiaDetailAreasPigPriceContract view. start requests page 1 of category 81; any
 * other page or category needs a direct getNews call. On success the list goes to showNews with
 * CODE_SUCCESS; on failure the message is shown, then showNews gets null and the failure code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.fragment.contract.ZhujiaDetailAreasPigPriceContract;

import java.util.List;

public class ZhujiaDetailAreasPigPricePresenter extends ZhujiaDetailAreasPigPriceContract.Presenter {

    private ZhujiaDetailAreasPigPriceContract.View view;

    public ZhujiaDetailAreasPigPricePresenter(ZhujiaDetailAreasPigPriceContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNews(81, 1);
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
