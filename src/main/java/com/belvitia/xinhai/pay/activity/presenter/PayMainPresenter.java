/*
 * Fetches the account summary and hands the first record to the view; failures go to showMessage
 * with the repository's DataBean.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.pay.AccountInfo;
import com.belvitia.xinhai.data.source.pay.PayCenterRepository;
import com.belvitia.xinhai.pay.activity.contract.PayMainContract;

import java.util.List;

public class PayMainPresenter extends PayMainContract.Presenter {
    private PayMainContract.View mView;

    public PayMainPresenter(PayMainContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void accountInfo() {
        PayCenterRepository.getAccountInfo(new LoadCallback<AccountInfo>() {
            @Override
            public void onNotAvailable(DataBean data) {
                mView.showMessage(data);
            }

            @Override
            public void onLoaded(List<AccountInfo> dataList) {
                // An empty result is ignored: the view is neither updated nor told of an error, so
                // it keeps whatever it showed before.
                if (!ArrayUtils.isEmpty(dataList)) {
                    mView.showAccountInfo(dataList.get(0));
                }
            }
        });
    }
}
