/*
 * Pairs a logistics detail view with a presenter that looks up a courier company by id and fetches
 * tracking records for a logistics code and company name, each result going to its own view
 * method.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.LogisticsCompanyBean;

import java.util.List;

public interface LogisticsDetailContract {

    interface View extends BaseView<Presenter> {

        void showLogisticsCompany(LogisticsCompanyBean logisticsCompanyBean);

        void showLogisticsInfo(List<ExpressDeliveryBean.Data> datas);

    }

    abstract class Presenter extends BasePresenter{

        public abstract void getLogisticsCompany(String companyId);

        public abstract void getLogisticsInfo(String logisticsCode, String companyName);

    }

}
