/*
 * Declares the contract for the collected products page, where no presenter method takes an
 * argument and each has a matching view callback. The collected list arrives together with a
 * status code. The love-buy and guess callbacks share their names and types with the search
 * screens' contracts.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

import java.util.List;

/**
 * 用户中心-我的收藏-商品收藏
 */
public interface UserProductCollectsContract {
    interface View extends BaseView<Presenter> {
        //显示收藏的商品
        void showCollectedProduct(List<ProductBean> products, int code);

        //首页猜您喜欢商品
        void getLoveBuySuccess(List<ProductBean> productBeans);

        //猜您喜欢 直购商品
        void getGuessSuccess(List<ProductBean> productBeans);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getCollectedProduct();

        public abstract void getLoveBuy();

        public abstract void getGuess();

    }
}
