/*
 * Retrieves a page of NewsBean items through NewsRepository.getZhujiaDetail for a
 * ZhujiaDetailMeatContract view. The presenter registers itself with the view on construction, and
 * start asks for page 1 of category 65. Success sends the list to showNews with CODE_SUCCESS;
 * failure shows the message and sends a null list with the failure code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.news.fragment.contract.ZhujiaDetailMeatContract;

import java.util.List;

public class ZhujiaDetailMeatPresenter extends ZhujiaDetailMeatContract.Presenter {

    private ZhujiaDetailMeatContract.View view;

    public ZhujiaDetailMeatPresenter(ZhujiaDetailMeatContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNews(65, 1);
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
