/*
 * Receives WeChat pay results and records a success in a static flag that other screens read once
 * through isPayResult. Both onCreate and onNewIntent hand the current intent to
 * BasicApplication.mWxApi, which calls back onResp. Failures that carry a message are shown as a
 * toast, and the activity then closes.
 */
package com.belvitia.xinhai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Set to true only by a successful pay response and cleared only by isPayResult; a later
     * failure leaves an unread true in place.
     */
    public static boolean payResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pay_result);

        Intent intent = getIntent();
        intent.getExtras();
        BasicApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent redelivered to this reused instance.
        this.setIntent(intent);
        BasicApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // The toast applies to any response type, not only payments, whenever the code isn't
        // ERR_OK and errStr is non-empty.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(resp.errStr)) {
            UIUtils.showToast(resp.errStr);
        }
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payResult = true;
            }
            finish();
        }
        finish();
    }


    /**
     * Reads and clears the flag, so a success is reported once: after one paid order the first
     * call returns true and the next returns false.
     */
    public static boolean isPayResult() {
        boolean result = payResult;
        if (result) {
            payResult = false;
        }
        return result;
    }
}
