/*
 * Builds the home screen: the layout is inflated and bound once, then a MainPresenter is started
 * and pushes each section's data back through the show methods, each of which switches to the UI
 * thread before touching views. Pull-to-refresh and load-more go through
 * RefreshLoadDefaultListener into loadMoreNext, which writes a tag on the refresh layout;
 * showCollection reads that tag to decide whether news results replace or extend the list. The
 * buttons open activities with category extras, and the city picker's result comes back through
 * onActivityResult as a new pig price request.
 */
package com.belvitia.xinhai.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.tool.RefreshLoadDefaultListener;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.CycleViewPager;
import com.belvitia.xinhai.common.view.ScaleCircleNavigator;
import com.belvitia.xinhai.common.view.ViewPageNavigatorUtils;
import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.belvitia.xinhai.data.bean.zhuego.NavigationBean;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;
import com.belvitia.xinhai.main.adapter.MainAdAdapter;
import com.belvitia.xinhai.main.adapter.MainMarketDynamicsAdapter;
import com.belvitia.xinhai.main.adapter.NewsInformationAdapter;
import com.belvitia.xinhai.main.fragment.contract.MainContract;
import com.belvitia.xinhai.main.fragment.presenter.MainPresenter;
import com.belvitia.xinhai.main.view.MainPorkPrice;
import com.belvitia.xinhai.main.view.MyScrollView;
import com.belvitia.xinhai.news.activity.NewsAreaZhujiaActivity;
import com.belvitia.xinhai.news.activity.NewsListActivity;
import com.belvitia.xinhai.news.activity.NewsZhujiaDetailActivity;
import com.belvitia.xinhai.zhuego.view.ZhuegoMainNavigation;
import com.belvitia.xinhai.zhujia.activity.PickCityActivity;
import com.belvitia.xinhai.zhujia.activity.ZhujiaSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Description　:主页
 */
public class MainFragment extends BasicFragment implements MainContract.View, RefreshLoadDefaultListener.LoadMore {

    /**
     * Request code shared by selectLocation and onActivityResult, so only results from the city
     * picker trigger a price reload.
     */
    private static final int REQ_CODE_AREA = 1000;

    @BindView(R.id.mainFg_contentScroll)
    MyScrollView    vContent;
    @BindView(R.id.mainFg_content_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mainFg_refresh_locationView)
    TextView locationView;
    @BindView(R.id.mainFg_navigationView)
    ZhuegoMainNavigation navigationView;
    @BindView(R.id.mainFg_ad_page)
    CycleViewPager vAdPage;
    @BindView(R.id.mainfg_ad_indicator)
    MagicIndicator vAdIndicator;
    @BindView(R.id.mainFg_advertisingView)
    RelativeLayout vAdvertiAsingContent;
    @BindView(R.id.mainFg_pigPriceView)
    MainPorkPrice vPorkPrice;
    @BindView(R.id.mainFg_marketDynamicsView)
    ListView vMarketDynamics;
    @BindView(R.id.mainFg_zhujiaMoreView)
    TextView vZhujiaMore;
    @BindView(R.id.mainFg_list_collectionView)
    ListView vCollection;
    @BindView(R.id.mainFg_btn_pigPrice)//生猪价格行情
            TextView vPigPrice;
    @BindView(R.id.mainFg_btn_pigPriceText)
    TextView vPigPriceText;
    @BindView(R.id.mainFg_btn_pInPrice)//外三元仔猪
            TextView vPigIn;
    @BindView(R.id.mainFg_btn_pInPriceText)
    TextView vPigInText;
    @BindView(R.id.mainFg_btn_pigLocalPrice)//本地小猪
            TextView vPigLocal;
    @BindView(R.id.mainFg_btn_pigLocalPriceText)
    TextView vPigLocalText;
    @BindView(R.id.mainFg_btn_usefoodPrice)//饲料
            TextView vFoodText;
    @BindView(R.id.mainFg_btn_usefoodPriceText)
    TextView vPigFood;
    @BindView(R.id.mainFg_btn_maizePrice)//玉米
            TextView vMaize;
    @BindView(R.id.mainFg_btn_maizePriceText)
    TextView vMaizeText;
    @BindView(R.id.mainFg_btn_beanPrice)//豆粕
            TextView vBean;
    @BindView(R.id.mainFg_btn_beanPriceText)
    TextView vBeanText;
    private MainContract.Presenter mPresenter;
    /**
     * The four thematic image slots, in the order showThematic fills them and thematicClick reads
     * their tags.
     */
    @BindViews({R.id.mainFg_thematic1, R.id.mainFg_thematic2, R.id.mainFg_thematic3, R.id.mainFg_thematic4})
    List<SimpleDraweeView> thematicListView;
    private MainAdAdapter adAdapter;

    private NewsInformationAdapter collectionAdapter;//资讯采集集合

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is rebuilt, rootView is already set and is returned as is, so
        // binding, initView and listener setup run only for the first inflation.
        onCreateView();
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        // The listener gets this fragment as its LoadMore callback, so refresh and load-more
        // gestures arrive in loadMoreNext.
        defaultListener = new RefreshLoadDefaultListener(this);
        mRefreshLayout.setOnRefreshLoadmoreListener(defaultListener);
        return rootView;
    }

    private void initView() {
        // Width is known only after layout, so the height is set in a posted runnable; the banner
        // keeps a 0.525 ratio, for example 1080 px wide gives 567 px high.
        vAdvertiAsingContent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = vAdvertiAsingContent.getLayoutParams();
                layoutParams.height = (int) (vAdvertiAsingContent.getWidth() * 0.525);
                vAdvertiAsingContent.setLayoutParams(layoutParams);
            }
        });

        vContent.setListView(vCollection);
        // Gives the news list the scroll view's full measured height, for example 1920 px, once
        // the scroll view has been laid out.
        vContent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = vCollection.getLayoutParams();
                layoutParams.height = vContent.getHeight();
                vCollection.setLayoutParams(layoutParams);
            }
        });

        collectionAdapter = new NewsInformationAdapter(getContext());
        vCollection.setAdapter(collectionAdapter);
        presenterStart();
    }

    RefreshLoadDefaultListener defaultListener;

    /**
     * mPresenter is assigned only in setPresenter and is not stored from the constructor here, so
     * start() below needs setPresenter to have run by then; later calls reuse the existing
     * presenter.
     */
    void presenterStart() {
        if (mPresenter == null)
            new MainPresenter(this);
        mPresenter.start();
    }

    @OnClick({R.id.mainFg_thematic1, R.id.mainFg_thematic2, R.id.mainFg_thematic3, R.id.mainFg_thematic4//专题
    })
    void thematicClick(View view) {
        // The tag is the AdvertisingBean that showThematic stored; a slot that never received data
        // has no tag and shows a toast instead.
        Object tag = view.getTag();
        if (tag != null && tag instanceof AdvertisingBean) {
            ((AdvertisingBean) tag).click(view.getContext());
        } else {
            UIUtils.showToast("空数据, 无法点击!");
        }
    }

    @OnClick(R.id.mainFg_search)
    void search() {
        startActivity(new Intent(getContext(), ZhujiaSearchActivity.class));
    }

    //生猪价格行情
    @OnClick(R.id.mainFg_btn_pigPrice)
    void vPigPrice() {
        // The buttons differ only in the fno value (1 to 5) and catName they send to the regional
        // price screen.
        Intent intent = new Intent(getContext(), NewsAreaZhujiaActivity.class);
        intent.putExtra("fno", "1");
        intent.putExtra("catName", "pigprice");
        startActivity(intent);
    }

    //外三元仔猪
    @OnClick(R.id.mainFg_btn_pInPrice)
    void vPInPrice() {
        Intent intent = new Intent(getContext(), NewsAreaZhujiaActivity.class);
        intent.putExtra("fno", "2");
        intent.putExtra("catName", "pig_in");
        startActivity(intent);
    }

    //本地小猪
    @OnClick(R.id.mainFg_btn_pigLocalPrice)
    void vPigLocalPrice() {
        Intent intent = new Intent(getContext(), NewsAreaZhujiaActivity.class);
        intent.putExtra("fno", "3");
        intent.putExtra("catName", "pig_local");
        startActivity(intent);
    }

    //玉米
    @OnClick(R.id.mainFg_btn_maizePrice)
    void vMzPrice() {
        Intent intent = new Intent(getContext(), NewsAreaZhujiaActivity.class);
        intent.putExtra("fno", "4");
        intent.putExtra("catName", "maizeprice");
        startActivity(intent);
    }

    //豆子
    @OnClick(R.id.mainFg_btn_beanPrice)
    void vBeanPrize() {
        Intent intent = new Intent(getContext(), NewsAreaZhujiaActivity.class);
        intent.putExtra("fno", "5");
        intent.putExtra("catName", "bean");
        startActivity(intent);
    }

    //饲料
    @OnClick(R.id.mainFg_btn_usefoodPrice)
    void vPigFood() {
        // The feed button opens the detail screen directly with a fixed area number instead of the
        // regional list.
        Intent intent = new Intent(getContext(), NewsZhujiaDetailActivity.class);
        intent.putExtra("areano", "360000");
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_AREA && resultCode == Activity.RESULT_OK) {
            // A missing extra falls back to -1, which is still passed on to the presenter as the
            // area number.
            int areaNo = data.getIntExtra("BUNDLE_AREA_NO", -1);
            mPresenter.getPigPrice(areaNo);
        }
    }

    public void selectLocation() {
        // Started for a result so the chosen area comes back to onActivityResult under
        // REQ_CODE_AREA.
        Intent intent = new Intent(getContext(), PickCityActivity.class);
        startActivityForResult(intent, REQ_CODE_AREA);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showAdvertising(final List<NewsBean> advertisingList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adapter, pager binding and indicator are built on the first call only, so the
                // dot count is fixed by the first list's size, for example 3 items gives 3 dots;
                // later calls only swap the adapter's data.
                if (adAdapter == null) {
                    adAdapter = new MainAdAdapter(getContext());
                    vAdPage.setAdapter(adAdapter);
                    ViewPagerHelper.bind(vAdIndicator, vAdPage);
                    ScaleCircleNavigator scaleCircleNavigator = ViewPageNavigatorUtils.getScaleCircleNavigator(getContext(),
                            advertisingList.size(), R.color.e0e0e0, R.color.ff179df2,
                            UIUtil.dip2px(getContext(), 1),
                            UIUtil.dip2px(getContext(), 1.2), null);
                    vAdIndicator.setNavigator(scaleCircleNavigator);
                }
                adAdapter.setAdvertisingList(advertisingList);
            }
        });
    }

    @Override
    public void showPigPrice(final PigPriceBean pigPriceBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vPorkPrice.updatePrice(pigPriceBean);
            }
        });
    }

    MainMarketDynamicsAdapter mainMarketDynamicsAdapter;

    @Override
    public void showMarketDynamics(final List<NewsBean> newsBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the first call the data is set before the adapter is attached to the list;
                // later calls update the same adapter and then notify it.
                if (mainMarketDynamicsAdapter == null) {
                    mainMarketDynamicsAdapter = new MainMarketDynamicsAdapter(getContext());
                    mainMarketDynamicsAdapter.setNewsBeanList(newsBeanList);
                    vMarketDynamics.setAdapter(mainMarketDynamicsAdapter);
                } else {
                    mainMarketDynamicsAdapter.setNewsBeanList(newsBeanList);
                    mainMarketDynamicsAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick(R.id.mainFg_zhujiaMoreView)
    void showZhujiaMore() {
        Intent intent = new Intent(getContext(), NewsListActivity.class);
        intent.putExtra("catName", "行情分析");
        intent.putExtra("catId", "28");
        startActivity(intent);
    }

    @Override
    public void showCollection(final List<NewsBean> newsBeanList, final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The finish call receives the result count and the presenter's code so the
                // listener can end the refresh or load-more animation for this page.
                defaultListener.loadRefreshFinish(ArrayUtils.size(newsBeanList), code);
                // tag 2 marks a refresh: replace the list, otherwise append
                if (mRefreshLayout.getTag() != null && mRefreshLayout.getTag().equals(2)) {
                    collectionAdapter.setData(newsBeanList);
                } else {
                    collectionAdapter.addData(newsBeanList);
                }
            }
        });
    }

    @Override
    public void showThematic(final List<AdvertisingBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // num is raised before the bounds check, so the n-th bean goes into slot n-1 and
                // beans past the fourth are ignored; with only 2 beans, slots 3 and 4 keep their
                // earlier image and tag.
                int num = 0;
                for (AdvertisingBean advertisingBean : dataList) {
                    if (thematicListView.size() >= ++num) {
                        thematicListView.get(num - 1).setImageURI(advertisingBean.getImageUrl());
                        thematicListView.get(num - 1).setTag(advertisingBean);
                    }
                }
            }
        });
    }


    @Override
    public void showNavigation(final List<NavigationBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigationView.showNavigation(dataList);
            }
        });
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently attached to its activity.
        return isAdded();
    }


    @Override
    public void loadMoreNext(int pager) {
        // Page 1 is a full refresh: tag 2 makes showCollection replace the list, every section is
        // requested again through start(), and the refresh indicator is closed after 2000 ms
        // whatever the presenter returns.
        if (pager == 1) {
            mRefreshLayout.setTag(2);
            presenterStart();
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    defaultListener.loadRefreshFinish();
                }
            }, 2000);
        } else {
            // Later pages set tag 1 so showCollection appends, and request only that page of news.
            mRefreshLayout.setTag(1);
            mPresenter.getCollection(pager);
        }
    }

    public void switchingPosition(int position) {
        // The position is passed unchanged as the area number for the pig price request.
        mPresenter.getPigPrice(position);
    }

}
