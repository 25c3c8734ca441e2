package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.BankInfoBean;

/**
 * Contract used by WithdrawActivity. getBankInfo is answered by showBankInfo or getInfoError.
 * withdraw takes the amount as typed text and is answered by withdrawSuccess.
 */
public interface WithdrawContract {
    interface View extends BaseView<Presenter> {
        void showBankInfo(BankInfoBean bankInfo);
        void withdrawSuccess();

        void getInfoError();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getBankInfo();
        public abstract void withdraw(String amount);
    }
}
