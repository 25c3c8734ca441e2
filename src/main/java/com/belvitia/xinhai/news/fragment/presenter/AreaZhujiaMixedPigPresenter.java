/*
 * Loads PigPriceBean records with ZhuwangIndexRepository.getAreazhujia for an
 * AreaZhujiaMixedPigContract view. The constructor stores the view and registers itself on it, and
 * start sends one request with fixed arguments. A loaded list goes to showNews with CODE_SUCCESS,
 * while a failure shows its message first and then passes a null list with the failure code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.data.source.zhuwang.ZhuwangIndexRepository;
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaMixedPigContract;

import java.util.List;

public class AreaZhujiaMixedPigPresenter extends AreaZhujiaMixedPigContract.Presenter {
    private AreaZhujiaMixedPigContract.View view;

    public AreaZhujiaMixedPigPresenter(AreaZhujiaMixedPigContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getNews("pigprice", 1, 360000);
    }

    /**
     * type, zzid and limit are forwarded unchanged as the trailing arguments of getAreazhujia;
     * start supplies "pigprice", 1 and 360000.
     */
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
                // A null list signals the failure case to the view.
                view.showNews(null, dataBean.getCode());
            }
        }, type, zzid, limit);

    }
}
