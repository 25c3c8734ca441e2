/*
 * Loads and binds the user's bank card details for one view and relays each repository result to
 * it. A missing or empty bank record is signalled through getInfoError, while a failed bind passes
 * the server's DataBean to showMessage.
 */
package com.belvitia.xinhai.pay.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.pay.BankInfoBean;
import com.belvitia.xinhai.data.source.pay.PayCenterRepository;
import com.belvitia.xinhai.pay.activity.contract.PayCardContract;

import java.util.List;

public class PayCardPresenter extends PayCardContract.Presenter {
    private PayCardContract.View mView;

    public PayCardPresenter(PayCardContract.View view) {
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
                // Only the first bank record is shown; an empty list counts as an error, the same
                // as onNotAvailable.
                if (ArrayUtils.isEmpty(dataList)) {
                    mView.getInfoError();
                } else {
                    mView.showBankInfo(dataList.get(0));
                }
            }
        });
    }

    @Override
    public void bindBankInfo(BankInfoBean data) {
        PayCenterRepository.bindBankInfo(data, new LoadCallback() {
            @Override
            public void onNotAvailable(DataBean data) {
                mView.showMessage(data);
            }

            // Any loaded result, even an empty list, counts as a successful bind; the list is
            // never read.
            @Override
            public void onLoaded(List dataList) {
                mView.bindBankInfoSuccess();
            }
        });
    }
}
