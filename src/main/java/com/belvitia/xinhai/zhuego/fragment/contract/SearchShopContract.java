/*
 * Declares the shop search screen's contract: a shop search by tag, deletion by a string id, and
 * the same two recommendation lists as product search, each answered by its own view callback.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;

import java.util.List;

public interface SearchShopContract {

    interface View extends BaseView<Presenter> {

        void getLoveBuySuccess(List<ProductBean> productBeans);

        void getGuessSuccess(List<ProductBean> productBeans);

        void showSearchShop(List<ShopSearchBean> productBeans, int code);

        void deleteSuccess();


    }

    abstract class Presenter extends BasePresenter {

        public abstract void getLoveBuy();

        public abstract void getGuess();

        /**
         * SearchShopPresenter forwards the int argument to the repository as the page of the shop
         * search.
         */
        public abstract void getSearchShop(String tag, int shopId);

        public abstract void delete(String shopId);

    }
}
