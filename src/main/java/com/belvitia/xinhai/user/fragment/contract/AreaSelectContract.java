/*
 * Defines the area-selection pair: a presenter asked to fetch the child areas under a parent area
 * id, and a view that displays that list.
 */
package com.belvitia.xinhai.user.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.AreaBean;

import java.util.List;

public interface AreaSelectContract {
    interface View extends BaseView<Presenter> {
        void showAreaChild(List<AreaBean> area);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getAreaChild(String areaid);
    }
}
