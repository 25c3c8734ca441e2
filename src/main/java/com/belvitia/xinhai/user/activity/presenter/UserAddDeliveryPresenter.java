/*
 * Backs the add/edit address screen through ShippingAddressRepository. addDelivery and
 * updateDelivery report only success or failure. getDeliveryInfo loads one address by id and turns
 * an empty result into the standard empty-data message.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.user.activity.contract.UserAddDeliveryContract;

import java.util.List;

public class UserAddDeliveryPresenter extends UserAddDeliveryContract.Presenter {
    /**
     * Package-private field, unlike the private view field in the sibling presenters.
     */
    UserAddDeliveryContract.View mView;

    public UserAddDeliveryPresenter(UserAddDeliveryContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void addDelivery(DeliveryBean bean) {
        ShippingAddressRepository.addDelivery(bean, new LoadCallback<DeliveryBean>() {
            @Override
            public void onLoaded(List<DeliveryBean> list) {
                // The view always receives null here, whatever the repository returned in the
                // list.
                mView.addDeliverySuccess(null);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void getDeliveryInfo(String addr_id) {
        // Integer.valueOf parses the id: for example "12" becomes 12, while a non-numeric or null
        // string throws before any request is made.
        ShippingAddressRepository.getDeliveryInfo(Integer.valueOf(addr_id), new LoadCallback<DeliveryBean>() {
            @Override
            public void onLoaded(List<DeliveryBean> list) {
                // An empty result becomes the empty-data message instead of a showDeliveryInfo
                // call with no address.
                if (ArrayUtils.isEmpty(list)) {
                    mView.showMessage(DataBean.DataEmptyDataBean());
                } else {
                    // Only the first address in the list is shown.
                    mView.showDeliveryInfo(list.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void updateDelivery(DeliveryBean bean) {
        ShippingAddressRepository.updateDelivery(bean, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.updateDeliverySuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }
}
