/*
 * Loads the brand list for the brand fragment and passes it to the view. start only calls
 * getBrand, whose success hands the list to showBrandList.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.source.zhuego.ProductRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.ZhuegoBrandContract;

import java.util.List;

public class ZhuegoBrandPresenter extends ZhuegoBrandContract.Presenter {
    private ZhuegoBrandContract.View mView;


    public ZhuegoBrandPresenter(ZhuegoBrandContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getBrand() {
        ProductRepository.getZhuegoBrandList(new LoadCallback<BrandBean>() {
            @Override
            public void onLoaded(List<BrandBean> beanList) {
                mView.showBrandList(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
                // Failure is only logged as the bean's JSON and the view is never told, so it
                // keeps whatever it showed before.
                LogUtils.e(GsonUtils.toJson(bean));
            }
        });
    }

    @Override
    public void start() {
        getBrand();
    }
}
