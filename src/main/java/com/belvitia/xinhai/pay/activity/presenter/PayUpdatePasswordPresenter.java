/*
 * Sends the old and new payment passwords to the settings repository and reports the outcome to
 * the view, passing failures through unchanged as a DataBean.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.source.zhuego.SettingRepository;
import com.belvitia.xinhai.pay.activity.contract.PayUpdatePasswordContract;

import java.util.List;

public class PayUpdatePasswordPresenter extends PayUpdatePasswordContract.Presenter {
    private PayUpdatePasswordContract.View mView;

    public PayUpdatePasswordPresenter(PayUpdatePasswordContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword) {
        SettingRepository.updatePayPassword(oldPassword, newPassword, new LoadCallback() {
            @Override
            public void onNotAvailable(DataBean data) {
                mView.showMessage(data);
            }

            // Success depends only on this callback firing; the returned list is never inspected.
            @Override
            public void onLoaded(List dataList) {
                mView.updateSuccess();
            }
        });
    }
}
