/*
 * Declares a view shown PigPriceBean rows with a result code and a presenter whose getNews selects
 * rows by area name, area code and page number.
 */
package com.belvitia.xinhai.news.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;

import java.util.List;

public interface AreaZhujiaOutSanyuanContract {
    interface View extends BaseView<AreaZhujiaOutSanyuanContract.Presenter> {

        void showNews(List<PigPriceBean> priceBeanList, int code);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getNews(String areaName, int areaCode, int page);
    }
}
