/*
 * Backs the withdrawal screen. It loads the bound bank card to show where funds go and submits a
 * withdrawal amount, reporting results to the view held since construction.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.pay.BankInfoBean;
import com.belvitia.xinhai.data.source.pay.PayCenterRepository;
import com.belvitia.xinhai.pay.activity.contract.WithdrawContract;

import java.util.List;

public class WithdrawPresenter extends WithdrawContract.Presenter {
    private WithdrawContract.View mView;

    public WithdrawPresenter(WithdrawContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getBankInfo() {
        PayCenterRepository.getBankInfo(new LoadCallback<BankInfoBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                mView.getInfoError();
            }

            @Override
            public void onLoaded(List<BankInfoBean> dataList) {
                // Only the first bank record is used; an empty list is treated the same as a
                // failed load.
                if (ArrayUtils.isEmpty(dataList)) {
                    mView.getInfoError();
                } else {
                    mView.showBankInfo(dataList.get(0));
                }
            }
        });
    }

    @Override
    public void withdraw(String amount) {
        // amount is sent as given, with no parsing here; any loaded reply, whatever the list
        // holds, is reported as withdrawSuccess.
        PayCenterRepository.withdraw(amount, new LoadCallback() {
            @Override
            public void onNotAvailable(DataBean data) {
                mView.showMessage(data);
            }

            @Override
            public void onLoaded(List dataList) {
                mView.withdrawSuccess();
            }
        });
    }
}
