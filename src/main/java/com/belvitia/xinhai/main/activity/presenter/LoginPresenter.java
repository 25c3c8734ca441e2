/*
 * Forwards each login request to UserLoginRepository and routes the asynchronous callback back to
 * the view held since construction. Successful loads pass the whole user list to loginResult.
 * Failures go to loginResult for password and phone logins, but to showMessage for WeChat and QQ
 * logins. A failed code request passes only its message text to getCodeError.
 */
package com.belvitia.xinhai.main.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.UserLoginRepository;
import com.belvitia.xinhai.main.activity.contract.LoginContract;

import java.util.List;

public class LoginPresenter extends LoginContract.Presenter {

    private LoginContract.View view;

    /**
     * Registers itself on the view, so the view can call back into this presenter as soon as
     * construction ends.
     */
    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loginPwd(String account, String password) {
        UserLoginRepository.pwdLogin(account, password, new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                // The list is passed on unchecked, so an empty list reaches the view as it is.
                view.loginResult(list);
            }

            @Override
            public void onNotAvailable(DataBean userBeanDataBean) {
                view.loginResult(userBeanDataBean);
            }
        });
    }

    @Override
    public void loginPhone(String account, String phoneStr) {
        UserLoginRepository.phoneLogin(account, phoneStr, new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                view.loginResult(list);
            }

            @Override
            public void onNotAvailable(DataBean userBeanDataBean) {
                view.loginResult(userBeanDataBean);
            }
        });
    }

    @Override
    public void loginWX(String wxCode) {
        UserLoginRepository.wxLogin(wxCode, new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                view.loginResult(list);
            }

            @Override
            public void onNotAvailable(DataBean userBeanDataBean) {
                // Unlike the password and phone paths, a third-party login failure is shown as a
                // general message rather than through loginResult.
                view.showMessage(userBeanDataBean);
            }
        });
    }

    @Override
    public void loginQQ(String openId, String accessToken) {
        UserLoginRepository.qqLogin(openId, accessToken, new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                view.loginResult(list);
            }

            @Override
            public void onNotAvailable(DataBean userBeanDataBean) {
                view.showMessage(userBeanDataBean);
            }
        });
    }

    @Override
    public void getCode(String phone) {
        UserLoginRepository.getLoginCode(phone, new LoadCallback() {
            // A successful code request updates nothing here; only failures reach the view.
            @Override
            public void onLoaded(List list) {

            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.getCodeError(dataBean.getMsg());
            }
        });
    }

    /**
     * Nothing runs on start; every action waits for an explicit call from the view.
     */
    @Override
    public void start() {

    }

}
