/*
 * Declares the main page contract as sixteen independent loads, each presenter getter paired with
 * one view show method. This lets every section of the page arrive on its own: banner, navigation,
 * news, thematic, brand, poster, four product groups, love-buy, cheap and four search key lists.
 */
package com.belvitia.xinhai.zhuego.fragment.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.data.bean.zhuego.ZhuegoNewsBean;

import java.util.List;

public interface ZhuegoMainContract {

    interface View extends BaseView<Presenter> {

        void showZhuegoMainBanner(List<AdvertisingBean> banners);

        void showNavigation(List<NavigationBean> navigationBeans);

        void showNews(List<ZhuegoNewsBean> news);

        void showThematic(List<AdvertisingBean> thematics);

        void showBrand(List<BrandBean> brands);

        /**
         * Unlike every other section, the poster arrives as a single AdvertisingBean rather than a
         * list.
         */
        void showPoster(AdvertisingBean advertisingBean);

        void showApparatus(List<ProductBean> productBeans);

        void showFeed(List<ProductBean> productBeans);

        void showVeterinary(List<ProductBean> productBeans);

        void showAdditive(List<ProductBean> productBeans);

        void showLoveBuy(List<ProductBean> productBeans);

        void showCheap(List<AdvertisingBean> cheaps);

        void showFeedKey(List<SearchKeyBean> searchKeys);

        void showAdditiveKey(List<SearchKeyBean> searchKeys);

        void showVeterinaryKey(List<SearchKeyBean> searchKeys);

        void showApparatusKey(List<SearchKeyBean> searchKeys);

        /**
         * The only View member that returns a value instead of receiving data.
         */
        boolean isActive();
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getZhuegoMainBanner();

        public abstract void getNavigation();

        public abstract void getNews();

        public abstract void getThematic();

        public abstract void getBrand();

        public abstract void getPoster();

        public abstract void getApparatus();

        public abstract void getFeed();

        public abstract void getVeterinary();

        public abstract void getAdditive();

        /**
         * getLoveBay is the call whose result matches showLoveBuy; an implementation must override
         * this exact spelling.
         */
        public abstract void getLoveBay();

        public abstract void getCheap();

        /**
         * The four key getters pair with showFeedKey, showAdditiveKey, showVeterinaryKey and
         * showApparatusKey, each of which receives a list of SearchKeyBean.
         */
        public abstract void getFeedKey();

        public abstract void getAdditiveKey();

        public abstract void getVeterinaryKey();

        public abstract void getApparatusKey();
    }
}
