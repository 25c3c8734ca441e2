/*
 * Loads PigPriceBean records through ZhuwangIndexRepository.getAreazhujia and passes them to an
 * AreaZhujiaBeanContract view. The constructor links view and presenter both ways, and start makes
 * one request with fixed arguments. The callback reports either the loaded list with CODE_SUCCESS,
 * or a message followed by a null list with the failure's code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.data.source.zhuwang.ZhuwangIndexRepository;
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaBeanContract;

import java.util.List;

public class AreaZhujiaBeanPresenter extends AreaZhujiaBeanContract.Presenter {
    private AreaZhujiaBeanContract.View view;

    public AreaZhujiaBeanPresenter(AreaZhujiaBeanContract.View view) {
        this.view = view;
        // The view receives this presenter while it is still being constructed, so the view must
        // not be null.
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
                // On failure, showNews gets null and the failure's own code rather than
                // CODE_SUCCESS.
                view.showNews(null, dataBean.getCode());
            }
        }, type, zzid, limit);
    }
}
