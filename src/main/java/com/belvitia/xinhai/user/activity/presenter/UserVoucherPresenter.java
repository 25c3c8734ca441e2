/*
 * Presenter for the user's vouchers. It fetches a voucher count summary and paged lists of unused
 * and expired vouchers from UserCenterRepository, and pushes each result to its view. start
 * triggers only the count request, so the view must request each list page through
 * getVoucherUnused or getVoucherExpired. Each failure is reported through showMessage with the
 * failure DataBean.
 */
package com.belvitia.xinhai.user.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;
import com.belvitia.xinhai.data.source.zhuego.UserCenterRepository;
import com.belvitia.xinhai.user.activity.contract.UserVoucherContract;

import java.util.HashMap;
import java.util.List;

public class UserVoucherPresenter extends UserVoucherContract.Presenter {
    private UserVoucherContract.View view;

    public UserVoucherPresenter(UserVoucherContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getVoucherNumber();
    }

    @Override
    public void getVoucherNumber() {
        UserCenterRepository.getUserVoucherNumber(new LoadCallback<HashMap>() {
            @Override
            public void onLoaded(List<HashMap> list) {
                // When ArrayUtils.isEmpty reports the list empty, nothing is shown and no message
                // is raised. Otherwise only the first HashMap is passed on, and any further
                // entries are ignored.
                if (!ArrayUtils.isEmpty(list)) {
                    view.showVoucherNumber(list.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getVoucherUnused(int pageNumber) {
        UserCenterRepository.getUserVoucherUnused(pageNumber, new LoadCallback<VoucherBean>() {
            @Override
            public void onLoaded(List<VoucherBean> list) {
                // The page is passed on without an emptiness check, so the view also receives
                // empty pages.
                view.showVoucherUnused(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }

    @Override
    public void getVoucherExpired(int pageNumber) {
        UserCenterRepository.getUserVoucherExpired(pageNumber, new LoadCallback<VoucherBean>() {
            @Override
            public void onLoaded(List<VoucherBean> list) {
                view.showVoucherExpired(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }
}
