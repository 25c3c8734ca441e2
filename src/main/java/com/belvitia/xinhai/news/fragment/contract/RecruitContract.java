/*
 * Pairs a view that shows RecruitBean lists with a presenter that loads them one page at a time;
 * showRecruit receives the list and a result code.
 */
package com.belvitia.xinhai.news.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuwang.RecruitBean;

import java.util.List;

public interface RecruitContract {

    interface View extends BaseView<Presenter> {
        void showRecruit(List<RecruitBean> recruitBeanList,int code);

    }

    abstract class Presenter extends BasePresenter {
        public abstract void getRecruit(int page);
    }
}
