package com.belvitia.xinhai.pay.activity.contract;

import com.belvitia.xinhai.common.basic.BasePresenter;
import com.belvitia.xinhai.common.basic.BaseView;
import com.belvitia.xinhai.data.bean.pay.AlipayOrderBean;
import com.belvitia.xinhai.data.bean.pay.WechatOrderBean;

/**
 * Contract for topping up an account. The amount goes to getAliPay or getWechat as a string. Each
 * call is answered by its own callback carrying that gateway's order bean; no error callback is
 * declared.
 */
public interface RechargeContract {

    interface View extends BaseView<Presenter>{
        void getAliPaySuccess(AlipayOrderBean data);

        void getWechatSuccess(WechatOrderBean data);

    }

    abstract class Presenter extends BasePresenter{
        public abstract void getAliPay(String money);

        public abstract void getWechat(String money);
    }
}
