/*
 * Drives the user main screen by loading order counts and the user profile from the user-center
 * repository and pushing them into the view that the constructor registers with. start loads only
 * the counts, while refresh first checks the network and then loads both.
 */
package com.belvitia.xinhai.user.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.SystemUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrdersCount;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.user.fragment.contract.UserMainContract;

import java.util.List;

public class UserMainPresenter extends UserMainContract.Presenter {

    UserMainContract.View mView;

    public UserMainPresenter(UserMainContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }


    @Override
    public void start() {
        // The profile is not loaded here; only refresh requests it.
        getCount();
    }

    @Override
    public void getCount() {
        UserCenterRepository.getOrdersCount(new LoadCallback<OrdersCount>() {
            @Override
            public void onLoaded(List<OrdersCount> result) {
                mView.showCount(result);
            }

            // A failed count load shows no message and leaves whatever counts are already on
            // screen.
            @Override
            public void onNotAvailable(DataBean dataBean) {
            }
        });
    }

    @Override
    public void getUserInfo() {
        UserCenterRepository.getUserInfo(new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> result) {
                // Only the first user record is used, and an empty result changes nothing on
                // screen.
                if (!ArrayUtils.isEmpty(result)) {
                    mView.updateUserInfo(result.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void refresh() {
        // When offline, neither request is sent and only the network-failure message is shown.
        if (SystemUtils.haveNetworkState()) {
            getCount();
            getUserInfo();
        } else {
            mView.showMessage(DataBean.NetworkFailedDataBean());
        }
    }
}
