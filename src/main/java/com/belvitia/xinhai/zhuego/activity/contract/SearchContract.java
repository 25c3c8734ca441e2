/*
 * Pairs the search screen with a presenter that loads recommended and saved keywords, saves a new
 * keyword and clears the history, delivering keyword lists to the view.
 */
package com.belvitia.xinhai.zhuego.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView<Presenter>{

        void showSearchHistory(List<SearchKeyBean> searchKeyBeans);
        void showSearchRecommend(List<SearchKeyBean> searchKeyBeans);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void getSearchRecommend();
        public abstract void getSearchHistory();
        public abstract void saveSearchHistory(String keyword);
        public abstract void clearSearchHistory();
    }

}
