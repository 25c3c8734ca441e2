/*
 * Sends registration-code and registration requests to UserLoginRepository and reports back to the
 * view. A registration that loads at least one user passes the first one to registerSuccess. An
 * empty or null list, and any failure, are shown as messages instead.
 */
package com.belvitia.xinhai.main.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.UserLoginRepository;
import com.belvitia.xinhai.main.activity.contract.RegisterContract;

import java.util.List;

/**
 * 注册
 */
public class RegisterPresenter extends RegisterContract.Presenter {

    private RegisterContract.View mView;

    /**
     * Binds itself to the view during construction, like the other presenters.
     */
    public RegisterPresenter(RegisterContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void getRegisterCode(String phone) {
        UserLoginRepository.getRegisterCode(phone, new LoadCallback() {
            // A sent code needs no view update; only a failure is reported.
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
    public void register(String phone, String code) {
        UserLoginRepository.register(phone, code, new LoadCallback<UserBean>() {
            @Override
            public void onLoaded(List<UserBean> list) {
                if (list != null && !list.isEmpty()) {
                    mView.registerSuccess(list.get(0));
                } else {
                    // A successful call that returns no user is treated as an empty-data error
                    // rather than as success.
                    mView.showMessage(DataBean.DataEmptyDataBean());
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }
        });
    }

    @Override
    public void start() {

    }

}
