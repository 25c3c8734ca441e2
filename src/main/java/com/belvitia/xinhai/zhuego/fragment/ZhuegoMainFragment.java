/*
 * Shows the shop's home page: a banner carousel, a navigation strip, a news ticker, image tiles, a
 * poster and product and search-key grids inside a pull-to-refresh layout. onCreateView inflates
 * the layout once, binds a ZhuegoMainViewHolder with ButterKnife and calls presenterStart, which
 * runs the presenter's start. Data comes back through the ZhuegoMainContract.View show methods,
 * each handing its view work to runOnUiThread. Image tiles keep their bean as the view tag so the
 * holder's click handlers can act on it. A pull to refresh repeats presenterStart.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.CycleViewPager;
import com.belvitia.xinhai.common.view.ScaleCircleNavigator;
import com.belvitia.xinhai.common.view.ViewPageNavigatorUtils;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.bean.zhuego.ZhuegoNewsBean;
import com.belvitia.xinhai.main.activity.LoginActivity;
import com.belvitia.xinhai.zhuego.activity.ShopCarActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoSearchActivity;
import com.belvitia.xinhai.zhuego.adapter.MainAdAdapter;
import com.belvitia.xinhai.zhuego.adapter.ProductSmallAdapter;
import com.belvitia.xinhai.zhuego.adapter.SearchKeyMainAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.ZhuegoMainContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.ZhuegoMainPresenter;
import com.belvitia.xinhai.zhuego.view.ZhuegoMainNavigation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 主页Fragment
 */

public class ZhuegoMainFragment extends BasicFragment implements ZhuegoMainContract.View{

    /**
     * Non-static inner class, so its click handlers can call the fragment's getContext and
     * startActivity. ButterKnife.bind fills its fields in onCreateView; before that they are null.
     */
    public class ZhuegoMainViewHolder {

        /**
         * Banner pager. onCreateView sets its parent's height from the parent's width, and
         * showZhuegoMainBanner supplies its pages.
         */
        @BindView(R.id.vp_fragment_main_advertising)
        CycleViewPager advertisingView;
        @BindView(R.id.mi_fragment_main_advertising)
        MagicIndicator indicatorView;
        @BindView(R.id.mv_zhuego_main_navigation)
        ZhuegoMainNavigation navigationView;
        @BindView(R.id.vf_zhuego_main_news)
        ViewFlipper newsFlipper;
        @BindView(R.id.rv_zhuego_main_love_buy)
        RecyclerView loveBuyView;
        @BindView(R.id.sdv_zhuego_main_poster)
        SimpleDraweeView posterView;
        @BindView(R.id.rv_zhuego_main_apparatus)
        RecyclerView apparatusView;
        @BindView(R.id.rv_zhuego_main_veterinary)
        RecyclerView veterinaryView;
        @BindView(R.id.rv_zhuego_main_additive)
        RecyclerView additiveView;
        @BindView(R.id.rv_zhuego_main_feed)
        RecyclerView feedView;
        @BindView(R.id.rv_zhuego_main_apparatus_key)
        RecyclerView apparatusKeyView;
        @BindView(R.id.rv_zhuego_main_veterinary_key)
        RecyclerView veterinaryKeyView;
        @BindView(R.id.rv_zhuego_main_additive_key)
        RecyclerView additiveKeyView;
        @BindView(R.id.rv_zhuego_main_feed_key)
        RecyclerView feedKeyView;
        /**
         * Pull-to-refresh container. Load-more is turned off, and each refresh re-runs
         * presenterStart.
         */
        @BindView(R.id.smart_refresh_layout)
        SmartRefreshLayout refreshLayout;

        /**
         * A tile with no tag has not been filled by showBrand yet, so its click is ignored. A
         * non-null tag must be a BrandBean, which is what showBrand sets; any other tag type would
         * fail the cast.
         */
        @OnClick({R.id.sdv_zhuego_main_brand_1, R.id.sdv_zhuego_main_brand_2, R.id.sdv_zhuego_main_brand_3, R.id.sdv_zhuego_main_brand_4, R.id.sdv_zhuego_main_brand_5, R.id.sdv_zhuego_main_brand_6})
        void brandClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            BrandBean brandBean = (BrandBean) view.getTag();
            brandBean.showBrandMain(view.getContext());
        }

        /**
         * Thematic tiles carry an AdvertisingBean set by showThematic. Untagged tiles are skipped,
         * as in brandClick.
         */
        @OnClick({R.id.sdv_zhuego_main_thematic_1, R.id.sdv_zhuego_main_thematic_2, R.id.sdv_zhuego_main_thematic_3})
        void thematicClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            AdvertisingBean advertisingBean = (AdvertisingBean) view.getTag();
            advertisingBean.click(view.getContext());
        }

        /**
         * Same as thematicClick, for the tiles filled by showCheap.
         */
        @OnClick({R.id.sdv_zhuego_main_cheap_1, R.id.sdv_zhuego_main_cheap_2, R.id.sdv_zhuego_main_cheap_3, R.id.sdv_zhuego_main_cheap_4, R.id.sdv_zhuego_main_cheap_5, R.id.sdv_zhuego_main_cheap_6})
        void cheapClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            AdvertisingBean advertisingBean = (AdvertisingBean) view.getTag();
            advertisingBean.click(view.getContext());
        }

        /**
         * Opens the search screen. getContext and startActivity belong to the enclosing fragment.
         */
        @OnClick(R.id.tv_zhuego_main_search)
        void search() {
            Intent intent = new Intent(getContext(), ZhuegoSearchActivity.class);
            startActivity(intent);
        }

        /**
         * Opens the cart only when UserBean.checkLogin reports true. Otherwise it shows a toast
         * asking the user to log in and opens LoginActivity instead.
         */
        @OnClick(R.id.shopCar)
        void goShopCar() {
            boolean state = UserBean.checkLogin();
            if (state) {
                Intent intent = new Intent(getContext(), ShopCarActivity.class);
                startActivity(intent);
            } else {
                UIUtils.showToast("请先登录后再操作");
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Order matters: index i receives the i-th brand in showBrand. The trailing comma inside
         * the braces is allowed in Java array initializers and adds no element.
         */
        @BindViews({R.id.sdv_zhuego_main_brand_1, R.id.sdv_zhuego_main_brand_2, R.id.sdv_zhuego_main_brand_3, R.id.sdv_zhuego_main_brand_4, R.id.sdv_zhuego_main_brand_5, R.id.sdv_zhuego_main_brand_6,})
        List<SimpleDraweeView> brandViews;

        @BindViews({R.id.sdv_zhuego_main_thematic_1, R.id.sdv_zhuego_main_thematic_2, R.id.sdv_zhuego_main_thematic_3})
        List<SimpleDraweeView> thematicList;

        @BindViews({R.id.sdv_zhuego_main_cheap_1, R.id.sdv_zhuego_main_cheap_2, R.id.sdv_zhuego_main_cheap_3, R.id.sdv_zhuego_main_cheap_4, R.id.sdv_zhuego_main_cheap_5, R.id.sdv_zhuego_main_cheap_6})
        List<SimpleDraweeView> cheapList;
    }

    /**
     * Created and bound on the first onCreateView. Every show method dereferences it, so it has to
     * be set before any of them run.
     */
    private ZhuegoMainViewHolder viewHolder;

    /**
     * This class assigns it only in setPresenter; presenterStart calls start on it.
     */
    private ZhuegoMainContract.Presenter mPresenter;

    /**
     * Creates the fragment without an arguments bundle.
     */
    public static ZhuegoMainFragment newInstance() {
        ZhuegoMainFragment fragment = new ZhuegoMainFragment();
        return fragment;
    }

    /**
     * Returns isAdded(), so it is true only while the fragment is attached to an activity.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void setPresenter(ZhuegoMainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The view is built once per fragment instance. When rootView already exists it is returned as
     * is, so binding, refresh setup and presenterStart are skipped and the data already shown
     * stays. The no-argument onCreateView from BasicFragment still runs on every call.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onCreateView();
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_zhuego_main, container, false);
        viewHolder = new ZhuegoMainViewHolder();
        ButterKnife.bind(viewHolder, rootView);
        // Width is zero before layout, so the resize is posted to run after measuring. The
        // parent's height becomes width / 2.76, truncated to int: a 1080 px wide parent gives 1080
        // / 2.76 = 391.3, so 391 px.
        viewHolder.advertisingView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) viewHolder.advertisingView.getParent();
                ViewGroup.LayoutParams params = parent.getLayoutParams();
                double height = parent.getWidth() / 2.76;
                params.height = (int) height;
                parent.setLayoutParams(params);
            }
        });
        // Only pull-down refresh is used; loading more at the bottom is off.
        viewHolder.refreshLayout.setEnableLoadmore(false);
        viewHolder.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads every section, and the show methods write over what is shown.
                // finishRefresh(2000) ends the refresh animation after a 2000 ms delay, not when
                // data arrives.
                presenterStart();
                refreshlayout.finishRefresh(2000);
            }
        });
        // Initial load, reached only when the view is first created.
        presenterStart();
        return rootView;
    }

    /**
     * When no presenter is set yet, one is constructed with this view. mPresenter itself is
     * assigned only through setPresenter, and start is then called on mPresenter.
     */
    void presenterStart() {
        if (mPresenter == null) {
            new ZhuegoMainPresenter(this);
        }
        mPresenter.start();
    }

    @Override
    public void showZhuegoMainBanner(final List<AdvertisingBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainAdAdapter adAdapter = new MainAdAdapter(getContext());
                viewHolder.advertisingView.setAdapter(adAdapter);
                ViewPagerHelper.bind(viewHolder.indicatorView, viewHolder.advertisingView);
                ScaleCircleNavigator circleNavigator = ViewPageNavigatorUtils.getScaleCircleNavigator(getContext(), data.size(), R.color.white, R.color.fe5d33, UIUtil.dip2px(getContext(), 1.5), UIUtil.dip2px(getContext(), 2), null);
                viewHolder.indicatorView.setNavigator(circleNavigator);
                adAdapter.setAdvertisingList(data);
            }
        });
    }

    @Override
    public void showNavigation(@NonNull final List<NavigationBean> navigationBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rendering the entries is left to ZhuegoMainNavigation.
                viewHolder.navigationView.showNavigation(navigationBeanList);
            }
        });
    }

    @Override
    public void showNews(@NonNull final List<ZhuegoNewsBean> zhuegoNewsBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each answer replaces the headlines of the one before.
                viewHolder.newsFlipper.removeAllViews();
                for (ZhuegoNewsBean newsBean : zhuegoNewsBeanList) {
                    // Each headline gets one single-line text view filling the flipper. Text too
                    // long for the line is set to marquee ellipsizing.
                    TextView textView = new TextView(getContext());
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setLayoutParams(params);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView.setText(newsBean.getTitle());
                    // The bean is stored as the tag so the click listener can recover which
                    // headline was tapped and call its click.
                    textView.setTag(newsBean);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZhuegoNewsBean news = (ZhuegoNewsBean) v.getTag();
                            news.click(v.getContext());
                        }
                    });
                    viewHolder.newsFlipper.addView(textView);
                }
            }
        });
    }

    /**
     * Fills tiles by position: bean i goes to brandViews[i] while i is below the list size of six,
     * and later beans are skipped. For example, 8 beans fill all six tiles and drop the last two.
     * 4 beans fill tiles 0 to 3 and leave tiles 4 and 5 as they were.
     */
    @Override
    public void showBrand(@NonNull final List<BrandBean> brandBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                for (BrandBean brandBean : brandBeanList) {
                    if (viewHolder.brandViews.size() >= i + 1) {
                        // The tag set next is what brandClick reads.
                        viewHolder.brandViews.get(i).setImageURI(brandBean.getLogo());
                        viewHolder.brandViews.get(i).setTag(brandBean);
                    }
                    i++;
                }
            }
        });

    }

    @Override
    public void showThematic(final List<AdvertisingBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                for (AdvertisingBean bean : data) {
                    if (viewHolder.thematicList.size() >= i + 1) {
                        SimpleDraweeView draweeView = viewHolder.thematicList.get(i);
                        draweeView.setImageURI(bean.getImageUrl());
                        draweeView.setTag(bean);
                    }
                    i++;
                }
            }
        });
    }

    @Override
    public void showCheap(final List<AdvertisingBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                for (AdvertisingBean bean : data) {
                    if (viewHolder.cheapList.size() >= i + 1) {
                        viewHolder.cheapList.get(i).setImageURI(bean.getImageUrl());
                        viewHolder.cheapList.get(i).setTag(bean);
                    }
                    i++;
                }
            }
        });
    }

    @Override
    public void showLoveBuy(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.loveBuyView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                viewHolder.loveBuyView.setItemAnimator(new DefaultItemAnimator());
                viewHolder.loveBuyView.setNestedScrollingEnabled(false);
                ProductSmallAdapter productSmallAdapter = new ProductSmallAdapter(getContext());
                viewHolder.loveBuyView.setAdapter(productSmallAdapter);
                productSmallAdapter.addProductList(data);
            }
        });
    }

    @Override
    public void showPoster(final AdvertisingBean data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.posterView.setImageURI(data.getImageUrl());
                viewHolder.posterView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same setup as showLoveBuy, but with two columns. showVeterinary, showAdditive and showFeed
     * repeat it for their own lists.
     */
    @Override
    public void showApparatus(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.apparatusView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                viewHolder.apparatusView.setItemAnimator(new DefaultItemAnimator());
                viewHolder.apparatusView.setNestedScrollingEnabled(false);
                ProductSmallAdapter productSmallAdapter = new ProductSmallAdapter(getContext());
                viewHolder.apparatusView.setAdapter(productSmallAdapter);
                productSmallAdapter.addProductList(data);
            }
        });
    }

    /**
     * Two-column product grid, rebuilt with a new adapter on each call as in showApparatus.
     */
    @Override
    public void showVeterinary(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.veterinaryView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                viewHolder.veterinaryView.setItemAnimator(new DefaultItemAnimator());
                viewHolder.veterinaryView.setNestedScrollingEnabled(false);
                ProductSmallAdapter productSmallAdapter = new ProductSmallAdapter(getContext());
                viewHolder.veterinaryView.setAdapter(productSmallAdapter);
                productSmallAdapter.addProductList(data);
            }
        });
    }

    @Override
    public void showAdditive(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.additiveView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                viewHolder.additiveView.setItemAnimator(new DefaultItemAnimator());
                viewHolder.additiveView.setNestedScrollingEnabled(false);
                ProductSmallAdapter productSmallAdapter = new ProductSmallAdapter(getContext());
                viewHolder.additiveView.setAdapter(productSmallAdapter);
                productSmallAdapter.addProductList(data);
            }
        });
    }

    @Override
    public void showFeed(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.feedView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                viewHolder.feedView.setItemAnimator(new DefaultItemAnimator());
                viewHolder.feedView.setNestedScrollingEnabled(false);
                ProductSmallAdapter productSmallAdapter = new ProductSmallAdapter(getContext());
                viewHolder.feedView.setAdapter(productSmallAdapter);
                productSmallAdapter.addProductList(data);
            }
        });
    }

    /**
     * Four-column grid of search keys. Each key section passes its own fixed number to
     * SearchKeyMainAdapter (19 here; 30, 26 and 23 in the others), and the adapter decides how it
     * is used.
     */
    @Override
    public void showApparatusKey(final List<SearchKeyBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.apparatusKeyView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                viewHolder.apparatusKeyView.setNestedScrollingEnabled(false);
                SearchKeyMainAdapter apparatusKeyAdapter = new SearchKeyMainAdapter(19);
                viewHolder.apparatusKeyView.setAdapter(apparatusKeyAdapter);
                apparatusKeyAdapter.setData(data);
            }
        });
    }

    /**
     * Same as showApparatusKey for the veterinary keys. A new adapter on each call replaces the
     * previous keys.
     */
    @Override
    public void showVeterinaryKey(final List<SearchKeyBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.veterinaryKeyView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                viewHolder.veterinaryKeyView.setNestedScrollingEnabled(false);
                SearchKeyMainAdapter veterinaryAdapter = new SearchKeyMainAdapter(30);
                viewHolder.veterinaryKeyView.setAdapter(veterinaryAdapter);
                veterinaryAdapter.setData(data);
            }
        });

    }

    @Override
    public void showAdditiveKey(final List<SearchKeyBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.additiveKeyView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                viewHolder.additiveKeyView.setNestedScrollingEnabled(false);
                SearchKeyMainAdapter additiveKeyAdapter = new SearchKeyMainAdapter(26);
                viewHolder.additiveKeyView.setAdapter(additiveKeyAdapter);
                additiveKeyAdapter.setData(data);
            }
        });
    }

    /**
     * Last key section: same four-column setup, with a fresh adapter per call.
     */
    @Override
    public void showFeedKey(final List<SearchKeyBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewHolder.feedKeyView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                viewHolder.feedKeyView.setNestedScrollingEnabled(false);
                SearchKeyMainAdapter feedKeyAdapter = new SearchKeyMainAdapter(23);
                viewHolder.feedKeyView.setAdapter(feedKeyAdapter);
                feedKeyAdapter.setData(data);
            }
        });
    }

}
