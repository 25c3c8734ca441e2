/*
 * Drives the product search screen. start fires two recommendation loads: love-buy from
 * ZhuegoIndexRepository and guess from SearchHistoryRepository. getProductResult runs a paged,
 * filtered search through ZhuegoSearchRepository. Search results reach the view with a status
 * code, and the two recommendation lists arrive through their own callbacks.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.ProductSort;
import com.belvitia.xinhai.data.source.zhuego.SearchHistoryRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoIndexRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.SearchProductContract;

import java.util.List;

public class SearchProductPresenter extends SearchProductContract.Presenter {

    private SearchProductContract.View mView;

    public SearchProductPresenter(SearchProductContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Both requests are issued one after the other, with no dependency between them.
     */
    @Override
    public void start() {
        getLoveBuy();
        getGuess();
    }


    @Override
    public void getProductResult(int categoryId, String tag, int brand, int page, ProductSort productSort) {
        // The repository takes the arguments in a different order (page, tag, categoryId, brand,
        // productSort) from the one this method receives them in.
        ZhuegoSearchRepository.searchProduct(page, tag, categoryId, brand, productSort, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> productBeans) {
                mView.showProductResult(productBeans, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                LogUtils.d(GsonUtils.toJson(dataBean));
                // A null list with the failure code marks a failed search, so the view must check
                // the code before reading the list.
                mView.showProductResult(null, dataBean.getCode());
            }
        });
    }


    @Override
    public void getLoveBuy() {
        // Only onLoaded is overridden, so on failure this presenter makes no view call.
        ZhuegoIndexRepository.getZhuegoMainLoveBuy(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> productBeans) {
                mView.getLoveBuySuccess(productBeans);
            }
        });

    }

    @Override
    public void getGuess() {
        SearchHistoryRepository.getHistoryProduct(getContext(mView), new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> productBeans) {
                mView.getGuessSuccess(productBeans);
            }
        });
    }
}
