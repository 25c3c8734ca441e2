/*
 * Drives the shopping cart screen: loading the cart with an optional filter, changing one item's
 * quantity, and deleting items, each through a static ShopCarRepository call with a LoadCallback.
 * A failed load shows the message and then passes null to showData, so the view must accept a null
 * list. A quantity change stores the product with setTarget before the request and reads it back
 * with getTarget in the callback. The view then gets that product together with the total price
 * from the server's reply.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuego.ShopCarBean;
import com.belvitia.xinhai.data.source.zhuego.ShopCarRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ShopCarContract;

import java.util.HashMap;
import java.util.List;

/** 购物车Presenter<br>
 *  ShopCarPresenter
 */

public class ShopCarPresenter extends ShopCarContract.Presenter {

    ShopCarContract.View mView;

    public ShopCarPresenter(ShopCarContract.View view){
        mView=view;
        mView.setPresenter(this);
    }

    /**
     * 依据用户获取全部购物车数据
     */
    @Override
    public void getData() {
        // Delegates with a null filter; the repository receives null, not an empty string.
        getData(null);
    }

    /**
     * 依据筛选条件依据用户获取购物车数据
     * @param filter 筛选条件
     */
    @Override
    public void getData(String filter) {
        ShopCarRepository.getData(filter, new LoadCallback<ShopCarBean>() {
            @Override
            public void onLoaded(List<ShopCarBean> list) {
                mView.showData(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
                // The view receives null right after the message, so showData must handle null.
                mView.showData(null);
            }
        });
    }

    /**
     * 更改购物车任意商品数量
     * @param product 商品
     * @param addNum 为正则增加数量 为负则减少数量
     */
    @Override
    public void updateCart(final ShopCarBean.Product product, final int addNum) {
        // getTarget in the callback returns whatever was stored last, so addSubResult gets the
        // product from the most recent updateCart call.
        setTarget(product);
        // Sends the new absolute quantity, not the change: with num 3 and addNum -1 the server is
        // asked for 2. The local product's num is not modified here.
        ShopCarRepository.update(product.getId(), product.getNum()+addNum, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                // An empty reply is reported as empty data, and addSubResult is not called.
                if (ArrayUtils.isEmpty(list)){
                    mView.showMessage(DataBean.DataEmptyDataBean());
                    return;
                }
                //返回结果中的总价
                HashMap map0= (HashMap) list.get(0);
                // The first row must be a HashMap holding a Double under "sumprice". Another type
                // throws ClassCastException, and a missing key throws NullPointerException on
                // unboxing.
                double sumPrice= (Double) map0.get("sumprice");
                mView.addSubResult((ShopCarBean.Product) getTarget(), StringUtils.double2float(sumPrice));
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    /**
     * 购物车删除商品操作
     */
    @Override
    public void deleteProduct(List<Integer> deleteIds) {
        // The id list is sent as given; the reply is ignored and the view only gets a completion
        // signal.
        ShopCarRepository.deleteProduct(deleteIds, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.deleteProductResult();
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
