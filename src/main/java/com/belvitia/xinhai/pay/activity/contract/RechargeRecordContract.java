package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.RechargeRecordBean;

import java.util.List;

/**
 * Paged contract for recharge records: a page number goes in, and a list plus an int backStatus
 * come out, in the same shape as WithdrawRecordContract.
 */
public interface RechargeRecordContract {

    interface View extends BaseView<Presenter> {
        void showRechargeRecord(List<RechargeRecordBean> list, int backStatus);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getRechargeRecord(int page);
    }
}
