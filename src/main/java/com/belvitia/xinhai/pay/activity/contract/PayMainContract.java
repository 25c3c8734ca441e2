package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.AccountInfo;

/**
 * Contract for the account summary. accountInfo is answered by showAccountInfo with an
 * AccountInfo, and no error callback is declared.
 */
public interface PayMainContract {

    interface View extends BaseView<Presenter> {
        void showAccountInfo(AccountInfo accountInfo);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void accountInfo();
    }
}
