/*
 * Receives WeChat SDK callbacks for login and share results, turning them into stored state or a
 * toast. onCreate hands the launching intent to the shared BasicApplication.mWxApi, which calls
 * back onReq or onResp on this activity. A successful login response puts its code on the UserBean
 * singleton, and a cancelled or denied one shows a failure toast. Every branch calls finish().
 */
package com.belvitia.xinhai.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with BaseResp.getType() to tell a login response from a share response.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the handler makes the SDK dispatch the parsed request or response back
        // to onReq or onResp.
        BasicApplication.mWxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.w(baseResp.errStr);
        LogUtils.w("错误码 : " + baseResp.errCode);
        // The switch checks the error code first and the response type second, so a failed
        // response of either type reaches the same cancel handling.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝授权
                finish();
                // 继续按取消授权处理
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消授权
                // A denied authorization falls through to here, so denial and cancel both show the
                // login failure toast for a login response.
                if (RETURN_MSG_TYPE_SHARE == baseResp.getType()) {
                    finish();
                } else if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    UIUtils.showToast("登录失败");
                    finish();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    // The cast below assumes any response of type 1 is a SendAuth.Resp; a response
                    // of another class would throw ClassCastException.
                    case RETURN_MSG_TYPE_LOGIN:
                        //用户换取access_token的code，仅在ErrCode为0时有效
                        String code = ((SendAuth.Resp) baseResp).code;
                        LogUtils.w("code = " + code);
                        // The code is kept on the UserBean singleton; this activity passes nothing
                        // back through an activity result.
                        UserBean.getINSTANCE().setWxCode(code);
                        finish();
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        UIUtils.showToast("微信分享成功");
                        finish();
                        finish();
                        break;
                    // Successful responses of any other type close without feedback.
                    default:
                        finish();
                        break;
                }
                break;
            // Any other error code just closes the activity.
            default:
                finish();
                finish();
                break;
        }
    }
}
