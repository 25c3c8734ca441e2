/*
 * Declares the brand list contract: a presenter call with no arguments whose result, a list of
 * brands, is handed to the view's showBrandList.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;

import java.util.List;

public interface ZhuegoBrandContract {
    interface View extends BaseView<Presenter> {

        void showBrandList(List<BrandBean> brandBeans);

    }

    abstract class Presenter extends BasePresenter {
        public abstract void getBrand();
    }
}
