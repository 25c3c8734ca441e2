/*
 * Sends a password change through SettingRepository. Failure goes to the view as a DataBean, and
 * success goes to updateSuccess.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.source.zhuego.SettingRepository;
import com.belvitia.xinhai.user.activity.contract.UpdatePasswordContract;

import java.util.List;

public class UpdatePasswordPresenter extends UpdatePasswordContract.Presenter {
    private UpdatePasswordContract.View mView;

    public UpdatePasswordPresenter(UpdatePasswordContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void updatePassword(String newPassword, String captcha) {
        SettingRepository.updatePassword(newPassword, captcha, new LoadCallback() {
            @Override
            public void onNotAvailable(DataBean bean) {
                mView.showMessage(bean);
            }

            @Override
            public void onLoaded(List list) {
                mView.updateSuccess();
            }
        });
    }
}
