/*
 * Declares the product search screen's contract: one paged, filtered search whose result reaches
 * the view together with a status code, plus two recommendation lists that are fetched separately.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.ProductSort;

import java.util.List;

public interface SearchProductContract {

    interface View extends BaseView<Presenter> {

        /**
         * SearchProductPresenter sends DataBean.CODE_SUCCESS with a list, or a failure code with a
         * null list.
         */
        void showProductResult(List<ProductBean> productBeans, int code);

        void getLoveBuySuccess(List<ProductBean> productBeans);

        void getGuessSuccess(List<ProductBean> productBeans);
    }

    abstract class Presenter extends BasePresenter {

        /**
         * All filters travel in one call: category, keyword tag, brand, page (from 1) and sort order.
         */
        public abstract void getProductResult(int categoryId, String tag, int brand, int page, ProductSort productSort);

        public abstract void getLoveBuy();

        public abstract void getGuess();

    }
}
