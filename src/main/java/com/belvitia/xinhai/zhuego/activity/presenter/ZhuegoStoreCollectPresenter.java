/*
 * Deletes several collected shops in one request by passing a single ids string to
 * ZhuegoSearchRepository.deleteLists. It then hands the returned ShopSearchBean list to
 * showSuccess, or the failure DataBean to showMessage.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ZhuegoStoreCollectContract;

import java.util.List;

/** 我的店铺收藏Presenter<br>
 *   ZhuegoStoreCollectPresenter
 */

public class ZhuegoStoreCollectPresenter extends ZhuegoStoreCollectContract.Presenter {

    private ZhuegoStoreCollectContract.View view;
    public ZhuegoStoreCollectPresenter(ZhuegoStoreCollectContract.View view){
        view.setPresenter(this);
        // Assigned after setPresenter; only the callbacks below read it.
        this.view=view;
    }

    /**
     * 删除多项收藏店铺
     * @param ids 店铺id组合
     */
    @Override
    public void delete(String ids) {
        // ids is one combined string forwarded unchanged; no parsing or validation happens here.
        ZhuegoSearchRepository.deleteLists(ids, new LoadCallback<ShopSearchBean>() {
            @Override
            public void onLoaded(List<ShopSearchBean> list) {
                view.showSuccess(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }
}
