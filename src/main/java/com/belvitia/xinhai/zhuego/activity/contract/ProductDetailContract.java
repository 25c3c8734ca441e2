/*
 * Pairs the product detail view with a presenter that loads a product by id, checks its favorite
 * status and adds it to the cart; the view redeclares showMessage from BaseView.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

public interface ProductDetailContract {

    interface View extends BaseView<Presenter> {
        void setProduct(ProductBean productBean);

        void isFavoriteResult();

        @Override
        void showMessage(DataBean dataBean);

        void addShopCarResult();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getProduct(int id);
        public abstract void isFavorite(int id);

        public abstract void addShopCar(int id, int i);
    }

}
