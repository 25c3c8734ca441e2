/*
 * Deletes several collected products in one request by passing a single ids string to
 * ZhuegoSearchRepository.deleteProductLists. It then passes the returned list to showSuccess, or
 * the failure DataBean to showMessage.
 */
package com.belvitia.xinhai.zhuego.activity.presenter;

import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.common.basic.LoadCallback;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.source.zhuego.ZhuegoSearchRepository;
import com.belvitia.xinhai.zhuego.activity.contract.ZhuegoProductCollectContract;

import java.util.List;

/** 我的商品收藏Presenter<br>
 *  ZhuegoProductCollectPresenter
 */

public class ZhuegoProductCollectPresenter extends ZhuegoProductCollectContract.Presenter {
    private ZhuegoProductCollectContract.View view;
    public ZhuegoProductCollectPresenter(ZhuegoProductCollectContract.View view){
        // The presenter is registered before the field is set; the field is read only inside the
        // callbacks.
        view.setPresenter(this);
        this.view=view;
    }
    /**
     * 删除多项收藏商品
     * @param ids 商品id组合
     */
    @Override
    public void delete(String ids) {
        // ids is one combined string sent as given. Its separator format is agreed between caller
        // and repository and is not checked here.
        ZhuegoSearchRepository.deleteProductLists(ids, new LoadCallback<ProductBean>() {
            @Override
            public void onLoaded(List<ProductBean> list) {
                view.showSuccess(list);
            }

            @Override
            public void onNotAvailable(DataBean dataBean) {
                view.showMessage(dataBean);
            }
        });
    }
}
