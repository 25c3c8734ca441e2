/*
 * Presenter for a phone verification screen. It requests a code for a mobile number, submits the
 * number with that code for verification, and loads the user's profile so the view can store it.
 * Each request goes to a different repository and reports back to the view set in the constructor.
 * Failures of the code request and of verification go to showMessage, while a failed profile load
 * calls getUserInfoFail instead.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.SettingRepository;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.data.source.zhuego.UserLoginRepository;
import com.belvitia.xinhai.user.activity.contract.VerifyPhoneContract;

import java.util.List;

public class VerifyPhonePresenter extends VerifyPhoneContract.Presenter {

    private VerifyPhoneContract.View mView;

    public VerifyPhonePresenter(VerifyPhoneContract.View view) {
        this.mView = view;
        mView.setPresenter(VerifyPhonePresenter.this);
    }

    @Override
    public void getCode(String mobile) {
        // Success is silent because onLoaded does nothing, so the view hears about this request
        // only when it fails.
        UserLoginRepository.getCode(mobile, new LoadCallback() {
            @Override
            public void onLoaded(List list) {

            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getUserInfo() {
        UserCenterRepository.getUserInfo(new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                // Only the first UserBean is saved. An empty result calls neither saveUserInfo nor
                // getUserInfoFail.
                if(!ArrayUtils.isEmpty(list)){
                    mView.saveUserInfo(list.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.getUserInfoFail();
            }
        });
    }

    @Override
    public void verifyPhone(String mobile, String code) {
        SettingRepository.verifyPhone(mobile, code, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.verifySuccess();
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }
}
