/*
 * Drives the order confirmation screen by forwarding each request to the address or order
 * repository and turning the callbacks into view calls. start() loads the default address, and an
 * empty result or failure code 0 asks the view to add one. Confirmation data for listed products
 * or a seckill item goes to showConfirmOrder. Creating an order from the cart yields an order id
 * through getOrderSuccess; on failure code 238 it shows a message and then calls bindPhone.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderConfirmBean;
import com.belvitia.xinhai.data.source.zhuego.OrderRepository;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ConfirmOrderContract;

import java.util.HashMap;
import java.util.List;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {


    private ConfirmOrderContract.View mView;


    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        mView = view;
        // Registering here means the view holds its presenter as soon as construction returns,
        // before start() runs.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

        // Only the default address loads on start; order data is fetched only when one of the
        // other methods is called.
        getDefaultDelivery();
    }

    @Override
    public void getDefaultDelivery() {
        ShippingAddressRepository.getDefaultDelivery(new LoadCallback<DeliveryBean>() {
            @Override
            public void onLoaded(List<DeliveryBean> deliveryBeen) {
                // An empty list means there is no default address, so the view is asked to add
                // one; otherwise only the first entry is shown.
                if (ArrayUtils.isEmpty(deliveryBeen)) {
                    mView.addDelivery();
                    return;
                }
                mView.showDelivery(deliveryBeen.get(0));
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // A failure carrying code 0 is handled like an empty result and prompts for a new
                // address; any other code is shown as a message.
                if (dataBean.getCode() == 0) {
                    mView.addDelivery();
                    return;
                }
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getDelivery(String id) {
        // id must parse as a decimal int, or Integer.valueOf throws NumberFormatException before
        // any request is made.
        ShippingAddressRepository.getDeliveryInfo(Integer.valueOf(id), new LoadCallback<DeliveryBean>() {
            @Override
            public void onLoaded(List<DeliveryBean> deliveryBeen) {
                // Unlike getDefaultDelivery, an empty result here becomes an empty-data message,
                // not a prompt to add an address.
                if (ArrayUtils.isEmpty(deliveryBeen)) {
                    mView.showMessage(DataBean.DataEmptyDataBean());
                    return;
                }
                mView.showDelivery(deliveryBeen.get(0));
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getConfirmOrder(List<Integer> pros, String jsonStr) {
        // String.valueOf leaves a non-null jsonStr unchanged and turns null into the text "null".
        OrderRepository.confirmOrder(pros, String.valueOf(jsonStr), new LoadCallback<OrderConfirmBean>() {
            @Override
            public void onLoaded(List<OrderConfirmBean> orderConfirmBean) {
                mView.showConfirmOrder(orderConfirmBean);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void seckillOrder(int id, int number, String jsonStr) {
        OrderRepository.seckillOrder(id, number, jsonStr, new LoadCallback<OrderConfirmBean>() {
            @Override
            public void onLoaded(List<OrderConfirmBean> orderBeans) {
                mView.showConfirmOrder(orderBeans);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getOrderByShopCar(JsonObject jsonObject) {
        // The response is read as raw maps, and only the first map's orderid entry is used.
        OrderRepository.getOrderByShopCar(jsonObject, new LoadCallback<HashMap>() {
            @Override
            public void onLoaded(List<HashMap> data) {
                if (ArrayUtils.isEmpty(data)) {
                    mView.showMessage(DataBean.DataEmptyDataBean("获取订单为空 , 请重试"));
                    return;
                }

                // The order id can arrive as a String or a number, so both types are handled;
                // any other type or a missing key is shown as an empty-order message.
                Object o = data.get(0).get("orderid");
                if (o instanceof String) {
                    String orderId = (String) o;
                    if (TextUtils.isEmpty(orderId)) {
                        mView.showMessage(DataBean.DataEmptyDataBean("获取订单为空 , 请重试"));
                    } else {
                        mView.getOrderSuccess(orderId);
                    }
                } else if (o instanceof Number) {
                    // String.valueOf of a number is never empty, so this branch always reports
                    // success.
                    String orderId = String.valueOf(((Number) o).longValue());
                    if (TextUtils.isEmpty(orderId)) {
                        mView.showMessage(DataBean.DataEmptyDataBean("获取订单为空 , 请重试"));
                    } else {
                        mView.getOrderSuccess(orderId);
                    }

                } else {
                    mView.showMessage(DataBean.DataEmptyDataBean("获取订单为空 , 请重试"));
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // The message is shown first in every case; for code 238, bindPhone follows it
                // rather than replacing it.
                mView.showMessage(dataBean);
                // 未绑定手机
                if (dataBean.getCode() == 238)
                    mView.bindPhone();

            }
        });
    }
}
