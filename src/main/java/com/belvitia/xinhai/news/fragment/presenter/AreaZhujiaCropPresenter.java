/*
 * Fetches PigPriceBean records with ZhuwangIndexRepository.getAreazhujia for an
 * AreaZhujiaCorpContract view. Construction registers the presenter with the view, and start
 * issues one request using the literal arguments "pigprice", 1 and 360000. A loaded list reaches
 * showNews with CODE_SUCCESS; on failure the view first gets showMessage, then showNews with null
 * and the failure code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.data.source.zhuwang.ZhuwangIndexRepository;
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaCorpContract;

import java.util.List;

public class AreaZhujiaCropPresenter extends AreaZhujiaCorpContract.Presenter {
    private AreaZhujiaCorpContract.View view;

    public AreaZhujiaCropPresenter(AreaZhujiaCorpContract.View view) {
        this.view = view;
        // This two-way link lets the view call back into start or getNews.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNews("pigprice", 1, 360000);
    }

    @Override
    public void getNews(String type, int zzid, int limit) {
        ZhuwangIndexRepository.getAreazhujia(new LoadCallback<PigPriceBean>() {
            @Override
            public void onLoaded(List<PigPriceBean> pigPriceBeans) {
                view.showNews(pigPriceBeans, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
                // The view gets a null list here, so it must handle null as well as a loaded list.
                view.showNews(null, dataBean.getCode());
            }
        }, type, zzid, limit);
    }
}
