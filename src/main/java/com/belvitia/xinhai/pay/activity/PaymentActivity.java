/*
 * Checkout for one order. onCreate asks the presenter for the order and shows its amount and
 * pay-by time, and submit fetches a payment order for the checked channel. For Alipay, the
 * blocking payV2 runs on a worker thread, and a "9000" status is uploaded through the presenter.
 * For WeChat, the request goes to the WeChat app, and onResume reads the answer when the user
 * returns. Both paths end in uploadSuccess, which sets the result and finishes. Every presenter
 * callback switches to the UI thread before touching views.
 */
package com.belvitia.xinhai.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.tool.PaymentTool;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.pay.AlipayOrderBean;
import com.belvitia.xinhai.data.bean.pay.PayResultBean;
import com.belvitia.xinhai.data.bean.pay.WechatOrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.pay.activity.contract.PaymentContract;
import com.belvitia.xinhai.pay.activity.presenter.PaymentPresenter;
import com.belvitia.xinhai.wxapi.WXPayEntryActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoOrderDetailsActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

/**
 * Pays one order ("orderId") by Alipay or WeChat. Paid: RESULT_OK; without "noDetail" the
 * checkout screens are closed and the order's detail opens.
 */
public class PaymentActivity extends BasicActivity implements PaymentContract.View {

    TextView moneyView;
    TextView timeView;
    RadioButton wechatView;

    private PaymentContract.Presenter mPresenter;
    private String orderId;
    /**
     * True only when the extra is exactly the string "true"; a missing extra or any other value
     * keeps the detail step.
     */
    private boolean noDetail;
    /**
     * True only while a WeChat request went out and its answer has not been read yet; onResume
     * uses it to ignore resumes not caused by WeChat.
     */
    private boolean wechatPaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        orderId = getIntent().getStringExtra("orderId");
        noDetail = "true".equals(getIntent().getStringExtra("noDetail"));
        moneyView = findViewById(R.id.tv_payment_money);
        timeView = findViewById(R.id.tv_payment_time);
        wechatView = findViewById(R.id.rb_payment_wechat);
        findViewById(R.id.bt_payment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        new PaymentPresenter(this);
        showLoadingDialog();
        // Called right after the presenter is built, so mPresenter must already be set through
        // setPresenter by then.
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WXPayEntryActivity keeps WeChat's answer until it is read once
        if (wechatPaying && WXPayEntryActivity.isPayResult()) {
            // Cleared before uploadSuccess so one WeChat answer is acted on once. This path skips
            // uploadInformation and goes straight to success.
            wechatPaying = false;
            uploadSuccess();
        }
    }

    void submit() {
        showLoadingDialog();
        if (wechatView.isChecked()) {
            // The request is not sent when WeChat is missing, so the loading dialog shown above is
            // hidden again here.
            if (BasicApplication.mWxApi.isWXAppInstalled()) {
                mPresenter.getWechatOrder(orderId);
            } else {
                hideLoadingDialog();
                UIUtils.showToast("未安装微信，无法支付。");
            }
        } else {
            mPresenter.getAliPayOrder(orderId);
        }
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showOrderInfo(final List<OrderBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Only the first order is shown; the list must hold at least one element.
                OrderBean order = data.get(0);
                moneyView.setText(StringUtils.append("￥", StringUtils.formatNumber(order.getPayMoney(), "0.00")));
                // An end time of 0 or less leaves the layout's own text; otherwise the value is
                // multiplied by 1000 before formatting, so it is taken as seconds.
                if (order.getEndTime() > 0) {
                    timeView.setText(StringUtils.append("请在", StringUtils.formatUTC(order.getEndTime() * 1000, "yyyy-MM-dd HH:mm"), "前付款"));
                }
            }
        });
    }

    @Override
    public void getAliPayOrderSuccess(final AlipayOrderBean alipayOrder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is hidden before Alipay opens its own screen; aliPayResult shows it
                // again only for the upload.
                hideLoadingDialog();
                // payV2 blocks while Alipay runs
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // getId() is passed as the order string payV2 takes; true lets the SDK
                        // show its own loading while it works.
                        Map<String, String> result = new PayTask(PaymentActivity.this).payV2(alipayOrder.getId(), true);
                        // Runs on the worker thread, so aliPayResult hops back to the UI thread
                        // itself.
                        aliPayResult(new PayResultBean(result));
                    }
                }).start();
            }
        });
    }

    void aliPayResult(final PayResultBean result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any status other than "9000" only toasts a failure; the order is not uploaded
                // and the screen stays open for another try.
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    showLoadingDialog();
                    mPresenter.uploadInformation(result, orderId);
                } else {
                    UIUtils.showToast("支付失败");
                }
            }
        });
    }

    @Override
    public void getWechatOrderSuccess(final WechatOrderBean wechatOrder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                PayReq req = new PayReq();
                req.appId = wechatOrder.getAppid();
                req.partnerId = wechatOrder.getPartnerid();
                req.prepayId = wechatOrder.getPrepayid();
                req.nonceStr = wechatOrder.getNoncestr();
                req.timeStamp = wechatOrder.getTimestamp();
                req.packageValue = wechatOrder.getPkg();
                req.sign = wechatOrder.getSign();
                // sendReq reports whether the request reached WeChat; on false the flag stays
                // false and onResume does nothing.
                wechatPaying = BasicApplication.mWxApi.sendReq(req);
            }
        });
    }

    @Override
    public void uploadSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                UIUtils.showToast("支付成功");
                if (!noDetail) {
                    PaymentTool.finishAll();
                    Intent intent = new Intent(PaymentActivity.this, ZhuegoOrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                // Set on both branches, so a caller started for a result gets RESULT_OK even when
                // the detail screen was opened instead.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
