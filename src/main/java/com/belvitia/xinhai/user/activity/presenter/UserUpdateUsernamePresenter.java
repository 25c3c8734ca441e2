/*
 * Presenter that sends a new name through ShippingAddressRepository.updateUserNickname and reports
 * back to its view: updateUsernameSuccess when onLoaded fires, or showMessage with the failure
 * DataBean. It registers itself with the view in the constructor, and start loads nothing.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.user.activity.contract.UserUpdateUsernameContract;

import java.util.List;

public class UserUpdateUsernamePresenter extends UserUpdateUsernameContract.Presenter {
    UserUpdateUsernameContract.View mView;

    public UserUpdateUsernamePresenter(UserUpdateUsernameContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateUsername(String username) {
        // The repository call updates the nickname, and the loaded list is never read, so success
        // is signalled only by onLoaded firing.
        ShippingAddressRepository.updateUserNickname(username, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.updateUsernameSuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
