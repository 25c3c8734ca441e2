/*
 * Backs the settings screen. start fires three independent requests: setting details, update check
 * and user info. Each callback shows the first element of its list, and an empty list shows
 * nothing. loginOut reports failure as text through showErrorMsg instead of showMessage.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.other.UpdateBean;
import com.belvitia.xinhai.data.bean.user.SettingManagerBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.OtherRepository;
import com.belvitia.xinhai.data.source.zhuego.ShippingAddressRepository;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.data.source.zhuego.UserLoginRepository;
import com.belvitia.xinhai.user.activity.contract.SettingManagerContract;

import java.util.List;

public class SettingManagerPresenter extends SettingManagerContract.Presenter {
    private SettingManagerContract.View mView;

    public SettingManagerPresenter(SettingManagerContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The three requests do not depend on each other, and each callback fills a separate part
        // of the view.
        getUserDetailInfo();
        getUpdated();
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        // Only onLoaded is overridden here, so a failed request gets LoadCallback's default
        // handling and the view is not called.
        UserCenterRepository.getUserInfo(new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                // Only the first user is shown; a null or empty list leaves the view unchanged.
                if (!ArrayUtils.isEmpty(list)) {
                    mView.showUserInfo(list.get(0));
                }
            }
        });
    }

    @Override
    public void getUserDetailInfo() {
        ShippingAddressRepository.getSettingDetailInfo(new LoadCallback<SettingManagerBean>() {
            @Override
            public void onLoaded(List<SettingManagerBean> list) {
                if (!ArrayUtils.isEmpty(list)) {
                    mView.showSetting(list.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void getUpdated() {
        // Like getUserInfo, this has no failure override, so a failed update check is invisible to
        // the view.
        OtherRepository.checkUpdate(new LoadCallback<UpdateBean>() {
            @Override
            public void onLoaded(List<UpdateBean> list) {
                if (!ArrayUtils.isEmpty(list)) {
                    mView.showUpdated(list.get(0));
                }
            }
        });
    }

    @Override
    public void loginOut() {
        UserLoginRepository.loginOut(new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.loginOutSuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                // Passes only getMsg() of the failure bean, so any other fields in it are dropped.
                mView.showErrorMsg(bean.getMsg());
            }
        });
    }
}
