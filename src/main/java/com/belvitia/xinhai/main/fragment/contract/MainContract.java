/*
 * Defines the two sides of the home screen. The View receives the loaded lists of news, navigation
 * entries, topics, adverts and market updates, plus one pig price record. The Presenter's getters
 * each start one load. MainPresenter implements the Presenter and answers each getter with the
 * matching show call on the View, so each getter and its show method must agree on the element
 * type. The View also inherits setPresenter and showMessage from BaseView, and the presenter uses
 * them to wire itself up and to report failures.
 */
package com.belvitia.xinhai.main.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;

import java.util.List;

/**
 * 首页管理者
 */
public interface MainContract {
    /**
     * The presenter calls these from load callbacks. showCollection is the only one that also gets
     * a status code: CODE_SUCCESS with a list, or a failure code with null.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 显示主页内容
         *
         * @param data 主页数据
         */
        void showCollection(List<NewsBean> data, int code);

        /**
         * 显示导航条
         *
         * @param data 导航参数
         */
        void showNavigation(List<NavigationBean> data);

        /**
         * 显示专题
         *
         * @param data 专题参数
         */
        void showThematic(List<AdvertisingBean> data);

        /**
         * 显示广告页
         *
         * @param data 广告参数
         */
        void showAdvertising(List<NewsBean> data);

        /**
         * 显示行情动态
         *
         * @param data 动态内容
         */
        void showMarketDynamics(List<NewsBean> data);

        /**
         * 显示猪价信息
         *
         * @param data 返回数据
         */
        void showPigPrice(PigPriceBean data);

        /**
         * 当View处于活动状态，也就是与它相关的Activity/Fragment没有destroy时，
         * 返回true，应当确保在此状态下的Presenter操作UI都是安全的。
         * 比如Fragment使用viewpager时，setUserVisibleHint会在onCreateView之前调用，造成空指针异常。
         * 所以需要子类实现此方法确保UI处在活动状态
         *
         * @return 是否依赖的Activity/Fragment处于活动状态
         */
        boolean isActive();
    }

    /**
     * Each getter only starts a load; its result reaches the View later through the matching show
     * method rather than as a return value.
     */
    abstract class Presenter extends BasePresenter {
        /**
         * 获取广告配置
         */
        public abstract void getAdvertisingData();

        /**
         * 获取猪价信息
         *
         * @param code 要筛选的省
         */
        public abstract void getPigPrice(int code);

        /**
         * 获取行情动态
         */
        public abstract void getMarketDynamics();

        /**
         * 获取专题参数
         */
        public abstract void getThematic();

        /**
         * 获取导航参数
         */
        public abstract void getNavigation();

        /**
         * 获取主页内容
         */
        public abstract void getCollection(int type);
    }
}
