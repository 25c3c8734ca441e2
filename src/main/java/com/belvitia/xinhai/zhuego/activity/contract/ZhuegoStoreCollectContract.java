/*
 * Pairs the store collection view, which receives a shop list through showSuccess, with a
 * presenter whose one request deletes an entry by string id.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;

import java.util.List;

public interface ZhuegoStoreCollectContract {

    interface View extends BaseView<Presenter> {
        void showSuccess(List<ShopSearchBean> data);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void delete(String id);
    }
}
