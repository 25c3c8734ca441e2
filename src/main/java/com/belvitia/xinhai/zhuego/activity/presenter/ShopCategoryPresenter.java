/*
 * Fetches the shops of one category with ShopRepository.getShopCategory and passes the loaded list
 * to showShopCategory, or the failure DataBean to showMessage. Loading begins only when the view
 * calls getShopCategory.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.ShopCategoryBean;
import com.belvitia.xinhai.data.source.zhuego.ShopRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ShopCategoryContract;

import java.util.List;

/** 店铺类型Presenter
 */
public class ShopCategoryPresenter extends ShopCategoryContract.Presenter {

    private ShopCategoryContract.View mView;

    public ShopCategoryPresenter(ShopCategoryContract.View view){
        mView=view;
        mView.setPresenter(this);
    }
    /**
     * 获取该类型下的全部店铺信息
     */
    @Override
    public void getShopCategory(String shopcat) {
        // shopcat is forwarded unchanged, and the loaded list reaches the view with no empty
        // check, so the view must handle an empty result.
        ShopRepository.getShopCategory(shopcat, new LoadCallback<ShopCategoryBean>() {

            @Override
            public void onNotAvailable(DataBean dataBean) {
                mView.showMessage(dataBean);
            }

            @Override
            public void onLoaded(List<ShopCategoryBean> list) {
                mView.showShopCategory(list);
            }
        });
    }
}
