/*
 * Contract for a bank card screen. The presenter loads the card info or binds a new BankInfoBean.
 * The view shows the info, confirms a binding, or reports a failed load.
 */
package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.BankInfoBean;

public interface PayCardContract {

    interface View extends BaseView<Presenter> {
        void showBankInfo(BankInfoBean bankInfo);
        void bindBankInfoSuccess();
        void getInfoError();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getBankInfo();
        public abstract void bindBankInfo(BankInfoBean info);
    }
}
