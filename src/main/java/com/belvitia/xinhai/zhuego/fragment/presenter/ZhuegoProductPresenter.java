/*
 * Loads a shop's product pages for the shop product fragment. start does nothing, so no data
 * arrives until the view calls one of the three getProduct overloads. The overloads differ only in
 * the second argument: a sort string, a ProductSort value or an integer shop category, each
 * followed by a page number. All three forward results the same way. Success sends the list with
 * CODE_SUCCESS to showProduct. Failure first passes the bean to showMessage, then calls
 * showProduct with null and the failure code.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.ProductSort;
import com.belvitia.xinhai.data.source.zhuego.ShopRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.ZhuegoProductContract;

import java.util.List;

public class ZhuegoProductPresenter extends ZhuegoProductContract.Presenter {
    private ZhuegoProductContract.View mView;

    public ZhuegoProductPresenter(ZhuegoProductContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    /**
     * Left empty: nothing loads until a getProduct overload is called with a shop id and a page.
     */
    @Override
    public void start() {

    }

    @Override
    public void getProduct(String shopId, String sort, int page) {

        ShopRepository.getShopList(shopId, sort, page, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.showProduct(beanList, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                // The message is shown first, and then showProduct receives a null list. The view
                // must therefore read the code, not the list, to tell a failed page from a loaded
                // one.
                mView.showMessage(bean);
                mView.showProduct(null, bean.getCode());
            }
        });
    }

    @Override
    public void getProduct(String shopId, ProductSort sort, int page) {
        ShopRepository.getShopList(shopId, sort, page, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> list) {
                mView.showProduct(list, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
                mView.showProduct(null, bean.getCode());
            }
        });
    }

    @Override
    public void getProduct(String shopId, int shopCategory, int page) {
        // Java picks the overload at compile time from the argument's type. So getProduct(id, 3,
        // 1) reaches this shopCategory path, while a String or ProductSort second argument reaches
        // one of the two above.
        ShopRepository.getShopList(shopId, shopCategory, page, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> list) {
                mView.showProduct(list, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
                mView.showProduct(null, bean.getCode());
            }
        });
    }

}
