/*
 * Shows a shop's home page: a two-column grid of recommended products and up to three advertising
 * images, all fetched by a presenter for the shop id taken from the fragment arguments. The
 * presenter reaches this fragment's field only through setPresenter, after which refresh asks it
 * for products and adverts. Results come back through showIndexProduct and showShopAdvertising,
 * which both hop onto the UI thread before touching views. The "more" link switches the host
 * activity to its product tab.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopAdvertisingBean;
import com.belvitia.xinhai.zhuego.activity.ZhuegoShopActivity;
import com.belvitia.xinhai.zhuego.adapter.ShopProductAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.ShopIndexContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.ShopIndexPresenter;

import java.util.List;

public class ShopIndexFragment extends BasicFragment implements ShopIndexContract.View {

    /**
     * Stores the id under "shopId", the same key init reads back.
     */
    public static ShopIndexFragment getNewInstance(String shopId) {
        ShopIndexFragment shopIndexFragment = new ShopIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        shopIndexFragment.setArguments(bundle);
        return shopIndexFragment;
    }

    @BindView(R.id.rv_zhuego_shop_recommend)
    RecyclerView recommendView;
    @BindViews({R.id.sdv_zhuego_shop_advertising_1, R.id.sdv_zhuego_shop_advertising_2, R.id.sdv_zhuego_shop_advertising_3})
    List<SimpleDraweeView> advertisingViews;
    ShopProductAdapter recommendAdapter;
    private ShopIndexContract.Presenter mPresenter;
    private String shopId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        // A cached root is returned as is, so binding and init run only once per fragment instance
        // and no new fetch starts here on view recreation.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_zhuego_shop_index, container, false);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    /**
     * Casts the context to ZhuegoShopActivity, so this click works only when that activity hosts
     * the fragment; any other host throws ClassCastException.
     */
    @OnClick(R.id.tv_shop_main_more)
    void moreClick() {
        ((ZhuegoShopActivity) getContext()).showFragment(R.id.rb_zhuego_shop_product);
    }

    private void init() {
        // The new presenter is not stored here; mPresenter is assigned only through setPresenter,
        // and refresh below dereferences it.
        if (mPresenter == null) {
            new ShopIndexPresenter(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getString("shopId");
            // The fetch starts before the adapter below is built, which is why showIndexProduct
            // checks the adapter for null.
            refresh();
        }
        recommendAdapter = new ShopProductAdapter(getContext());
        recommendView.setAdapter(recommendAdapter);
        recommendView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // A null or empty shop id skips both requests.
        if (!TextUtils.isEmpty(shopId)) {
            mPresenter.getIndexProduct(shopId);
            mPresenter.getShopAdvertising(shopId);
        }
    }

    @Override
    public void setPresenter(ShopIndexContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showShopAdvertising(ShopAdvertisingBean shopAdvertisingBean) {
        // The big image slot is filled and shown only when its URL is non-empty; the left and
        // right slots are filled only as a pair, and the parent of the third view is made visible,
        // so both small images live in one container.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(shopAdvertisingBean.getBigImage())) {
                    advertisingViews.get(0).setImageURI(shopAdvertisingBean.getBigImage());
                    advertisingViews.get(0).setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(shopAdvertisingBean.getLeftImage()) && !TextUtils.isEmpty(shopAdvertisingBean.getRightImage())) {
                    advertisingViews.get(1).setImageURI(shopAdvertisingBean.getLeftImage());
                    advertisingViews.get(2).setImageURI(shopAdvertisingBean.getRightImage());
                    ((ViewGroup)advertisingViews.get(2).getParent()).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showIndexProduct(List<ProductBean> productBeanList) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Creates the adapter if results arrive before init has built one.
                if (recommendAdapter == null) {
                    recommendAdapter = new ShopProductAdapter(getContext());
                }
                recommendAdapter.setProductBeanList(productBeanList);
            }
        });
    }
}
