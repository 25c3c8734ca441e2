/*
 * Loads the three lists behind the user's collected-products screen and hands each one to the
 * view. The constructor links presenter and view both ways. start then issues the love-buy, guess
 * and collected-product requests; none waits for another's result, so the view must fill each
 * section on its own. Only the collected-product request reports failure to the view, as a null
 * list paired with the failure code.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.SearchHistoryRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoIndexRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.UserProductCollectsContract;

import java.util.List;

public class UserProductCollectsPresenter extends UserProductCollectsContract.Presenter {

    private UserProductCollectsContract.View mView;

    /**
     * The view must be non-null. It is stored before setPresenter is called on it, so mView is
     * already set when any callback below reaches it.
     */
    public UserProductCollectsPresenter(UserProductCollectsContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getLoveBuy();
        getGuess();
        getCollectedProduct();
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
        // The guess section is fed from the search-history repository, which needs a context taken
        // from the view. Failures here and in getLoveBuy fall back to LoadCallback's own
        // onNotAvailable, since neither overrides it.
        SearchHistoryRepository.getHistoryProduct(getContext(mView), new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.getGuessSuccess(beanList);
            }

        });
    }

    @Override
    public void getCollectedProduct() {
        ZhuegoSearchRepository.collectedProduct(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                // One view method covers both outcomes: here the list comes with CODE_SUCCESS,
                // while on failure a null list comes with the bean's code.
                mView.showCollectedProduct(beanList, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showCollectedProduct(null,bean.getCode());
            }
        });
    }
}
