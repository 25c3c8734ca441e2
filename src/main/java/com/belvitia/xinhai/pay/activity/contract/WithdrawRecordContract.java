package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.WithdrawRecordBean;

import java.util.List;

/**
 * Paged contract for withdrawal records: a page number goes in, and a list plus an int backStatus
 * come out. WithdrawRecordActivity passes both the list size and backStatus to
 * RefreshLoadDefaultListener.loadRefreshFinish.
 */
public interface WithdrawRecordContract {

    interface View extends BaseView<Presenter> {
        void showWithdrawRecord(List<WithdrawRecordBean> list, int backStatus);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getWithdrawRecord(int page);
    }
}
