/*
 * Pairs the home view with a presenter that fetches update information and a popup advertisement;
 * the view is also told when a located area number differs from the stored one.
 */
package com.belvitia.xinhai.main.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.other.UpdateBean;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;

/**
 * 主页
 */
public interface MainContract {

    interface View extends BaseView<Presenter> {

        void checkUpdate(UpdateBean updateBean);

        void switchingPosition(int areaNo,String city);

        void showPopup(AdvertisingBean advertising);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getUpdateInfo();

        public abstract void getPopup();

    }

}
