/*
 * Loads a shop's home page data from ShopRepository: the first advertising record and the index
 * product list, each forwarded to the view. A failure of either load is only logged as JSON.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopAdvertisingBean;
import com.belvitia.xinhai.data.source.zhuego.ShopRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.ShopIndexContract;

import java.util.List;

public class ShopIndexPresenter extends ShopIndexContract.Presenter {
    private ShopIndexContract.View mView;

    /**
     * Registration with the view happens here, before any load method can be called.
     */
    public ShopIndexPresenter(ShopIndexContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getShopAdvertising(String shopId) {
        // This repository call takes the callback first and the shop id last, unlike getShopIndex
        // below.
        ShopRepository.getShopAdvertising(new LoadCallback<ShopAdvertisingBean>() {
            @Override
            public void onLoaded(List<ShopAdvertisingBean> shopAdvertisingBeans) {
                // Only the first record is shown; for example, with three records only index 0
                // reaches the view, and with an empty list the view is not called at all.
                if (shopAdvertisingBeans.size() > 0) {
                    mView.showShopAdvertising(shopAdvertisingBeans.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                LogUtils.e(GsonUtils.toJson(dataBean));
            }
        }, shopId);
    }

    @Override
    public void getIndexProduct(String shopId) {
        // The product list is passed on as received, whether empty or not.
        ShopRepository.getShopIndex(shopId, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> productBeans) {
                mView.showIndexProduct(productBeans);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                LogUtils.e(GsonUtils.toJson(dataBean));
            }
        });
    }
}
