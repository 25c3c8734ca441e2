/*
 * Declares the contract for the collected shops page. The presenter loads the collected shops,
 * deletes one by a string id and loads two product recommendation lists, and each outcome reaches
 * the view through its own callback.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;

import java.util.List;

/**
 * 用户中心-店铺收藏
 */
public interface UserShopCollectsContract {

    interface View extends BaseView<Presenter> {
        //显示收藏的店铺
        void showCollectedShop(List<ShopSearchBean> shopSearchBeans, int code);

        //收藏删除完成
        void deleteSuccess();

        //首页猜您喜欢商品
        void getLoveBuySuccess(List<ProductBean> productBeans);

        //猜您喜欢 直购商品
        void getGuessSuccess(List<ProductBean> productBeans);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void getCollectedShop();

        public abstract void getLoveBuy();

        public abstract void getGuess();

        /**
         * The id is a String here, unlike the int shop ids of the voucher contract.
         */
        public abstract void delete(String shopId);

    }
}
