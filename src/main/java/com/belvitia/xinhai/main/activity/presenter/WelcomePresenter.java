/*
 * Fetches the welcome advertisement through WelcomeAdRepository and gives the view the first entry
 * to store, or an empty-data message when none came back.
 */
package com.belvitia.xinhai.main.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.WelcomeAdBean;
import com.belvitia.xinhai.data.source.zhuwang.WelcomeAdRepository;
import com.belvitia.xinhai.main.activity.contract.WelcomeContract;

import java.util.List;

public class WelcomePresenter extends WelcomeContract.Presenter {

    private WelcomeContract.View view;

    /**
     * Registers itself as the view's presenter during construction.
     */
    public WelcomePresenter(WelcomeContract.View view) {
        this.view = view;
        this.view.setPresenter(this);

    }

    @Override
    public void loadAd() {
        WelcomeAdRepository.getNewsBanner(new LoadCallback<WelcomeAdBean>() {
            @Override
            public void onLoaded(List<WelcomeAdBean> list) {
                // Guards against both a null and an empty list before taking index zero.
                if (list != null && !list.isEmpty()) {
                    view.storeAd(list.get(0));
                } else {
                    view.showMessage(DataBean.DataEmptyDataBean());
                }
            }
        });
    }

}
