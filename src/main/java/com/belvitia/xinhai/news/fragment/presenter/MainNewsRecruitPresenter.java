/*
 * Loads RecruitBean entries page by page through ZhuegoNewsRepository.getRecruits and hands them
 * to a RecruitContract view. The constructor registers the presenter with the view, and start asks
 * for page 1. A loaded list goes to showRecruit with CODE_SUCCESS; a failure first calls
 * showMessage, then showRecruit with a null list and the failure code.
 */
package com.belvitia.xinhai.news.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuwang.RecruitBean;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoNewsRepository;
import com.belvitia.xinhai.news.fragment.contract.RecruitContract;

import java.util.List;

public class MainNewsRecruitPresenter extends RecruitContract.Presenter {
    private RecruitContract.View view;

    public MainNewsRecruitPresenter(RecruitContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getRecruit(1);
    }

    @Override
    public void getRecruit(int page) {
        ZhuegoNewsRepository.getRecruits(new LoadCallback<RecruitBean>() {
            @Override
            public void onLoaded(List<RecruitBean> recruitBeans) {
                view.showRecruit(recruitBeans, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
                // The view must accept null here, paired with a non-success code.
                view.showRecruit(null, dataBean.getCode());
            }
        }, page);
    }
}
