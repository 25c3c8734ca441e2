/*
 * Drives the home screen. start checks the network, then fires six loads one after another, and
 * each load's callback hands its result to the matching View method. Nothing here orders the
 * callbacks relative to one another, so the View must cope with results in any order. The
 * presenter registers itself with the View in its constructor. Besides the View, the only state it
 * keeps is the area of the latest price request, which it uses to drop older price answers.
 */
package com.belvitia.xinhai.main.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.common.utils.SystemUtils;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoIndexRepository;
import com.belvitia.xinhai.data.source.zhuwang.NewsRepository;
import com.belvitia.xinhai.data.source.zhuwang.ZhuwangIndexRepository;
import com.belvitia.xinhai.main.fragment.contract.MainContract;

import java.util.List;

/**
 * 首页管理者
 */
public class MainPresenter extends MainContract.Presenter {
    private MainContract.View mView;
    /** The area of the latest price request; an answer for an earlier one is stale. */
    private volatile int pigPriceCode;

    /**
     * Registering here gives the View its presenter as soon as construction ends, before start is
     * called.
     */
    public MainPresenter(MainContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // A network state of 1 shows the network-failed message and skips every load, so no show
        // method runs on that start.
        int networkType = SystemUtils.getNetworkState(null);
        if (networkType == 1) {
            mView.showMessage(DataBean.NetworkFailedDataBean());
            return;
        }

        getAdvertisingData();

        // An area number of 0 is sent as -1 and any other number is sent unchanged; for example,
        // area 12 calls getPigPrice(12).
        EnvironmentBean environmentBean = EnvironmentBean.getINSTANCE();
        if (environmentBean.getAreaNo() == 0) {
            getPigPrice(-1);
        } else {
            getPigPrice(environmentBean.getAreaNo());
        }

        getMarketDynamics();

        getThematic();

        getNavigation();

        // Requests the first page of the collection.
        getCollection(1);
    }

    @Override
    public void getAdvertisingData() {
        ZhuwangIndexRepository.indexBanner(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> data) {
                mView.showAdvertising(data);
            }
        });
    }

    @Override
    public void getPigPrice(final int code) {
        // Recorded before the request starts, so a later call overwrites it and the earlier answer
        // is dropped. Example: getPigPrice(3) then getPigPrice(5) leaves the field at 5. When the
        // answer for 3 arrives, 3 != 5 and it is ignored, while the answer for 5 is shown. Two
        // calls with the same code cannot be told apart, so both of their answers pass.
        pigPriceCode = code;
        ZhuwangIndexRepository.zhujia(code, new LoadCallback<PigPriceBean>() {
            @Override
            public void onLoaded(List<PigPriceBean> data) {
                if (code != pigPriceCode) {
                    return;
                }
                // Only the first record of the returned list is shown.
                mView.showPigPrice(data.get(0));
            }
        });
    }

    @Override
    public void getMarketDynamics() {
        NewsRepository.getMarketDynamics(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> data) {
                mView.showMarketDynamics(data);
            }
        });
    }


    @Override
    public void getCollection(int pageNumber) {
        NewsRepository.getCollection(new LoadCallback<NewsBean>() {
            @Override
            public void onLoaded(List<NewsBean> data) {
                // Success passes the list with CODE_SUCCESS, and failure below passes null with
                // the source's code, so the View tells the two apart by the code.
                mView.showCollection(data, DataBean.CODE_SUCCESS);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showCollection(null, dataBean.getCode());
            }
        }, pageNumber);
    }

    @Override
    public void getThematic() {
        ZhuegoIndexRepository.getZhuegoMainThematic(new LoadCallback<AdvertisingBean>() {
            @Override
            public void onLoaded(List<AdvertisingBean> data) {
                mView.showThematic(data);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // This failure is both shown to the user and logged as JSON. Apart from the
                // collection, no other load overrides onNotAvailable here.
                mView.showMessage(dataBean);
                LogUtils.e(GsonUtils.toJson(dataBean));
            }
        });
    }

    @Override
    public void getNavigation() {
        ZhuegoIndexRepository.getZhuegoMainNavigation(new LoadCallback<NavigationBean>() {
            @Override
            public void onLoaded(List<NavigationBean> data) {
                mView.showNavigation(data);
            }
        });
    }
}
