/*
 * Loads one page of withdrawal history and reports both outcomes through showWithdrawRecord,
 * pairing a list with a status code.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.pay.WithdrawRecordBean;
import com.belvitia.xinhai.data.source.pay.PayCenterRepository;
import com.belvitia.xinhai.pay.activity.contract.WithdrawRecordContract;

import java.util.List;

public class WithdrawRecordPresenter extends WithdrawRecordContract.Presenter {

    WithdrawRecordContract.View mView;

    public WithdrawRecordPresenter(WithdrawRecordContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getWithdrawRecord(int page) {
        PayCenterRepository.withdrawList(page, new LoadCallback<WithdrawRecordBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                // Failure passes a null list with the repository's own code, so the view must
                // check the code before reading the list; success passes CODE_SUCCESS with the
                // list as loaded.
                mView.showWithdrawRecord(null, data.getCode());
            }

            @Override
            public void onLoaded(List<WithdrawRecordBean> dataList) {
                mView.showWithdrawRecord(dataList, DataBean.CODE_SUCCESS);
            }
        });
    }
}
