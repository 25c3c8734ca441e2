/*
 * Drives phone binding through UserLoginRepository. telIsBind checks the number first and, on
 * success, requests a code and tells the view to start code entry. bindingPhone then submits the
 * number and code. Each failure is passed to the view as a DataBean.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.source.zhuego.UserLoginRepository;
import com.belvitia.xinhai.user.activity.contract.PhoneBindingContract;

import java.util.List;

public class PhoneBindingPresenter extends PhoneBindingContract.Presenter {
    private PhoneBindingContract.View mView;

    /**
     * Registers itself on the view, so a presenter must be built before the view calls into it.
     */
    public PhoneBindingPresenter(PhoneBindingContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getCode(String phone) {
        UserLoginRepository.getBindingCode(phone, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                // Success passes null to showMessage, so the view's showMessage has to accept a
                // null bean.
                mView.showMessage(null);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void bindingPhone(String phone, String code) {
        UserLoginRepository.bindingPhone(phone, code, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                mView.bindingSuccess();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }

    @Override
    public void telIsBind(String t) {
        // Stores the number as the shared target that the callback reads back. A second call
        // before the first answer arrives overwrites it, and the code goes to the later number.
        setTarget(t);
        UserLoginRepository.telIsBind(t, new LoadCallback() {
            @Override
            public void onLoaded(List list) {
                // Requests the code only after the check succeeds, using the stored target rather
                // than the parameter.
                getCode(getTarget().toString());
                // Runs right after the code request is sent, without waiting for getCode's own
                // result.
                mView.startGetCode();
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }
        });
    }
}
