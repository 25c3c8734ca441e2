/*
 * Loads one page of recharge history and always gives the view a list plus a status code, so the
 * view handles success and failure in one method.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.pay.RechargeRecordBean;
import com.belvitia.xinhai.data.source.pay.PayCenterRepository;
import com.belvitia.xinhai.pay.activity.contract.RechargeRecordContract;

import java.util.List;

public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {

    RechargeRecordContract.View mView;

    public RechargeRecordPresenter(RechargeRecordContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getRechargeRecord(int page) {
        PayCenterRepository.rechargeList(page, new LoadCallback<RechargeRecordBean>() {
            @Override
            public void onNotAvailable(DataBean data) {
                // On failure the list is null and the code comes from the repository's DataBean;
                // on success the code is CODE_SUCCESS and the list is passed even if empty.
                mView.showRechargeRecord(null, data.getCode());
            }

            @Override
            public void onLoaded(List<RechargeRecordBean> dataList) {
                mView.showRechargeRecord(dataList, DataBean.CODE_SUCCESS);
            }
        });
    }
}
