/*
 * Fetches the child areas of a parent area from the shipping-address repository and passes them to
 * the view. The constructor binds presenter and view to each other, and each callback reports to
 * that same view.
 */
package com.belvitia.xinhai.user.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.AreaBean;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.user.fragment.contract.AreaSelectContract;

import java.util.List;

public class AreaSelectPresenter extends AreaSelectContract.Presenter {

    private AreaSelectContract.View mView;

    public AreaSelectPresenter(AreaSelectContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getAreaChild(String parentID) {
        ShippingAddressRepository.getAreaInfo(parentID, new LoadCallback<AreaBean>() {
            @Override
            public void onLoaded(List<AreaBean> result) {
                // A null or empty list becomes the empty-data message, so in this presenter
                // showAreaChild only receives at least one area.
                if (result != null && !result.isEmpty()) {
                    mView.showAreaChild(result);
                } else {
                    mView.showMessage(DataBean.DataEmptyDataBean());
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
