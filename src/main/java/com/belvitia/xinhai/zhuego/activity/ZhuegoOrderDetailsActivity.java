/*
 * Shows a single order, fetched by the id in the launching intent, and lets the user act on it
 * according to its status. onCreate checks the id, binds the views, creates the presenter and asks
 * it for the order. The presenter answers through the contract's show and success methods, which
 * switch to the UI thread before touching views. initView fills the fields, computes the payable
 * total, sets up the three buttons and may start a countdown or a logistics query. Clicks dispatch
 * on the stored order's status, and every successful action or returning screen reloads the order
 * the same way.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.tool.Countdown;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.zhuego.activity.GetPrizeCommonActivity;
import com.belvitia.xinhai.pay.activity.PaymentActivity;
import com.belvitia.xinhai.zhuego.activity.contract.OrderDetailsContract;
import com.belvitia.xinhai.zhuego.activity.presenter.OrderDetailsPresenter;

import java.util.List;

/**
 * Every callback from the presenter goes through runOnUiThread, so the presenter may call it from
 * any thread.
 */
public class ZhuegoOrderDetailsActivity extends BasicActivity implements OrderDetailsContract.View {

    /**
     * Intent extra that holds the order id. onCreate finishes at once when the extras or this
     * value are missing or empty.
     */
    public static final String BUNDLE_ORDER_ID = "orderId";
    /**
     * onActivityResult reloads the order when the payment screen (this code) or the comment screen
     * (REQUEST_COMMENT) returns RESULT_OK.
     */
    public static final int REQUEST_CODE_GO_PAY = 1;
    public static final int REQUEST_COMMENT = 2;
    @BindView(R.id.btn_zhuego_order_detail_get_prize)
    ImageButton getPrizeEveryday;
    @BindView(R.id.tv_order_details_consignee)
    TextView consigneeView;
    @BindView(R.id.tv_order_details_phone)
    TextView phoneView;
    @BindView(R.id.tv_order_details_address)
    TextView addressView;
    @BindView(R.id.tv_zhuego_order_detail_shop_name)
    TextView shopNameView;
    @BindView(R.id.ll_zhuego_order_detail_products_layout)
    LinearLayout productsLayout;
    @BindView(R.id.tv_order_details_logistics_view)
    TextView logisticsView;
    @BindView(R.id.tv_order_details_voucher_view)
    TextView voucherView;
    @BindView(R.id.tv_order_details_mlj_view)
    TextView mljView;
    @BindView(R.id.tv_order_details_mlj_logistics_price_view)
    TextView mljLogisticsView;
    @BindView(R.id.tv_order_details_order_id)
    TextView orderIdView;
    @BindView(R.id.tv_order_details_add_time)
    TextView addTimeView;
    @BindView(R.id.tv_order_details_pay_time)
    TextView payTimeView;
    @BindView(R.id.tv_order_details_payment_name)
    TextView paymentNameView;
    @BindView(R.id.tv_order_details_des)
    TextView desView;
    @BindView(R.id.tv_order_details_remark)
    TextView remarkView;
    @BindView(R.id.tv_order_details_price)
    TextView priceView;
    @BindView(R.id.tv_zhuego_order_detail_msg)
    TextView msgView;
    @BindView(R.id.tv_zhuego_order_detail_action)
    Button actionView;
    @BindView(R.id.tv_zhuego_order_detail_assist_action)
    Button assistActionView;
    @BindView(R.id.tv_zhuego_order_detail_assist2_action)
    Button assist2ActionView;
    @BindView(R.id.ll_zhuego_order_detail_last_time)
    TextView lastTimeView;
    @BindView(R.id.tv_zhuego_last_time_minute)
    TextView minuteView;
    @BindView(R.id.tv_zhuego_last_time_second)
    TextView secondView;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogisticsView;
    @BindView(R.id.tv_logistics_context)
    TextView logisticsContext;
    @BindView(R.id.tv_logistics_time)
    TextView logisticsTime;

    /**
     * Assigned only in setPresenter, so it is null until the presenter has registered itself.
     */
    OrderDetailsContract.Presenter presenter;
    private String orderId;
    /**
     * Set by initView on each load. The click handlers return early while it is null, before the
     * first load completes.
     */
    private OrderBean orderBean;
    /**
     * Created only for orders of type 1 whose end time has not passed. onDestroy cancels it.
     */
    Countdown countdown;
    /**
     * Payable total, reset to zero and rebuilt on every initView, so repeated reloads never add
     * up.
     */
    private float priceFloat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        orderId = extras.getString(BUNDLE_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_zhuego_order_details);
        ButterKnife.bind(this);
        // The next line calls presenter, so this construction must hand the presenter back through
        // setPresenter first.
        new OrderDetailsPresenter(this);
        // This loading dialog stays up until showOrderInfo hides it.
        showLoadingDialog();
        presenter.getOrderInfo(orderId);
    }

    @Override
    public void setPresenter(OrderDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOrderInfo(List<OrderBean> orderBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // An empty result makes initView finish the activity.
                initView(orderBeanList);
            }
        });
    }


    /**
     * Opens the full logistics detail for the loaded order. By contrast, showLogistics(List) fills
     * only the inline summary row.
     */
    void showLogistics() {
        OrderBean.showLogisticsDetail(this, orderBean);
    }

    @Override
    public void cancelOrderSuccess() {
        // Reloads the order so the fields and buttons show the new status. The dialog opened by
        // cancelOrder is hidden when that reload reaches showOrderInfo.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.getOrderInfo(orderId);
            }
        });
    }

    @Override
    public void applyOrderSuccess() {
        // Like cancelOrderSuccess, a successful refund request leads to a reload.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.getOrderInfo(orderId);
            }
        });
    }

    @Override
    public void receivingOrderSuccess() {
        // A confirmed receipt also reloads the order, which then carries a new status.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.getOrderInfo(orderId);
            }
        });
    }

    @Override
    public void showLogistics(List<ExpressDeliveryBean.Data> orderList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Only the first entry is shown in the summary row. The list is then cleared,
                // which also empties the caller's list.
                ExpressDeliveryBean.Data data = orderList.get(0);
                llLogisticsView.setVisibility(View.VISIBLE);
                logisticsContext.setText(data.getContext());
                logisticsTime.setText(data.getTime());
                orderList.clear();
            }
        });
    }

    private void initView(List<OrderBean> orderBeanList) {
        // An empty or null result closes the screen instead of showing blank fields.
        if (ArrayUtils.isEmpty(orderBeanList)) {
            finish();
            return;
        }
        OrderBean orderBean = orderBeanList.get(0);
        this.orderBean = orderBean;
        // Lucky value 1 reveals the prize button, whose handler reads orderBean without a null
        // check. It can only be pressed after this assignment.
        if (orderBean.getLucky() == 1) {
            // 网页类型为抽奖活动
            getPrizeEveryday.setVisibility(View.VISIBLE);
        }
        consigneeView.setText(orderBean.getConsignee());
        phoneView.setText(orderBean.getConsigneeMobile());
        // Area name and street address are joined with no separator.
        addressView.setText(orderBean.getAreaName() + orderBean.getConsigneeAddress());
        shopNameView.setText(orderBean.getShopName());
        // A logistics price of 8 shows as "￥8.00". The other amounts go through
        // StringUtils.formatNumber instead.
        logisticsView.setText(String.format("￥%.2f", orderBean.getLogisticsPrice()));
        voucherView.setText(StringUtils.formatNumber(orderBean.getVoucherPrice()));
        mljView.setText(StringUtils.formatNumber(orderBean.getMljPrice()));
        mljLogisticsView.setText(StringUtils.formatNumber(orderBean.getMljLogisticsPrice()));
        orderIdView.setText(orderBean.getOrderId());
        addTimeView.setText(StringUtils.formatUTC(orderBean.getAddTime()));
        // A pay time of zero or less leaves this view with whatever text it already had.
        if (orderBean.getPayTime() > 0) {
            payTimeView.setText(StringUtils.formatUTC(orderBean.getPayTime()));
        }
        paymentNameView.setText(orderBean.getPaymentName());
        desView.setText(orderBean.getDes());
        remarkView.setText(orderBean.getRemark());
        // 商品
        productsLayout.removeAllViews();
        priceFloat = 0;
        for (OrderBean.Product product : orderBean.getProduct()) {
            View productView = getProductView(product);
            productsLayout.addView(productView);
            priceFloat += product.getPrice() * product.getNum();
        }
        priceFloat += orderBean.getLogisticsPrice();
        // Example: products 2×10.00 and 1×5.00 give 25. Adding logistics 8 gives 33. Subtracting
        // mlj 3, voucher 2, mlj logistics 0 and advance 5 leaves 23.
        priceFloat = priceFloat - orderBean.getMljPrice() - orderBean.getVoucherPrice() - orderBean.getMljLogisticsPrice() - orderBean.getAdvancePrice();
        priceView.setText(StringUtils.formatNumber(priceFloat));
        // action
        initAction(orderBean, orderBean.getStatus());

        // Order type 1 is the only type that gets a countdown.
        if (orderBean.getOrderType() == 1) {
            // 秒杀
            showCountdown();
        }

        // Logistics is queried only while awaiting receipt, and only when both the carrier code
        // and the invoice number are present. showLogistics(List) then hides the dialog opened
        // here.
        if (orderBean.getStatus() == 3 && !TextUtils.isEmpty(orderBean.getLogisticsPinyin()) && !TextUtils.isEmpty(orderBean.getInvoiceNo())) {
            // 待收货 查询物流信息
            showLoadingDialog();
            presenter.getLogistics(orderBean.getLogisticsPinyin(), orderBean.getInvoiceNo());
        }
    }

    private void showCountdown() {
        // Seconds left plus one. With endTime 1000 and a clock of 940, the countdown starts at 61.
        // It returns early when that is not positive.
        final long countdownTime = orderBean.getEndTime() + 1 - System.currentTimeMillis() / 1000;
        if (countdownTime <= 0) {
            return;
        }
        lastTimeView.setVisibility(View.VISIBLE);
        ((View) minuteView.getParent()).setVisibility(View.VISIBLE);

        countdown = new Countdown(new Countdown.ICountdown() {
            @Override
            public void countdownEnd() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the countdown ends, both fields are forced to "00".
                        minuteView.setText("00");
                        secondView.setText("00");
                    }
                });
            }

            @Override
            public void countdownNotice(int count) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick recomputes the remaining time from the wall clock and ignores
                        // count. With endTime 1000 and a clock of 940, this gives 60, shown as
                        // minute 1 and second 0.
                        long countdownTime = orderBean.getEndTime() - System.currentTimeMillis() / 1000;
                        // A negative remainder leaves the last shown values in place.
                        if (countdownTime < 0) {
                            return;
                        }
                        int minute = (int) (countdownTime / 60);
                        minuteView.setText(StringUtils.formatNumber(minute, "00"));
                        int second = (int) (countdownTime % 60);
                        secondView.setText(StringUtils.formatNumber(second, "00"));
                    }
                });
            }
        });
        countdown.startCountdown((int) countdownTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks whose runnables would otherwise keep touching this activity's views.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    private void initAction(OrderBean orderBean, int status) {
        // Status codes 0 to 7 choose the message and the labels and visibility of the three
        // buttons. onAction, onAssistAction and onAssist2Action switch on the same codes, so a
        // label and its handler must change together. An unknown status leaves the buttons as they
        // were.
        switch (status) {
            case 0:
                // 已取消
                if (orderBean.getOrderType() == 1) {
                    msgView.setText("交易关闭  未支付订单在10分钟后自动关闭");
                } else {
                    msgView.setText("交易关闭  未支付订单在78小时后自动关闭");
                }
                // The cancelled state shows only the main button. onAssistAction and
                // onAssist2Action have no case for status 0 either.
                assist2ActionView.setVisibility(View.GONE);
                assistActionView.setVisibility(View.GONE);
                actionView.setText("重新购买");
                break;

            case 1:
                // 待付款
                if (orderBean.getOrderType() == 1) {
                    msgView.setText("等待支付  未付款订单在10分钟后自动关闭\n请尽快完成支付");
                } else {
                    msgView.setText("等待支付  未付款订单在72小时后自动关闭\n请尽快完成支付");
                }
                assist2ActionView.setVisibility(View.VISIBLE);
                assistActionView.setVisibility(View.VISIBLE);
                actionView.setText("去付款");
                assistActionView.setText("取消订单");
                assist2ActionView.setText("再次购买");
                break;

            case 2:
                // 待发货
                msgView.setText("待发货，如卖家长时间未发货请联系4001234567");
                // Awaiting shipment hides the third button, matching the empty case 2 in
                // onAssist2Action.
                assist2ActionView.setVisibility(View.GONE);
                assistActionView.setVisibility(View.VISIBLE);
                actionView.setText("退款/退货");
                assistActionView.setText("再次购买");
                break;

            case 3:
                // 待收货
                msgView.setText("待收货，发货7天后如您未确认收货系统将自动确认收货");
                assist2ActionView.setVisibility(View.VISIBLE);
                assistActionView.setVisibility(View.VISIBLE);
                actionView.setText("确认收货");
                assistActionView.setText("退款退货");
                assist2ActionView.setText("物流追踪");
                break;

            case 4:
                // 待评论
                msgView.setText("交易成功  卖家发货7天后自动确认收货\n如有问题请联系4001234567");
                assist2ActionView.setVisibility(View.VISIBLE);
                assistActionView.setVisibility(View.VISIBLE);
                actionView.setText("评论有奖");
                assistActionView.setText("物流追踪");
                assist2ActionView.setText("再次购买");
                break;

            case 5:
                // 售后中
                msgView.setText("售后中，买卖双方协调退款退货，有疑问请联系4001234567");
                assist2ActionView.setVisibility(View.GONE);
                assistActionView.setVisibility(View.VISIBLE);
                actionView.setText("再次购买");
                // For status 5 the assist button only shows a label. onAssistAction has no case 5,
                // so pressing it does nothing.
                assistActionView.setText("售后中");
                break;

            case 6:
                // 已关闭
                msgView.setText("交易关闭，超时未支付或退款成功的订单会关闭交易，有疑问请联系4001234567");
                assist2ActionView.setVisibility(View.GONE);
                assistActionView.setVisibility(View.VISIBLE);
                actionView.setText("再次购买");
                // For status 6 the assist button is likewise only a label, with no matching case
                // in onAssistAction.
                assistActionView.setText("已退款");
                break;

            case 7:
                // 已完成
                msgView.setText("交易成功  卖家发货7天后自动确认收货\n如有问题请联系4001234567");
                assist2ActionView.setVisibility(View.VISIBLE);
                assistActionView.setVisibility(View.VISIBLE);
                actionView.setText("查看评论");
                assistActionView.setText("物流追踪");
                assist2ActionView.setText("再次购买");
                break;
            default:
        }
    }

    @OnClick(R.id.tv_zhuego_order_detail_action)
    void onAction() {
        if (orderBean == null) {
            return;
        }
        switch (orderBean.getStatus()) {
            case 0:
                // 已取消
                againBuy();
                break;

            case 1:
                // 待付款
                goPay();
                break;

            case 2:
                // 待发货
                applyOrder();
                break;

            case 3:
                // 待收货
                receivingOrder();
                break;

            case 4:
                // 待评论
                comment();
                break;

            case 5:
                // 售后中
                againBuy();
                break;

            case 6:
                // 已关闭
                againBuy();
                break;

            case 7:
                // 已完成
                showComment();
                break;
            default:
        }
    }

    private void showComment() {
        // Status 7 opens the comments screen without waiting for a result, so nothing is reloaded
        // afterwards.
        Intent intent = new Intent(this, ShowCommentActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    private void comment() {
        Intent intent = new Intent(this, OrderCommentActivity.class);
        intent.putExtra("orderId", orderId);
        // Started for a result, so a RESULT_OK return reloads the order and moves it past the
        // awaiting-comment state.
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    private void receivingOrder() {
        // The presenter answers with receivingOrderSuccess, which reloads the order.
        presenter.receivingOrder(orderId);
    }

    private void applyOrder() {
        if (orderBean == null) {
            return;
        }
        // A refund request needs exactly one product. Orders with more than one product are
        // ignored, and the id sent is that of the first product.
        if (orderBean.getProduct().size() > 1) {
            return;
        }
        presenter.applyOrder(orderId, orderBean.getProduct().get(0).getId());
    }

    private void goPay() {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderId", orderId);
        // The flag is passed as the string "true", not as a boolean extra.
        intent.putExtra("noDetail", "true");
        startActivityForResult(intent, REQUEST_CODE_GO_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result branches do the same reload. Results other than RESULT_OK are ignored.
        if (requestCode == REQUEST_CODE_GO_PAY && resultCode == RESULT_OK) {
            showLoadingDialog();
            presenter.getOrderInfo(orderId);
        }
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
            showLoadingDialog();
            presenter.getOrderInfo(orderId);
        }
    }

    private void againBuy() {
        Intent intent = new Intent(this, ShopCarActivity.class);
        // This extra is keyed "orderID", unlike the "orderId" key used for the other screens.
        intent.putExtra("orderID", orderId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_zhuego_order_detail_assist_action)
    void onAssistAction() {
        if (orderBean == null) {
            return;
        }
        switch (orderBean.getStatus()) {
            case 1:
                // 待付款
                cancelOrder();
                break;

            case 2:
                // 待发货
                againBuy();
                break;

            case 3:
                // 待收货
                applyOrder();
                break;

            case 4:
                // 待评论
                showLogistics();
                break;

            case 7:
                // 已完成
                showLogistics();
                break;
            default:
        }
    }

    @OnClick(R.id.btn_zhuego_order_detail_get_prize)
    void getPrizeEveryday() {
        // The shop id is placed into the lucky-draw page address opened by GetPrizeCommonActivity.
        int id = orderBean.getShopId();
        Intent intent = new Intent(this, GetPrizeCommonActivity.class);
        intent.putExtra("url", "http://www.mall.example/shop-do_lucky-" + id + ".html");
        startActivity(intent);
    }

    private void cancelOrder() {
        // The dialog stays up through cancelOrderSuccess and is hidden by the reload's
        // showOrderInfo.
        showLoadingDialog();
        presenter.cancelOrder(orderId);
    }

    @OnClick(R.id.tv_zhuego_order_detail_assist2_action)
    void onAssist2Action() {
        if (orderBean == null) {
            return;
        }
        switch (orderBean.getStatus()) {
            case 1:
                // 待付款
                againBuy();
                break;

            case 2:
                // 待发货
                break;

            case 3:
                // 待收货
                showLogistics();
                break;

            case 4:
                // 待评论
                againBuy();
                break;

            case 5:
                // 售后中
                break;

            case 6:
                // 已关闭
                break;

            case 7:
                // 已完成
                againBuy();
                break;
            default:
        }
    }

    private View getProductView(OrderBean.Product product) {
        // Inflated with no parent. The caller adds the row to productsLayout.
        View productView = LayoutInflater.from(ZhuegoOrderDetailsActivity.this).inflate(R.layout.item_order_detail_product, null);
        SimpleDraweeView iconView = productView.findViewById(R.id.iv_zhuego_product_thumb);
        TextView nameView = productView.findViewById(R.id.tv_zhuego_product_title);
        TextView priceView = productView.findViewById(R.id.tv_order_detail_price);

        // The gift-count label stays in its layout default state unless the count is positive.
        if (product.getMallGiveNum() > 0) {
            TextView giveNumView = productView.findViewById(R.id.tv_order_detail_give_num);
            giveNumView.setText(String.format("赠送:%d", product.getMallGiveNum()));
            giveNumView.setVisibility(View.VISIBLE);
        }

        iconView.setImageURI(product.getPic());
        nameView.setText(product.getName());
        // A price of 10 with quantity 2 shows as "￥10.00×2".
        priceView.setText(String.format("￥%.2f×%d", product.getPrice(), product.getNum()));
        return productView;
    }
}
