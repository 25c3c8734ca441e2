/*
 * Loads search filter data from ZhuegoSearchRepository: the category list and the brands of a
 * chosen category, each sent to the view's matching add method. The two loads fail differently: a
 * category failure is only logged, while a brand failure is shown to the user through showMessage.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.SearchConditionContract;

import java.util.List;

public class SearchConditionPresenter extends SearchConditionContract.Presenter {
    private SearchConditionContract.View mView;

    /**
     * Links both ways: the view gets this presenter, and the presenter keeps the view for every
     * callback.
     */
    public SearchConditionPresenter(SearchConditionContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getProductCategory() {
        ZhuegoSearchRepository.getProductCategory(new LoadCallback<ProductCategoryBean>() {
            @Override
            public void onLoaded(List<ProductCategoryBean> productCategoryBeans) {
                mView.addProductCategory(productCategoryBeans);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // The failing DataBean is serialised with GsonUtils for the log, and the view is
                // not told.
                LogUtils.e(GsonUtils.toJson(dataBean));
            }
        });
    }

    @Override
    public void getBrand(int category) {
        // The category is passed straight through, with no check on its value here.
        ZhuegoSearchRepository.getBrandByCategory(category, new LoadCallback<BrandBean>() {
            @Override
            public void onLoaded(List<BrandBean> brandBeans) {
                mView.addBrand(brandBeans);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
