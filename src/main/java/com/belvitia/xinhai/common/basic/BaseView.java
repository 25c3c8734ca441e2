package com.belvitia.xinhai.common.basic;

/**
 * View side of every contract: receives its presenter and the messages that a load reports.
 */
public interface BaseView<T> {

    /**
     * T is the presenter type of the contract extending this view.
     */
    void setPresenter(T presenter);

    /**
     * dataBean may be null: nothing is shown then.
     */
    void showMessage(DataBean dataBean);

}
