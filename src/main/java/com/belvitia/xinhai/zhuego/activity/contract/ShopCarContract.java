/*
 * Pairs the shopping cart view with a presenter that loads cart contents, optionally for one shop
 * id, updates an item and deletes products by a list of ids, reporting each result to the view.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ShopCarBean;

import java.util.List;

public interface ShopCarContract {

    interface View extends BaseView<ShopCarContract.Presenter> {
        void showData(List<ShopCarBean> data);

        void addSubResult(ShopCarBean.Product item, float price);

        void clearData();

        void deleteProductResult();
    }


    abstract class Presenter extends BasePresenter {
        public abstract void getData(String shopId);
        public abstract void getData();
        public abstract void updateCart(ShopCarBean.Product item, int type);
        public abstract void deleteProduct(List<Integer> ids);
    }

}
