/*
 * Fetches one page of NewsBean items via NewsRepository.getZhujiaDetail for a
 * ZhujiaDetailChildPigContract view. The constructor binds presenter and view both ways, and start
 * loads page 1 of category 64. A loaded list reaches showNews with CODE_SUCCESS; a failure
 * triggers showMessage and then showNews with null and the failure's code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.fragment.contract.ZhujiaDetailChildPigContract;

import java.util.List;

public class ZhujiaDetailChildPigPresenter extends ZhujiaDetailChildPigContract.Presenter {

    private ZhujiaDetailChildPigContract.View view;

    public ZhujiaDetailChildPigPresenter(ZhujiaDetailChildPigContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNews(64, 1);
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
