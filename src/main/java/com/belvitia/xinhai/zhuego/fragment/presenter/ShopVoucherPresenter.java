/*
 * Lists a shop's vouchers and adds a voucher for a shop through ShopRepository, sending results to
 * the view and every failure to showMessage. The add result arrives as a list of raw maps, and
 * only the first of them reaches the view.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;
import com.belvitia.xinhai.data.source.zhuego.ShopRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.ShopVoucherContract;

import java.util.HashMap;
import java.util.List;

public class ShopVoucherPresenter extends ShopVoucherContract.Presenter {
    /**
     * Named view rather than mView as in the sibling presenters; the constructor parameter shadows
     * it, hence this.view.
     */
    private ShopVoucherContract.View view;

    public ShopVoucherPresenter(ShopVoucherContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getVoucherList(int shopId) {
        ShopRepository.getVoucherByShop(shopId, new LoadCallback<VoucherBean>() {
            @Override
            public void onLoaded(List<VoucherBean> voucherBeans) {
                view.showVoucherList(voucherBeans);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }

    @Override
    public void addVoucher(int shopId, int voucherId) {
        ShopRepository.addVoucher(shopId, voucherId, new LoadCallback<HashMap>() {
            @Override
            public void onLoaded(List<HashMap> hashMaps) {
                // An empty result is reported as a message with the bean from
                // DataBean.DataEmptyDataBean; when two maps come back, only index 0 is passed on.
                if (ArrayUtils.isEmpty(hashMaps)) {
                    view.showMessage(DataBean.DataEmptyDataBean());
                } else {
                    view.addVoucherMessage(hashMaps.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }
}
