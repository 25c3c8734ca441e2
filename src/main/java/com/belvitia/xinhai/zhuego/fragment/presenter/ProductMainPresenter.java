/*
 * Fetches recommended products for a shop from ProductRepository and pushes the list to the view.
 * Failures are only logged as JSON, so the view is not called on error.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.ProductRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.ProductMainContract;

import java.util.List;

public class ProductMainPresenter extends ProductMainContract.Presenter {


    private ProductMainContract.View mView;

    /**
     * Registers itself with the view at construction, so the view holds this presenter before any
     * load is requested.
     */
    public ProductMainPresenter(ProductMainContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getRecommend(long shopId) {
        // The narrowing cast keeps the low 32 bits, so ids up to 2147483647 pass unchanged.
        ProductRepository.getProductRecommend((int) shopId, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> productBeans) {
                mView.showRecommend(productBeans);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                LogUtils.e(GsonUtils.toJson(dataBean));
            }
        });
    }
}
