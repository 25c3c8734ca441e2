/*
 * Retrieves PigPriceBean records via ZhuwangIndexRepository.getAreazhujia for an
 * AreaZhujiaOutSanyuanContract view. Construction binds presenter and view in both directions, and
 * start makes a single request with the fixed arguments "pigprice", 1 and 360000. The callback
 * ends in showNews in both outcomes: with the list and CODE_SUCCESS, or, after showMessage, with
 * null and the failure's code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.data.source.zhuwang.ZhuwangIndexRepository;
import com.belvitia.xinhai.news.fragment.contract.AreaZhujiaOutSanyuanContract;

import java.util.List;

public class AreaZhujiaOutSanyuanPresenter extends AreaZhujiaOutSanyuanContract.Presenter {
    private AreaZhujiaOutSanyuanContract.View view;

    public AreaZhujiaOutSanyuanPresenter(AreaZhujiaOutSanyuanContract.View view) {
        this.view = view;
        // The view must be non-null, since the constructor calls it straight away.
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
                // The code from the DataBean replaces CODE_SUCCESS in the failure case.
                view.showNews(null, dataBean.getCode());
            }
        }, type, zzid, limit);
    }
}
