/*
 * Pairs the welcome view with a presenter whose loadAd fetches a welcome advertisement and hands
 * one item to storeAd.
 */
package com.belvitia.xinhai.main.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.WelcomeAdBean;

public interface WelcomeContract {

    interface View extends BaseView<Presenter> {

        void storeAd(WelcomeAdBean bean);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void loadAd();

    }

}
