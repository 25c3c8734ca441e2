/*
 * Declares the shop voucher contract: the presenter lists a shop's vouchers and adds one by shop
 * and voucher id, and the view receives either the list or a raw map describing the addition.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;

import java.util.HashMap;
import java.util.List;

public interface ShopVoucherContract {
    interface View extends BaseView<Presenter> {
        void showVoucherList(List<VoucherBean> voucherBeans);

        void addVoucherMessage(HashMap map);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getVoucherList(int shopId);

        public abstract void addVoucher(int shopId, int voucherId);
    }
}
