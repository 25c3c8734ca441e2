/*
 * Drives the shop search screen. start loads the love-buy and guess recommendations, getSearchShop
 * queries shops by tag through ZhuegoSearchRepository, and delete removes an entry by id through
 * the same repository. Search results reach the view with a status code. A failed delete is shown
 * with showMessage, while a successful one shows a toast.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;
import com.belvitia.xinhai.data.source.zhuego.SearchHistoryRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoIndexRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.SearchShopContract;

import java.util.List;

public class SearchShopPresenter extends SearchShopContract.Presenter {
    private SearchShopContract.View mView;

    public SearchShopPresenter(SearchShopContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Cached instance for getOutPresenter, created on the first request and returned on every
     * later one.
     */
    private SearchShopPresenter outPresenter;

    /**
     * The returned instance comes from the String constructor, which takes no view and does not
     * call setPresenter.
     */
    public SearchShopPresenter getOutPresenter() {
        if (outPresenter == null) {
            outPresenter = new SearchShopPresenter("out");
        }
        return outPresenter;
    }

    /**
     * The argument is not read; this constructor differs from the view constructor only by its
     * signature.
     */
    public SearchShopPresenter(String out) {

    }

    @Override
    public void start() {
        getLoveBuy();
        getGuess();
    }


    @Override
    public void getLoveBuy() {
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

    @Override
    public void getSearchShop(String tag, int page) {
        ZhuegoSearchRepository.searchShop(tag, page, new LoadCallback<ShopSearchBean>() {
            @Override
            public void onLoaded(List<ShopSearchBean> shopSearchBeans) {
                mView.showSearchShop(shopSearchBeans, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // On failure the view gets a null list with the failure code, the same as on the
                // product search screen.
                mView.showSearchShop(null, dataBean.getCode());
            }
        });
    }

    @Override
    public void delete(String cartId) {
        // cartId goes to deleteLists unchanged; on success the returned list is not read, and only
        // the toast appears.
        ZhuegoSearchRepository.deleteLists(cartId, new LoadCallback<ShopSearchBean>() {
            @Override
            public void onLoaded(List<ShopSearchBean> shopSearchBeans) {
                UIUtils.showToast("操作成功");
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
