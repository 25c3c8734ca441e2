/*
 * Models one order as read from JSON: its amounts, logistics, consignee, timestamps and product
 * lines. Most fields are read-only. setStatus keeps status and its label in step, getPayMoney
 * works out the amount due from the product lines and the discount fields, and showLogisticsDetail
 * passes the tracking data and the first product's picture to LogisticsDetailActivity. The add and
 * pay times are returned scaled by 1000.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.zhuego.activity.LogisticsDetailActivity;

import java.util.List;

public class OrderBean {

    @SerializedName(value = "orderId", alternate = "orderid")
    private String orderId;
    /**
     * 买家id
     */
    @SerializedName(value = "buyerId", alternate = "buyerid")
    private int buyerId;
    /**
     * 商家id
     */
    @SerializedName(value = "shopId", alternate = "shopid")
    private int shopId;
    /**
     * 运费价格
     */
    @SerializedName(value = "logisticsPrice", alternate = "logistics_price")
    private float logisticsPrice;
    /**
     * 物流快递方式别名
     */
    @SerializedName(value = "logisticsPinyin", alternate = "logistics_pinyin")
    private String logisticsPinyin;
    /**
     * 物流快递方式名称
     */
    @SerializedName(value = "logisticsName", alternate = "logistics_name")
    private String logisticsName;
    /**
     * 快递单号
     */
    @SerializedName(value = "invoiceNo", alternate = "invoice_no")
    private String invoiceNo;
    /**
     * 商家名称
     */
    @SerializedName(value = "shopName", alternate = "shopname")
    private String shopName;
    /**
     * 状态码
     */
    private int status;
    /**
     * 状态信息
     */
    @SerializedName(value = "statusText", alternate = "status_text")
    private String statusText;
    /**
     * 订单添加时间
     */
    @SerializedName(value = "addTime", alternate = "addtime")
    private long addTime;

    /**
     * 消费券抵扣金额
     */
    @SerializedName(value = "voucherPrice", alternate = "voucher_price")
    private float voucherPrice;

    /**
     * Subtracted alongside mljPrice in getPayMoney, so it lowers the amount due rather than adding
     * a charge.
     */
    @SerializedName(value = "mljLogisticsPrice", alternate = "mlj_logistics_price")
    private float mljLogisticsPrice;

    /**
     * 商品金额满立减的金额
     */
    @SerializedName(value = "mljPrice", alternate = "mlj_price")
    private float mljPrice;

    /**
     * 商品总金额
     */
    @SerializedName(value = "productPrice", alternate = "product_price")
    private float productPrice;
    /**
     * 支付截止时间
     */
    @SerializedName(value = "endTime", alternate = "endtime")
    private long endTime;

    /**
     * 消费券类型
     */
    @SerializedName(value = "voucherPriceType", alternate = "voucher_price_type")
    private int voucherPriceType;

    /**
     * 预付款(定金)
     */
    @SerializedName(value = "advancePrice", alternate = "advance_price")
    private float advancePrice = 0;

    /**
     * 支付时间
     */
    @SerializedName(value = "payTime", alternate = "paytime")
    private long payTime;
    /**
     * 支付方式
     */
    @SerializedName(value = "paymentName", alternate = "payment_name")
    private String paymentName;
    /**
     * 订单类型
     */
    @SerializedName(value = "orderType", alternate = "order_type")
    private int orderType;
    /**
     * 订单备注
     */
    private String des;

    /**
     * 留言
     */
    private String remark;
    /**
     * Consignee name, phone, area and street address. consignee, count and lucky have no alternate
     * key, so the JSON must use exactly these names.
     */
    private String consignee;
    @SerializedName(value = "consigneeMobile", alternate = "consignee_mobile")
    private String consigneeMobile;
    @SerializedName(value = "areaName", alternate = "areaname")
    private String areaName;
    @SerializedName(value = "consigneeAddress", alternate = "consignee_address")
    private String consigneeAddress;
    private int count;
    private int lucky;
    /**
     * The order's product lines. getPayMoney and showLogisticsDetail both need this list to be
     * non-null, and showLogisticsDetail also needs at least one entry.
     */
    private List<Product> product;

    public int getOrderType() {
        return orderType;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getAdvancePrice() {
        return advancePrice;
    }

    public int getLucky() {
        return lucky;
    }
    /**
     * Codes 0 and 4 replace statusText with fixed closed and completed labels. Any other code
     * keeps the text last read from JSON, so changing the status to, say, 2 leaves the old label
     * in place.
     */
    public void setStatus(int s){
        this.status = s;
        if(s == 0){
            statusText = "交易关闭";
        }
        if(s == 4){
            statusText = "交易完成";
        }

    }

    /**
     * Reads order.getProduct().get(0), so an order with a null or empty product list throws
     * instead of opening the activity.
     */
    public static void showLogisticsDetail(Context context, OrderBean order){
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("company", order.getLogisticsName());
        intent.putExtra("number", order.getInvoiceNo());
        intent.putExtra("thumb", order.getProduct().get(0).getPic());
        context.startActivity(intent);
    }

    public String getLogisticsPinyin() {
        return logisticsPinyin;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public int getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public float getLogisticsPrice(){
        return logisticsPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getCount() {
        return count;
    }

    public List<Product> getProduct() {
        return product;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public int getVoucherPriceType() {
        return voucherPriceType;
    }

    public float getVoucherPrice() {
        return voucherPrice;
    }

    public float getMljPrice() {
        return mljPrice;
    }

    public float getMljLogisticsPrice() {
        return mljLogisticsPrice;
    }

    public float getPayMoney(){
        float total = 0;
        for (Product product : getProduct()){
            total += product.getPrice() * product.getNum();
        }
        total = total + getLogisticsPrice() - getMljPrice() - getVoucherPrice() - getMljLogisticsPrice() - getAdvancePrice();
        return total;
    }

    /**
     * Returns the stored value multiplied by 1000, so 1234 becomes 1234000, the millisecond scale
     * that java.util.Date uses. getPayTime scales payTime the same way.
     */
    public long getAddTime() {
        return addTime * 1000;
    }
    public long getPayTime(){
        return payTime * 1000;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getDes() {
        return des;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * A non-static inner class for one product line. mallGiveNum is read from mallGiveNum or
     * mall_give_num; the other fields use their own names as keys.
     */
    public class Product{
        @SerializedName(value = "mallGiveNum", alternate = "mall_give_num")
        private int mallGiveNum;
        int id;
        String orderId;
        String pid;
        String name;
        String pic;

        float price;
        int num;

        public int getMallGiveNum() {
            return mallGiveNum;
        }

        /**
         * The only setter on a product line. orderId can also come from JSON under its field name.
         */
        public void setOrderId(String orderId){
            this.orderId = orderId;
        }

        public int getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public float getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public String getOrderId(){
            return  orderId;
        }
    }


}
