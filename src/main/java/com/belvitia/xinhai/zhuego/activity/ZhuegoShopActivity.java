/*
 * Shows one shop's page: a header with logo, name, favourite button and search box, and four tabs
 * (index, products, coupons, introduction web page) swapped into a single content frame. Intent
 * extras supply the shop id, an optional name and logo, and an optional starting tab tag; with no
 * extras the activity finishes at once. Each tab fragment is created on first show and then
 * reused, and each show method sets whether the SmartRefreshLayout can load more, which is on only
 * for the product tab. The shared refresh listener sends pull-to-refresh to whichever fragment is
 * in the frame, and for products keeps the next page number in the layout's tag. Shop data and
 * favourites go through ShopRepository callbacks, while search round-trips through
 * SearchInShopActivity and comes back as a product filter.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.source.zhuego.ShopRepository;
import com.belvitia.xinhai.main.fragment.WebViewFragment;
import com.belvitia.xinhai.zhuego.fragment.ShopIndexFragment;
import com.belvitia.xinhai.zhuego.fragment.ShopProductFragment;
import com.belvitia.xinhai.zhuego.fragment.ShopVoucherFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;
import java.util.Map;

public class ZhuegoShopActivity extends BasicActivity {

    /**
     * Extra keys read in onCreate; the value under BUNDLE_SHOP_TAG picks the first tab shown.
     */
    public static final String BUNDLE_SHOP_Id = "shopId";
    public static final String BUNDLE_SHOP_NAME = "shopName";
    public static final String BUNDLE_SHOP_LOGO = "shopLogo";
    public static final String BUNDLE_SHOP_TAG = "tag";

    /**
     * Accepted values for BUNDLE_SHOP_TAG; any other non-empty value matches no branch in
     * onCreate, so no fragment is shown at start.
     */
    public static final String BUNDLE_SHOP_TAG_INDEX = "tagIndex";
    public static final String BUNDLE_SHOP_TAG_PRODUCT = "tagProduct";
    public static final String BUNDLE_SHOP_TAG_COUPONS = "tagCoupons";
    public static final String BUNDLE_SHOP_TAG_INTRODUCTION = "tagIntroduction";


    /**
     * Request code for SearchInShopActivity, matched in onActivityResult.
     */
    private static final int CODE_SEARCH = 1;
    /**
     * Base address of the introduction page; onCreate appends shopId once and the introduction
     * tab's WebViewFragment loads the result.
     */
    private String detailUrl = "http://www.shop-portal.example/appapi/html/shop_detail.php?shopid=";
    private String shopId;
    private String tag;
    private String shopName;
    private String shopLogo;
    /**
     * Filled by ZhuegoShopActivity_ViewBinding during ButterKnife.bind; null before that call and
     * after unbind.
     */
    SimpleDraweeView shopLogoView;
    TextView shopNameView;
    TextView favoriteView;

    SmartRefreshLayout refreshLayout;

    TextView searchView;

    /**
     * The four tab buttons in the order index, product, coupons, introduction; onCreate and
     * onActivityResult check them by index 1 to 3 and rely on this order.
     */
    List<RadioButton> radioButtonList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no shop id, so the activity closes before inflating any layout.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        shopId = extras.getString(BUNDLE_SHOP_Id);
        // For example, shopId "42" yields the base address ending in "shopid=42"; a missing id
        // appends the text "null".
        detailUrl = detailUrl + shopId;
        shopName = extras.getString(BUNDLE_SHOP_NAME);
        shopLogo = extras.getString(BUNDLE_SHOP_LOGO);
        setContentView(R.layout.activity_zhuego_shop);
        // Must follow setContentView because binding looks views up in the inflated layout; every
        // view access below depends on it.
        ButterKnife.bind(this);
        // Name and logo come from the extras only when both are present; otherwise both are
        // fetched by shop id and filled in later by getShopInfo.
        if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(shopLogo)) {
            getShopInfo();
        } else {
            shopNameView.setText(shopName);
            shopLogoView.setImageURI(shopLogo);
        }
        // Load-more starts off; showProductFragment is the only method that turns it on.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setOnRefreshLoadmoreListener(refreshListener);
        // The index branches check no radio button and leave the layout's own check state; the
        // other branches check the button at that tab's list index.
        tag = extras.getString(BUNDLE_SHOP_TAG);
        if (TextUtils.isEmpty(tag)) {
            showIndexFragment();
        } else if (tag.equals(BUNDLE_SHOP_TAG_INDEX)) {
            showIndexFragment();
        } else if (tag.equals(BUNDLE_SHOP_TAG_PRODUCT)) {
            showProductFragment();
            radioButtonList.get(1).setChecked(true);
        } else if (tag.equals(BUNDLE_SHOP_TAG_COUPONS)) {
            showCouponsFragment();
            radioButtonList.get(2).setChecked(true);
        } else if (tag.equals(BUNDLE_SHOP_TAG_INTRODUCTION)) {
            showIntroductionFragment();
            radioButtonList.get(3).setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen is handled: its "key" extra becomes the
        // product filter and the search box text, and the product button is checked to match.
        if (requestCode == CODE_SEARCH && resultCode == RESULT_OK) {
            String key = data.getStringExtra("key");
            showProductFragment(key);
            radioButtonList.get(1).setChecked(true);
            searchView.setText(key);
        }

    }

    /**
     * Changes only the displayed search text; it starts no search.
     */
    public void setSearchText(String text) {
        searchView.setText(text);
    }

    void close() {
        finish();
    }

    /**
     * Re-reads the shop id from the intent extras, then asks the server to add the shop to
     * favourites; it runs when the favourite view is clicked.
     */
    void collectStore() {
        Bundle extras = getIntent().getExtras();
        shopId = extras.getString(BUNDLE_SHOP_Id);
        addCollectStore(shopId);
    }

    /**
     * Asks whether the shop is a favourite; only an "is_favorite" of integer 1 or string "1" in
     * the first row shows the toast, and any other value shows nothing. A non-numeric id makes
     * Integer.valueOf throw NumberFormatException.
     */
    void isCollected(final String id) {

        ShopRepository.getIsCollected(Integer.valueOf(id), new LoadCallback<Map>() {
            @Override
            public void onLoaded(List<Map> dataList) {
                if (ArrayUtils.isEmpty(dataList)) {
                    showMessage(DataBean.DataEmptyDataBean());
                    return;
                }
                Object label = dataList.get(0).get("is_favorite");
                if (label.equals(1) || label.equals("1")) {
                    isCollectedStore(true);
                }
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                showMessage(dataBean);
            }
        });
    }

    /**
     * Any loaded response, even an empty list, counts as success and shows the collected toast; a
     * failure shows the repository's DataBean message.
     */
    void addCollectStore(String id) {

        ShopRepository.getAddStore(Integer.valueOf(id), new LoadCallback<Map>() {
            @Override
            public void onLoaded(List<Map> dataList) {
                isCollectedStore(true);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                showMessage(dataBean);
            }
        });
    }

    /**
     * Posts the toast with runOnUiThread so the repository callbacks can call it; true shows the
     * success message and false the already-collected one.
     */
    void isCollectedStore(final boolean isCollectedDone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCollectedDone) {
                    Toast.makeText(ZhuegoShopActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ZhuegoShopActivity.this, "店铺已收藏!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * view is the search box itself; its current text is passed as the "searchKey" extra, and the
     * result returns to onActivityResult under CODE_SEARCH.
     */
    void search(View view){
        TextView textview = (TextView) view;
        String searchKey = textview.getText().toString();
        Intent intent = new Intent(this, SearchInShopActivity.class);
        intent.putExtra("searchKey",searchKey);
        startActivityForResult(intent, CODE_SEARCH);
    }


    /**
     * Click target of the four tab buttons; unlike showFragment(int), it leaves the check state of
     * radioButtonList untouched.
     */
    void showFragment(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rb_zhuego_shop:
                showIndexFragment();
                break;
            case R.id.rb_zhuego_shop_coupons:
                showCouponsFragment();
                break;
            case R.id.rb_zhuego_shop_introduction:
                showIntroductionFragment();
                break;
            case R.id.rb_zhuego_shop_product:
                showProductFragment();
                break;


        }
    }

    /**
     * Switches tabs by button id: it first checks the matching button so the tab bar agrees, then
     * shows that fragment. An unknown id checks nothing and changes nothing.
     */
    public void showFragment(int id) {
        for(RadioButton button : radioButtonList) {
            if(button.getId() == id) {
                button.setChecked(true);
            }
        }
        
        switch (id) {
            case R.id.rb_zhuego_shop:
                showIndexFragment();
                break;
            case R.id.rb_zhuego_shop_coupons:
                showCouponsFragment();
                break;
            case R.id.rb_zhuego_shop_introduction:
                showIntroductionFragment();
                break;
            case R.id.rb_zhuego_shop_product:
                showProductFragment();
                break;

            default:
                break;
        }
    }

    /**
     * Each tab fragment is created on first show and kept; the refresh listener finds the visible
     * tab by comparing these references with the fragment in the content frame.
     */
    private ShopIndexFragment indexFragment;

    /**
     * Introduction tab: a web page of detailUrl with load-more turned off.
     */
    private void showIntroductionFragment() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        if (webViewFragment == null) {
            webViewFragment = WebViewFragment.newInstance(detailUrl, true);
        }
        replaceFragmentToView(webViewFragment, R.id.fl_zhuego_shop_content);
    }

    private ShopVoucherFragment couponFragment;

    private void showCouponsFragment() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        if (couponFragment == null) {
            couponFragment = ShopVoucherFragment.newInstance(shopId);
        }
        replaceFragmentToView(couponFragment, R.id.fl_zhuego_shop_content);
    }

    private ShopProductFragment productFragment;

    /**
     * The product tab is the only one that enables load-more and footer translation.
     */
    private void showProductFragment() {
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        if (productFragment == null) {
            productFragment = ShopProductFragment.newInstance(shopId);
        }
        replaceFragmentToView(productFragment, R.id.fl_zhuego_shop_content);
    }

    /**
     * Filtered product view: a first show creates the fragment with the key, and a later one
     * passes the key to the kept instance through reset.
     */
    private void showProductFragment(String key) {
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        if (productFragment == null) {
            productFragment = ShopProductFragment.newInstance(shopId,key);
        } else {
            productFragment.reset(key);
        }
        replaceFragmentToView(productFragment, R.id.fl_zhuego_shop_content);
    }

    private void showIndexFragment() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        if (indexFragment == null) {
            indexFragment = ShopIndexFragment.getNewInstance(shopId);
        }
        replaceFragmentToView(indexFragment, R.id.fl_zhuego_shop_content);
    }

    private WebViewFragment webViewFragment;

    /**
     * Shared pull listener; both callbacks look up the fragment now in fl_zhuego_shop_content and
     * act only when it is one of the kept tab fragments.
     */
    private OnRefreshLoadmoreListener refreshListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            Fragment nowFragment = findFragmentById(R.id.fl_zhuego_shop_content);
            if (productFragment == nowFragment) {
                // the refresh layout's tag holds the next product page to load
                int startVal = (int) refreshLayout.getTag();
                // Example: after a refresh the tag is 2, so the first load-more fetches page 2 and
                // stores 3.
                productFragment.getProduct(startVal);
                refreshLayout.setTag(startVal + 1);
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            Fragment nowFragment = findFragmentById(R.id.fl_zhuego_shop_content);
            // Ends the refresh animation after 2000 ms, whichever tab is showing and whether or
            // not its reload has finished.
            refreshLayout.finishRefresh(2000);
            if (indexFragment == nowFragment) {
                indexFragment.refresh();
            } else if (productFragment == nowFragment) {
                // A product refresh reloads page 1 and resets the next page to 2 for onLoadmore.
                productFragment.getProduct(1);
                refreshLayout.setTag(2);
            } else if (couponFragment == nowFragment) {
                couponFragment.refresh();
            } else if (webViewFragment == nowFragment) {
                webViewFragment.refresh();
            }
        }
    };

    /**
     * The view updates are posted to the UI thread because this is called from getShopInfo's
     * repository callback.
     */
    private void showShopInfo(final BrandBean brandBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shopNameView.setText(brandBean.getShopName());
                shopLogoView.setImageURI(brandBean.getLogo());
            }
        });
    }

    /**
     * Loads the shop's brand record by id; a null or empty list shows the empty-data message,
     * otherwise the first record supplies the name and logo.
     */
    private void getShopInfo() {
        ShopRepository.getBrandById(shopId, new LoadCallback<BrandBean>() {
            @Override
            public void onLoaded(List<BrandBean> dataList) {
                if (dataList == null || dataList.isEmpty()) {
                    showMessage(DataBean.DataEmptyDataBean());
                    return;
                }
                BrandBean brandBean = dataList.get(0);
                showShopInfo(brandBean);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                showMessage(dataBean);
            }
        });
    }

}
