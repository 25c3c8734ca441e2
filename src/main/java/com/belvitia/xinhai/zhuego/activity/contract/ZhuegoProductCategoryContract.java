/*
 * Pairs the product category screen with a presenter that loads the brands for a category, the
 * category list and products, delivering each list to its own add method on the view.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;

import java.util.List;

public interface ZhuegoProductCategoryContract {

    interface View extends BaseView<Presenter> {

        void addBrand(List<BrandBean> data);

        void addProduct(List<ProductBean> data, int pageNumber);

        void addProductCategory(List<ProductCategoryBean> data);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getBrand(int cateId);

        /**
         * This overload takes a numeric order value and a page number; the other overload takes
         * the brand id and order as strings and has no page.
         */
        public abstract void getProduct(int cateId, int order, int pageNumber, String s);

        public abstract void getProduct(int cateId, String brandId, String order, String searchStr);

        public abstract void getProductCategory();
    }

}
