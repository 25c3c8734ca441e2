/*
 * Fills the product category screen through ZhuegoSearchRepository: start loads the category menu,
 * getBrand loads the brands for a category id, and getProduct pages through a category's products
 * with optional sorting. Menu and brand failures are only logged, so the view receives nothing in
 * those cases. Product failures call addProduct with a null list and the error code, so the view
 * tells success from failure by the code. The String overload of getProduct parses its paging
 * values and delegates to the int version.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import android.text.TextUtils;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.common.utils.GsonUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.data.source.zhuego.ProductSort;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ZhuegoProductCategoryContract;

import java.util.List;

/** 商品分类Presenter<br>
 *  ZhuegoProductCategoryPresenter
 */

public class ZhuegoProductCategoryPresenter extends ZhuegoProductCategoryContract.Presenter {

    private ZhuegoProductCategoryContract.View view;
    public ZhuegoProductCategoryPresenter(ZhuegoProductCategoryContract.View v){
        v.setPresenter(this);
        this.view=v;
    }
    /**
     * Start
     */
    @Override
    public void start() {
        getProductCategory();
    }

    /**
     * 获取分类菜单信息
     */
    @Override
    public void getProductCategory() {
        ZhuegoSearchRepository.getProductCategory(new LoadCallback<ProductCategoryBean>() {
            @Override
            public void onLoaded(List<ProductCategoryBean> list) {
                view.addProductCategory(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // The view is not told about this failure; the menu simply stays unfilled.
                LogUtils.e(GsonUtils.toJson(dataBean));
            }
        });
    }

    /**
     * 获取品牌
     * @param id 分类id
     */
    @Override
    public void getBrand(int id) {
        ZhuegoSearchRepository.getBrandByCategory(id, new LoadCallback<BrandBean>() {
            @Override
            public void onLoaded(List<BrandBean> list) {
                view.addBrand(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                // Only logged, so a failed brand load leaves the view's brand list as it was.
                LogUtils.e(GsonUtils.toJson(dataBean));
            }
        });

    }

    @Override
    public void getProduct(int id, int startNum, int pageSize, String sort) {
        // The keyword is always the empty string, so results depend only on category id, paging
        // and sort. A null or empty sort passes null; otherwise the sort is upper-cased and looked
        // up with ProductSort.valueOf, e.g. "xyz" becomes XYZ. A name not in the enum throws
        // IllegalArgumentException before any request is made.
        ZhuegoSearchRepository.searchProduct(id, "", startNum, pageSize,
                !TextUtils.isEmpty(sort)?ProductSort.valueOf(sort.toUpperCase()):null, new LoadCallback<ProductBean>() {
                    @Override
                    public void onLoaded(List<ProductBean> list) {
                        // A successful load always carries DataBean.CODE_SUCCESS, even for an
                        // empty list.
                        view.addProduct(list, DataBean.CODE_SUCCESS);
                    }

                    @Override
                    public void onNotAvailable(DataBean dataBean) {
                        LogUtils.e(GsonUtils.toJson(dataBean));
                        // A null list with the failure code lets the view stop paging or show an
                        // error state.
                        view.addProduct(null, dataBean.getCode());
                    }
                }
        );
    }

    @Override
    public void getProduct(int id, String startNum, String pageSize, String sort) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text; "0" and "20"
        // become 0 and 20, are unboxed, and are passed on.
        getProduct(id,Integer.valueOf(startNum),Integer.valueOf(pageSize),sort);
    }
}
