/*
 * Backs the address list screen. start loads the list. deleteDelivery and selectDefault each send
 * one request by id and report only success or the failure bean. None of these reload the list
 * afterwards.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.user.activity.contract.UserDeliveryContract;

import java.util.List;

public class UserDeliveryPresenter extends UserDeliveryContract.Presenter {
    private UserDeliveryContract.View mView;

    public UserDeliveryPresenter(UserDeliveryContract.View view) {
        mView = view;
        // Registers this presenter on the view before start can be called.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getDelivery();
    }

    @Override
    public void getDelivery() {
        ShippingAddressRepository.getDeliveryList(new LoadCallback<DeliveryBean>() {
            @Override
            public void onLoaded(List<DeliveryBean> list) {
                // A null or empty list is reported as empty data, so showDelivery never receives
                // an empty list. For example, deleting the last address and reloading yields a
                // message, not an empty list.
                if (ArrayUtils.isEmpty(list)) {
                    mView.showMessage(DataBean.DataEmptyDataBean());
                } else {
                    mView.showDelivery(list);
                }
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void deleteDelivery(int addr_id) {
        // The id is passed as given, and success carries no data beyond the callback.
        ShippingAddressRepository.deleteDelivery(addr_id, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.deleteDeliverySuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void selectDefault(int addr_id) {
        // Success only notifies the view; the new default appears once the list is loaded again.
        ShippingAddressRepository.selectDefaultDelivery(addr_id, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.selectDefaultSuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }
}
