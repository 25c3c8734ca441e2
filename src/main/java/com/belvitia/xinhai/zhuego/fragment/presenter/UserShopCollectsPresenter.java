/*
 * Backs the user's collected-shops screen: it loads the love-buy and guess product lists plus the
 * collected shops, and deletes collected entries. The constructor registers the presenter with its
 * view, and start issues the three loads back to back without chaining them. Collected-shop
 * results reach the view through one method, carrying either the list with CODE_SUCCESS or null
 * with the failure code. delete reports success through deleteSuccess, or passes the failure bean
 * to showMessage.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;
import com.belvitia.xinhai.data.source.zhuego.SearchHistoryRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoIndexRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.UserShopCollectsContract;

import java.util.List;

public class UserShopCollectsPresenter extends UserShopCollectsContract.Presenter {

    private UserShopCollectsContract.View mView;

    public UserShopCollectsPresenter(UserShopCollectsContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getLoveBuy();
        getGuess();
        getCollectedShop();
    }

    @Override
    public void getLoveBuy() {
        ZhuegoIndexRepository.getZhuegoMainLoveBuy(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> list) {
                mView.getLoveBuySuccess(list);
            }

        });
    }

    @Override
    public void getGuess() {
        // The guess list comes from the search-history repository using the view's context. Only
        // onLoaded is overridden, so failures go to LoadCallback's own handling.
        SearchHistoryRepository.getHistoryProduct(getContext(mView), new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.getGuessSuccess(beanList);
            }

        });
    }

    @Override
    public void getCollectedShop() {
        ZhuegoSearchRepository.collectedShop(new LoadCallback<ShopSearchBean>() {
            @Override
            public void onLoaded(List<ShopSearchBean> beanList) {
                mView.showCollectedShop(beanList, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                // A null list paired with the bean's code marks a failed load, so the view must
                // check the code before touching the list.
                mView.showCollectedShop(null,bean.getCode());
            }
        });
    }

    @Override
    public void delete(String goods) {
        // The goods string goes to the repository unchanged, and the returned list is ignored.
        // This method does not call getCollectedShop afterwards, so reloading the shown shops
        // after deleteSuccess is left to the view.
        ZhuegoSearchRepository.deleteLists(goods, new LoadCallback<ShopSearchBean>() {
            @Override
            public void onLoaded(List<ShopSearchBean> beanList) {
                mView.deleteSuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }
}
