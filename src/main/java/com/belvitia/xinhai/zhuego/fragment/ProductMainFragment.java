/*
 * Shows the main part of a product detail page: a picture carousel with a dot indicator, title and
 * subtitle, sale and market prices, sales and stock counts, logistics text, an amount picker and a
 * three-column grid of recommended products. The product must be set before the view is created,
 * because onCreateView passes its id to the presenter. The presenter registers itself through
 * setPresenter and later returns results to showRecommend. init(ProductBean) refreshes the texts
 * for a new product once the views are bound. The inflated view is kept in rootView and reused, so
 * binding and the recommendation request happen only on the first creation.
 */
package com.belvitia.xinhai.zhuego.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.CycleViewPager;
import com.belvitia.xinhai.common.view.NumberView;
import com.belvitia.xinhai.common.view.ScaleCircleNavigator;
import com.belvitia.xinhai.common.view.ViewPageNavigatorUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.zhuego.adapter.ProductSmallAdapter;
import com.belvitia.xinhai.zhuego.adapter.ProductThumbAdapter;
import com.belvitia.xinhai.zhuego.fragment.contract.ProductMainContract;
import com.belvitia.xinhai.zhuego.fragment.presenter.ProductMainPresenter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ProductMainFragment extends BasicFragment  implements ProductMainContract.View {

    private ProductMainContract.Presenter mPresenter;

    /**
     * Stays null until the first init that has a product; once set, it means the carousel,
     * indicator and navigator are already wired.
     */
    ProductThumbAdapter adapter;
    private ProductBean productBean;

    @BindView(R.id.vp_product_detail_thumb)
    CycleViewPager   mThumbView;
    @BindView(R.id.mi_product_detail_thumb)
    MagicIndicator   mThumbIndicator;
    @BindView(R.id.tv_product_detail_title)
    TextView         mTitleView;
    @BindView(R.id.tv_product_detail_sub_title)
    TextView         mSubTitleView;
    @BindView(R.id.tv_product_detail_price)
    TextView         mPriceView;
    @BindView(R.id.tv_product_detail_mark_price)
    TextView         mMarkPriceView;
    @BindView(R.id.tv_product_detail_sale)
    TextView         mSaleView;
    @BindView(R.id.tv_product_detail_logistics)
    TextView         mLogisticsView;
    @BindView(R.id.nv_product_detail_amount)
    NumberView       mAmountView;
    @BindView(R.id.tv_product_detail_stock)
    TextView         mStockView;
    @BindView(R.id.rv_product_detail_recommend)
    RecyclerView     mRecommendView;

    public ProductMainFragment() {
    }

    public static ProductMainFragment newInstance() {
        return new ProductMainFragment();
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView();
        // A cached view is returned unchanged, which skips binding, presenter creation and the
        // recommendation request.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.fragment_product_detail_main, container, false);
        ButterKnife.bind(this, rootView);
        // the presenter registers itself through setPresenter
        new ProductMainPresenter(this);
        mPresenter.getRecommend(productBean.getId());
        init();
        return rootView;
    }

    public int getNumberValue() {
        // Returns 0 while no amount view is bound.
        return mAmountView == null ? 0 : mAmountView.getValue();
    }

    /**
     * Views must already be bound, since init writes into them whenever a product is present.
     */
    public void init(ProductBean product) {
        setProductBean(product);
        init();
    }

    private void init() {
        if (productBean == null) return;
        if (adapter == null) {
            adapter = new ProductThumbAdapter(getContext());
            mThumbView.setAdapter(adapter);
            ViewPagerHelper.bind(mThumbIndicator, mThumbView);
            // The dot count comes from the picture count of the product present when the adapter
            // is first created; later products reuse this navigator.
            ScaleCircleNavigator navigator = ViewPageNavigatorUtils
                    .getScaleCircleNavigator(getContext(), productBean.getPicMore().size(),
                            R.color.white, R.color.cbcbcb, UIUtil.dip2px(getContext(), 1.5),
                            UIUtil.dip2px(getContext(), 2), null);
            mThumbIndicator.setNavigator(navigator);
        }
        adapter.setThumbList(productBean.getPicMore());
        mTitleView.setText(productBean.getTitle());
        if (TextUtils.isEmpty(productBean.getSubhead())) mSubTitleView.setVisibility(View.GONE);
        else mSubTitleView.setText(productBean.getSubhead());
        // Two decimals are forced, so a price of 9.5 is shown as 9.50 followed by the unit in
        // parentheses.
        mPriceView.setText(String.format("狂欢价：%.2f元(%s)", productBean.getPrice(), productBean.getDanwei()));
        mMarkPriceView.setText(
                String.format("市场价：%.2f元(%s)", productBean.getMarketPrice(), productBean.getDanwei()));
        mMarkPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mSaleView.setText(String.format("已成交%d件", productBean.getSales()));
        mLogisticsView.setText(productBean.getLogisticsValue());
        mStockView.setText(String.format("件（库存%d件）", productBean.getStock()));
        // Type 2 limits the amount picker; type 4 hides the picker and the stock text and relabels
        // the row; any other type sets no check on the picker.
        switch (productBean.getStartTimeType()) {
            case 2:
                mAmountView.setNumberCheck(new NumberView.NumberCheck() {
                    @Override
                    public boolean check(int number) {
                        // With maxBuy 3, amounts 1 to 3 are accepted, while 0 or 4 are refused
                        // with a toast.
                        if (number <= 0 || number > productBean.getMaxBuy()) {
                            UIUtils.showToast(
                                    "限购" + productBean.getMaxBuy() + "件，超出数量需另外下单且按市场价购买");
                            return false;
                        } else return true;
                    }
                });
                break;
            case 4:
                mAmountView.setVisibility(View.GONE);
                mStockView.setVisibility(View.GONE);
                // The stock text's parent is expected to hold a TextView label as its first child,
                // which is rewritten to the one-per-ID limit.
                ViewGroup viewGroup = (ViewGroup) mStockView.getParent();
                TextView view = (TextView) viewGroup.getChildAt(0);
                view.setText("数量：每个ID限购1件");
                break;
        }
    }

    @Override
    public void setPresenter(ProductMainContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showRecommend(final List<ProductBean> dataList) {
        // The result is applied through runOnUiThread so the views can be touched whichever thread
        // calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new adapter and layout manager, so a later result replaces
                // the grid instead of adding to it.
                ProductSmallAdapter adapter = new ProductSmallAdapter(getContext());
                mRecommendView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                // Nested scrolling is turned off so the grid does not take part in nested
                // scrolling with the page around it.
                mRecommendView.setNestedScrollingEnabled(false);
                mRecommendView.setAdapter(adapter);
                adapter.addProductList(dataList);
            }
        });
    }
}
