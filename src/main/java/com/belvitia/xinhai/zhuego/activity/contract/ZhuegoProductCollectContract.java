/*
 * Pairs the product collection view, which receives a product list through showSuccess, with a
 * presenter whose one request deletes an entry by string id.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

import java.util.List;

public interface ZhuegoProductCollectContract {

    interface View extends BaseView<Presenter> {

        void showSuccess(List<ProductBean> data);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void delete(String id);
    }

}
