/*
 * Pairs a shop category view with a presenter that fetches the categories for a shop type id and
 * hands the list to showShopCategory.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ShopCategoryBean;

import java.util.List;

public interface ShopCategoryContract {

    interface View extends BaseView<ShopCategoryContract.Presenter>{

        void showShopCategory(List<ShopCategoryBean> shopCategoryBeans);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void getShopCategory(String shopTypeId);
    }

}
