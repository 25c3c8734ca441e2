/*
 * The search result screen. It places either a product condition fragment or a shop fragment in
 * fl_main_content, depending on the type extra, and shows the keyword in a read-only field. A null
 * or product type selects the condition fragment. A shop type selects the shop fragment. Any other
 * value adds no fragment, so selectCategory and the list getters do nothing or return null.
 * onCreate reads the keyword, binds views and calls init. onNewIntent handles later launches that
 * reach this same instance: it resets or creates the needed fragment and removes the other one.
 * Tapping the field or the go button reopens ZhuegoSearchActivity with the current keyword and
 * type.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.zhuego.fragment.SearchConditionFragment;
import com.belvitia.xinhai.zhuego.fragment.SearchShopFragment;

import java.util.List;

public class ZhuegoSearchResultActivity extends BasicActivity {

    public static final String BUNDLE_SEARCH_KEY = "searchKey";
    public static final String BUNDLE_SEARCH_TYPE = "searchType";
    public static final String BUNDLE_SEARCH_TYPE_CAT_ID = "catId";
    public static final String BUNDLE_SEARCH_TYPE_PRODUCT = "typeProduct";
    public static final String BUNDLE_SEARCH_TYPE_SHOP = "typeShop";

    @BindView(R.id.et_zhuego_search)
    EditText searchView;

    /**
     * Holds the keyword as shown. A missing or empty extra is stored as "", never null.
     */
    private String searchKey;
    private String searchType;
    /**
     * In onNewIntent, setting one fragment field nulls the other, so after that at most one is
     * non-null.
     */
    private SearchShopFragment searchShopFragment;
    private SearchConditionFragment conditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle value = getIntent().getExtras();
        // Reads the extras Bundle directly, unlike init, which reads single values through
        // getIntent().
        searchKey = value.getString(BUNDLE_SEARCH_KEY);
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        setContentView(R.layout.activity_zhuego_product_search_detail);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // kept, so that a recreated screen shows this search and not the first one
        setIntent(intent);
        searchKey = intent.getStringExtra(BUNDLE_SEARCH_KEY);
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
        }
        searchType = intent.getStringExtra(BUNDLE_SEARCH_TYPE);
        if (null == searchType || searchType.equals(BUNDLE_SEARCH_TYPE_PRODUCT)) {
            // A missing catId becomes "0". For example, key "tea" with no catId and an existing
            // fragment gives reset("tea", 0).
            String catId = intent.getStringExtra(BUNDLE_SEARCH_TYPE_CAT_ID);
            if (TextUtils.isEmpty(catId)) {
                catId = "0";
            }
            if (null != conditionFragment) {
                // The existing fragment is reset in place and put back rather than recreated.
                conditionFragment.reset(searchKey, Integer.valueOf(catId));
                replaceFragmentToView(conditionFragment, R.id.fl_main_content);
            } else {
                conditionFragment = SearchConditionFragment.newInstance(searchKey
                        , Integer.valueOf(catId));
                replaceFragmentToView(conditionFragment, R.id.fl_main_content);
            }
            // The shop fragment is removed and its field nulled, so the category and brand methods
            // act on the condition fragment only.
            if (null != searchShopFragment) {
                removerFragment(searchShopFragment);
                searchShopFragment = null;
            }
        } else if (searchType.equals(BUNDLE_SEARCH_TYPE_SHOP)) {
            if (null != searchShopFragment) {
                searchShopFragment.reset(searchKey);
                replaceFragmentToView(searchShopFragment, R.id.fl_main_content);
            } else {
                searchShopFragment = SearchShopFragment.newInstance(searchKey);
                replaceFragmentToView(searchShopFragment, R.id.fl_main_content);
            }
            // The mirror of the product branch: the condition fragment is dropped, so
            // selectCategory and selectBrand become no-ops and the getters return null.
            if (null != conditionFragment) {
                removerFragment(conditionFragment);
                conditionFragment = null;
            }
        }
        searchView.setText(searchKey);
        // With focus turned off, a tap on the field is delivered as a click and reaches goSearch
        // instead of starting an edit.
        searchView.setCursorVisible(false);
        searchView.setFocusable(false);
        searchView.setFocusableInTouchMode(false);
    }

    void init() {
        searchType = getIntent().getStringExtra(BUNDLE_SEARCH_TYPE);
        if (null == searchType || searchType.equals(BUNDLE_SEARCH_TYPE_PRODUCT)) {
            // With a catId, the fragment gets only the parsed id and no keyword. For example, "12"
            // gives newInstance(12). Without one, it gets the keyword and category 0.
            if (getIntent().getStringExtra(BUNDLE_SEARCH_TYPE_CAT_ID) != null) {
                conditionFragment = SearchConditionFragment.newInstance(Integer.valueOf(getIntent().getStringExtra(BUNDLE_SEARCH_TYPE_CAT_ID)));
            } else {
                conditionFragment = SearchConditionFragment.newInstance(searchKey, 0);
            }
            // The first fragment replaces one that a recreated screen restored; onNewIntent replaces
            // it afterwards.
            replaceFragmentToView(conditionFragment, R.id.fl_main_content);
        } else if (searchType.equals(BUNDLE_SEARCH_TYPE_SHOP)) {
            searchShopFragment = SearchShopFragment.newInstance(searchKey);
            replaceFragmentToView(searchShopFragment, R.id.fl_main_content);
        }
        searchView.setText(searchKey);
        // read-only: tapping the field opens the search screen instead
        searchView.setKeyListener(null);
    }

    @OnClick(R.id.iv_zhuego_search_close)
    void close() {
        finish();
    }

    /**
     * Both the read-only field and the go button lead here. The type maps back as follows: null or
     * product becomes BUNDLE_TYPE_PRODUCT, shop becomes BUNDLE_TYPE_SHOP, and any other value
     * sends no type. This screen stays open; the search screen finishes itself after it starts a
     * new result screen.
     */
    @OnClick({R.id.et_zhuego_search, R.id.tv_zhuego_search_go})
    void goSearch() {
        Intent intent = new Intent(this, ZhuegoSearchActivity.class);
        intent.putExtra(ZhuegoSearchActivity.BUNDLE_KEY, searchKey);
        if (null == searchType || searchType.equals(BUNDLE_SEARCH_TYPE_PRODUCT)) {
            intent.putExtra(ZhuegoSearchActivity.BUNDLE_TYPE, ZhuegoSearchActivity.BUNDLE_TYPE_PRODUCT);
        } else if (searchType.equals(BUNDLE_SEARCH_TYPE_SHOP)) {
            intent.putExtra(ZhuegoSearchActivity.BUNDLE_TYPE, ZhuegoSearchActivity.BUNDLE_TYPE_SHOP);
        }
        startActivity(intent);
    }

    /**
     * Passes the category to the condition fragment and blanks the shown text. The searchKey field
     * keeps its value, so goSearch still sends the earlier keyword.
     */
    public void selectCategory(ProductCategoryBean categoryBean) {
        if (null == conditionFragment) {
            return;
        }
        conditionFragment.selectCategory(categoryBean);
        searchView.setText("");
    }

    public void selectBrand(BrandBean brandBean) {
        if (null == conditionFragment) {
            return;
        }
        conditionFragment.selectBrand(brandBean);
    }

    /**
     * Returns null in shop mode, when there is no condition fragment. Callers must check for null.
     */
    public List<ProductCategoryBean> getCategoryList() {
        if (null != conditionFragment) {
            return conditionFragment.getCategoryList();
        }
        return null;
    }

    public List<BrandBean> getBrandList() {
        if (null != conditionFragment) {
            return conditionFragment.getBrandBeanList();
        }
        return null;
    }
}
