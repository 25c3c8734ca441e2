/*
 * Drives the main shopping index, one request per page section. start fires sixteen independent
 * requests: banner, navigation, news, brand, thematic, cheap, love-buy and poster blocks, four
 * product categories, and the four matching recommended-keyword lists. Each request passes one
 * anonymous LoadCallback to a repository and forwards the loaded list to a dedicated view method.
 * Every onNotAvailable here is empty, so a failed section is neither updated nor reported and
 * stays as the view last drew it.
 */
package com.belvitia.xinhai.zhuego.fragment.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.data.bean.zhuego.ZhuegoNewsBean;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoIndexRepository;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoNewsRepository;
import com.belvitia.xinhai.zhuego.fragment.contract.ZhuegoMainContract;

import java.util.List;

public class ZhuegoMainPresenter extends ZhuegoMainContract.Presenter {

    private ZhuegoMainContract.View mView;

    /**
     * The view is stored before setPresenter runs, so every callback below can reach mView; a null
     * view fails here.
     */
    public ZhuegoMainPresenter(ZhuegoMainContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The calls are issued in this order, but none waits for another. The view therefore has
        // to render each section whenever its callback fires, in any order.
        getZhuegoMainBanner();
        getNavigation();
        getNews();
        getBrand();
        getThematic();
        getCheap();
        getLoveBay();
        getPoster();

        // Product lists for the four categories, each delivered as ProductBean items to its own
        // view method.
        getApparatus();
        getVeterinary();
        getAdditive();
        getFeed();

        // Recommended search keys for the same four categories, delivered as SearchKeyBean lists
        // to the matching Key view methods.
        getApparatusKey();
        getVeterinaryKey();
        getAdditiveKey();
        getFeedKey();
    }

    @Override
    public void getApparatus() {
        ZhuegoIndexRepository.getZhuegoMainApparatus(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.showApparatus(beanList);
            }

            // With this handler empty, a failed request leaves the apparatus section untouched and
            // raises no message. Every other section in this class behaves the same way.
            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getVeterinary() {
        ZhuegoIndexRepository.getZhuegoMainVeterinary(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.showVeterinary(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getAdditive() {
        ZhuegoIndexRepository.getAdditive(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.showAdditive(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getFeed() {
        ZhuegoIndexRepository.getFeed(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.showFeed(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getApparatusKey() {
        // Keyword requests use SearchKeyBean rather than ProductBean, so these callbacks cannot
        // share a type with the product-list ones above.
        ZhuegoIndexRepository.getApparatusRecommend(new LoadCallback<SearchKeyBean>() {
            @Override
            public void onLoaded(List<SearchKeyBean> beanList) {
                mView.showApparatusKey(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getVeterinaryKey() {
        ZhuegoIndexRepository.getVeterinaryRecommend(new LoadCallback<SearchKeyBean>() {
            @Override
            public void onLoaded(List<SearchKeyBean> beanList) {
                mView.showVeterinaryKey(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getAdditiveKey() {
        ZhuegoIndexRepository.getAdditiveRecommend(new LoadCallback<SearchKeyBean>() {
            @Override
            public void onLoaded(List<SearchKeyBean> beanList) {
                mView.showAdditiveKey(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getFeedKey() {
        ZhuegoIndexRepository.getFeedRecommend(new LoadCallback<SearchKeyBean>() {
            @Override
            public void onLoaded(List<SearchKeyBean> beanList) {
                mView.showFeedKey(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getZhuegoMainBanner() {
        ZhuegoIndexRepository.getZhuegoMainBanner(new LoadCallback<AdvertisingBean>() {
            @Override
            public void onLoaded(List<AdvertisingBean> beanList) {
                mView.showZhuegoMainBanner(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getNavigation() {
        ZhuegoIndexRepository.getZhuegoMainNavigation(new LoadCallback<NavigationBean>() {
            @Override
            public void onLoaded(List<NavigationBean> beanList) {
                mView.showNavigation(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getNews() {
        // This is the only section loaded from ZhuegoNewsRepository; every other request here goes
        // to ZhuegoIndexRepository.
        ZhuegoNewsRepository.getZhuegoMainNews(new LoadCallback<ZhuegoNewsBean>() {
            @Override
            public void onLoaded(List<ZhuegoNewsBean> beanList) {
                mView.showNews(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getBrand() {
        ZhuegoIndexRepository.getZhuegoMainBrand(new LoadCallback<BrandBean>() {
            @Override
            public void onLoaded(List<BrandBean> beanList) {
                mView.showBrand(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getThematic() {
        // Banner, thematic, cheap and poster all receive AdvertisingBean lists. Only the
        // repository method and the view target differ between them.
        ZhuegoIndexRepository.getZhuegoMainThematic(new LoadCallback<AdvertisingBean>() {
            @Override
            public void onLoaded(List<AdvertisingBean> beanList) {
                mView.showThematic(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getCheap() {
        ZhuegoIndexRepository.getZhuegoMainCheap(new LoadCallback<AdvertisingBean>() {
            @Override
            public void onLoaded(List<AdvertisingBean> beanList) {
                mView.showCheap(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getLoveBay() {
        // This is the same repository request as getLoveBuy in the collects presenters of this
        // package, but here the result goes to showLoveBuy.
        ZhuegoIndexRepository.getZhuegoMainLoveBuy(new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> beanList) {
                mView.showLoveBuy(beanList);
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }

    @Override
    public void getPoster() {
        ZhuegoIndexRepository.getZhuegoMainPoster(new LoadCallback<AdvertisingBean>() {
            @Override
            public void onLoaded(List<AdvertisingBean> beanList) {
                // Only the first advert is passed on, as a single bean. If a list of three
                // arrives, the second and third are dropped. A null or empty list skips the view
                // call entirely, so showPoster never receives null from this path.
                if (beanList != null && beanList.size() > 0) {
                    mView.showPoster(beanList.get(0));
                }
            }

            @Override
            public void onNotAvailable(DataBean bean) {
            }
        });
    }
}
