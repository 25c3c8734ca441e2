/*
 * Requests PigPriceBean records through ZhuwangIndexRepository.getAreazhujia and feeds them to an
 * AreaZhujiaInnerContract view. The presenter hands itself to the view on construction, and start
 * fires one request with fixed arguments. The list arrives through showNews with CODE_SUCCESS; a
 * failure produces showMessage and then showNews with null and the failure's code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.data.source.zhuwang.ZhuwangIndexRepository;
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaInnerContract;

import java.util.List;

public class AreaZhujiaInnerPresenter extends AreaZhujiaInnerContract.Presenter {
    private AreaZhujiaInnerContract.View view;

    public AreaZhujiaInnerPresenter(AreaZhujiaInnerContract.View view) {
        this.view = view;
        // The view must not be null, because the constructor calls it immediately.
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
                // The failure code is passed through unchanged from the DataBean the repository
                // supplied.
                view.showNews(null, dataBean.getCode());
            }
        }, type, zzid, limit);
    }
}
