/*
 * Recharge screen: the user types an amount, sees a fee preview, picks WeChat Pay or Alipay, and
 * submits. onSubmit passes the amount string to the RechargeContract presenter. The presenter
 * answers with an order bean through getAliPaySuccess or getWechatSuccess. Each of those hands the
 * order to its payment SDK. Alipay's blocking payV2 call runs on a new thread, and its result map
 * returns to the UI thread in aliPayResult. The loading dialog opened in onSubmit is closed on
 * each path shown here: no WeChat app, or an order received.
 */
package com.belvitia.xinhai.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.basic.BasicApplication;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.pay.AlipayOrderBean;
import com.belvitia.xinhai.data.bean.pay.PayResultBean;
import com.belvitia.xinhai.data.bean.pay.WechatOrderBean;
import com.belvitia.xinhai.pay.activity.contract.RechargeContract;
import com.belvitia.xinhai.pay.activity.presenter.RechargePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class PayRechargeActivity extends BasicActivity implements RechargeContract.View {

    EditText amountView;

    TextView feesView;

    RadioButton wechatePayView;

    RadioButton alipayView;

    RechargeContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_recharge);
        ButterKnife.bind(this);

        new RechargePresenter(this);
    }

    /**
     * Called after every text change in the amount field. The fee is 0.6% of the typed amount, for
     * example "100" gives 100 × 0.006 = 0.6 before StringUtils formats it.
     */
    void amountChanged() {
        String amount = amountView.getText().toString();

        if (TextUtils.isEmpty(amount)) {
            // An empty field shows a zero fee instead of trying to parse "".
            feesView.setText("0.00");
        } else {
            // Input such as "." that is non-empty but not a number shows no fee.
            float amountValue;
            try {
                amountValue = Float.valueOf(amount);
            } catch (NumberFormatException e) {
                feesView.setText("0.00");
                return;
            }
            float feesValue = amountValue * 0.006F;
            feesView.setText(StringUtils.formatNumber(feesValue));
        }
    }

    /**
     * Shared by both payment radio buttons; the button that fired is passed in, so one method
     * recolours either one.
     */
    void onChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {
            // A checked button gets R.color.fe5d33 and an unchecked one gets R.color.aaa, so the
            // chosen method stands out.
            compoundButton.setTextColor(UIUtils.getColor(this, R.color.fe5d33));
        } else {
            compoundButton.setTextColor(UIUtils.getColor(this, R.color.aaa));
        }
    }

    void onSubmit() {
        String amountString = amountView.getText().toString();

        // Only emptiness is checked here; the amount goes to the presenter as raw text, not as a
        // number.
        if (TextUtils.isEmpty(amountString)) {
            UIUtils.showToast("请输入金额");
            return;
        }

        showLoadingDialog();

        // Alipay is used whenever the WeChat button is not checked, including when neither button
        // is checked.
        if (wechatePayView.isChecked()) {

            // mWxApi is the shared WeChat API object; this checks that the WeChat app is on the
            // device before asking the server for a WeChat order.
            if (BasicApplication.mWxApi.isWXAppInstalled()) {
                showLoadingDialog();
                mPresenter.getWechat(amountString);
            } else {
                // Closes the dialog opened above, because no request goes out on this path.
                hideLoadingDialog();
                UIUtils.showToast("未安装微信，无法支付。");
            }
        } else {
            mPresenter.getAliPay(amountString);
        }
    }

    @Override
    public void setPresenter(RechargeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getAliPaySuccess(AlipayOrderBean alipayOrderBean) {

        // Switches to the main thread for the dialog work, then starts a new thread for the SDK
        // call, because PayTask.payV2 blocks until the user finishes or leaves the Alipay flow.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //構造PayTask
                        PayTask alipay = new PayTask(PayRechargeActivity.this);
                        //調用支付接口，獲取支付結果
                        Map<String, String> result = alipay.payV2(alipayOrderBean.getId(), true);
                        // Still on the pay thread here; aliPayResult does its own move to the main
                        // thread.
                        aliPayResult(result);
                    }
                };

                // The dialog is closed before the payment starts, because the Alipay SDK shows its
                // own screen; passing true to payV2 also lets it show its own loading indicator.
                hideLoadingDialog();

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    void aliPayResult(Map<String, String> result) {

        // Toast must run on the main thread, and this method is called from the pay thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayResultBean payResult = new PayResultBean(result);
                // The value returned by getResult is not used; only the status decides what
                // happens.
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为非“9000”则代表可能支付失败
                if (!TextUtils.equals(resultStatus, "9000")) {
                    // Success shows nothing here; only a non-"9000" status produces a message.
                    Toast.makeText(PayRechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void getWechatSuccess(WechatOrderBean wechatOrderBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The order has arrived, so the waiting dialog closes before the app hands off to
                // WeChat.
                hideLoadingDialog();

                // Each PayReq field is copied directly from the server's order bean; the server
                // must supply the sign that matches these values.
                PayReq req = new PayReq();
                req.appId = wechatOrderBean.getAppid();
                req.partnerId = wechatOrderBean.getPartnerid();
                req.prepayId = wechatOrderBean.getPrepayid();
                req.nonceStr = wechatOrderBean.getNoncestr();
                req.timeStamp = wechatOrderBean.getTimestamp();
                req.packageValue = wechatOrderBean.getPkg();
                req.sign = wechatOrderBean.getSign();
                // sendReq only hands the request to the WeChat app; this method gets no payment
                // result back.
                BasicApplication.mWxApi.sendReq(req);
            }
        });
    }
}
