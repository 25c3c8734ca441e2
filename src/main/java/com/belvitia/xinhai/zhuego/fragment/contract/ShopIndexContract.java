/*
 * Declares a shop's home page contract: both presenter calls take the shop id as a string, one
 * yielding a single advertising record and the other a product list for the view.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopAdvertisingBean;

import java.util.List;

public interface ShopIndexContract {
    interface View extends BaseView<Presenter> {
        void showShopAdvertising(ShopAdvertisingBean shopAdvertising);

        void showIndexProduct(List<ProductBean> productBeans);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getShopAdvertising(String shopId);

        public abstract void getIndexProduct(String shopId);
    }
}
