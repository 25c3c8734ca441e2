/*
 * Declares the two lookups behind the search filters. The presenter loads the product categories
 * and the brands of one category, and the view receives each list through its own add method.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;

import java.util.List;

public interface SearchConditionContract {
    interface View extends BaseView<Presenter> {
        void addProductCategory(List<ProductCategoryBean> productCategoryBeans);

        void addBrand(List<BrandBean> brandBeans);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getProductCategory();

        public abstract void getBrand(int category);
    }
}
