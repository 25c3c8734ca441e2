/*
 * Fetches a courier company and its tracking records through OtherRepository and passes them to
 * the logistics detail view. start() loads nothing, so each lookup runs only when it is called
 * directly.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.LogisticsCompanyBean;
import com.belvitia.xinhai.data.source.zhuego.OtherRepository;
import com.belvitia.xinhai.zhuego.activity.contract.LogisticsDetailContract;

import java.util.List;

/**
 * 物流详情
 */
public class LogisticsDetailPresenter extends LogisticsDetailContract.Presenter {

    /**
     * Package-private and set once in the constructor; every callback reports to it.
     */
    LogisticsDetailContract.View mView;

    public LogisticsDetailPresenter(LogisticsDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLogisticsCompany(String companyId) {
        OtherRepository.getLogisticsCompany(companyId, new LoadCallback<LogisticsCompanyBean>() {
            @Override
            public void onLoaded(List<LogisticsCompanyBean> datas) {
                // An empty result becomes the generic empty-data message instead of calling the
                // show method, and both lookups handle it this way.
                if (ArrayUtils.isEmpty(datas)) {
                    mView.showMessage(DataBean.DataEmptyDataBean());
                    return;
                }
                // Only the first company in the result is shown; any further entries are ignored.
                mView.showLogisticsCompany(datas.get(0));

            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);

            }



        });
    }

    @Override
    public void getLogisticsInfo(String logisticsCode, String companyName) {
        OtherRepository.getLogistics(logisticsCode, companyName, new LoadCallback<ExpressDeliveryBean.Data>() {
            @Override
            public void onLoaded(List<ExpressDeliveryBean.Data> datas) {
                if (ArrayUtils.isEmpty(datas)) {
                    mView.showMessage(DataBean.DataEmptyDataBean());
                    return;
                }
                // Unlike the company lookup, the whole tracking list is passed on, not just its
                // first entry.
                mView.showLogisticsInfo(datas);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }


        });
    }
}
