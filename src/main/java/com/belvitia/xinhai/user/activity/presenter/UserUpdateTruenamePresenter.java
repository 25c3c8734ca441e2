/*
 * Presenter that sends a new real name through ShippingAddressRepository.updateUserTruename and
 * tells its view the outcome: updateTruenameSuccess when onLoaded fires, or showMessage with the
 * failure DataBean. The constructor registers it on the view, and start loads nothing.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.user.activity.contract.UserUpdateTruenameContract;

import java.util.List;

public class UserUpdateTruenamePresenter extends UserUpdateTruenameContract.Presenter {

    UserUpdateTruenameContract.View mView;

    public UserUpdateTruenamePresenter(UserUpdateTruenameContract.View view){
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateTruename(String truname) {
        // The returned list is ignored, so the arrival of onLoaded alone counts as success.
        ShippingAddressRepository.updateUserTruename(truname, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.updateTruenameSuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
