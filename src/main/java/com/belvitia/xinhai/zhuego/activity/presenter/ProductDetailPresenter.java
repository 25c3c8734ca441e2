/*
 * Connects the product detail view to three repository requests: loading one product by id, a
 * favourite request sent through ShopRepository.getAddProduct, and adding a quantity of a product
 * to the cart. Each method hands a LoadCallback to a static repository method. On success the
 * callback passes the result, or just a completion signal, to the view; on failure it passes the
 * DataBean to showMessage. The constructor registers the presenter with the view, and start is
 * empty, so nothing loads until the view calls these methods.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopCarBean;
import com.belvitia.xinhai.data.source.zhuego.ProductRepository;
import com.belvitia.xinhai.data.source.zhuego.ShopCarRepository;
import com.belvitia.xinhai.data.source.zhuego.ShopRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ProductDetailContract;

import java.util.List;
import java.util.Map;

/** 商品详情Presenter
 */
public class ProductDetailPresenter extends ProductDetailContract.Presenter {
    /**
     * Set once in the constructor and read by every callback below.
     */
    private ProductDetailContract.View mView;

    public ProductDetailPresenter(ProductDetailContract.View view){
        mView=view;
        mView.setPresenter(this);
    }
    /**
     * 获取商品详情
     * @param id 商品id
     */
    @Override
    public void getProduct(int id) {
        ProductRepository.getProductDetail(id, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> list) {
                // When ArrayUtils.isEmpty reports the list empty, the view is not updated and no
                // message is shown; otherwise only the first product is used and any others are
                // ignored.
                if (ArrayUtils.isEmpty(list))return;
                mView.setProduct(list.get(0));
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void isFavorite(int id) {
        ShopRepository.getAddProduct(id, new LoadCallback<Map>() {
            @Override
            public void onLoaded(List<Map> list) {
                // The returned list is ignored; the view only learns that the request succeeded.
                mView.isFavoriteResult();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    /**
     * 添加购物车
     * @param id 商品id
     * @param num 数量
     */
    @Override
    public void addShopCar(int id, int num) {
        ShopCarRepository.addProduct(id, num, new LoadCallback<ShopCarBean>() {
            @Override
            public void onLoaded(List<ShopCarBean> list) {
                // The cart rows returned are not passed on; the view receives only a completion
                // signal.
                mView.addShopCarResult();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    /**
     * Start
     */
    @Override
    public void start() {

    }
}
