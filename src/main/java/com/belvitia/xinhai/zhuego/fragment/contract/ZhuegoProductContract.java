/*
 * Declares the product listing contract, where three getProduct overloads load products and the
 * view receives the list together with a separate product count.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.ProductSort;

import java.util.List;

public interface ZhuegoProductContract {
    interface View extends BaseView<Presenter> {
        void showProduct(List<ProductBean> productBeans, int productCount);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getProduct(String searchType, int brand, int productCategory);

        /**
         * The second parameter's type picks the overload, so a literal null in that position would
         * not compile, since it matches both ProductSort and String.
         */
        public abstract void getProduct(String searchType, ProductSort productSort, int load);

        public abstract void getProduct(String key, String value, int load);
    }
}
