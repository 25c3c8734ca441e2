/*
 * Contract for a voucher screen. It has a count request plus separately paged lists of unused and
 * expired vouchers.
 */
package com.belvitia.xinhai.user.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;

import java.util.HashMap;
import java.util.List;

public interface UserVoucherContract {
    interface View extends BaseView<Presenter> {
        /**
         * The counts arrive as a raw, untyped HashMap, so the view must know which keys to read.
         */
        void showVoucherNumber(HashMap map);

        void showVoucherUnused(List<VoucherBean> list);

        void showVoucherExpired(List<VoucherBean> list);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getVoucherNumber();

        public abstract void getVoucherUnused(int page);

        public abstract void getVoucherExpired(int page);
    }
}
