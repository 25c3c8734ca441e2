/*
 * Pairs a single request with its single result: the presenter's getRecommend takes a shop id, and
 * the view's showRecommend receives the recommended product list.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

import java.util.List;

public interface ProductMainContract {

    interface View extends BaseView<Presenter> {
        void showRecommend(List<ProductBean> recommend);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getRecommend(long shopId);
    }
}
