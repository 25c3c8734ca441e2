/*
 * Holds one shop's part of an order confirmation: its products, voucher options, full-reduction
 * discount and shipping options, plus the user's choices. Callers set voucherViewPosition and
 * logisticsViewPosition to the selected options. The getters with trailing underscores fall back
 * to the selected shipping option when their own value is empty or zero. getRealSumPrice combines
 * all of this into the total to pay and caches it.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderConfirmBean {
    private String msg_;
    private int voucher_;

    /**
     * 消费券价格
     */
    private List<VoucherBean> voucher;

    /**
     * 满减信息
     */
    private Mlj mlj;
    private float logisticsPrice_;

    /**
     * 店铺商品
     */
    @SerializedName(value = "productList", alternate = "prolist")
    private List<Product> productList;

    @SerializedName(value = "shopName", alternate = "shopname")
    private String shopName;

    @SerializedName(value = "shopId", alternate = "shopid")
    private int shopId;

    /**
     * 运费信息
     */
    private LogisticsBean logisticsBean;

    /**
     * 商品总金额
     */
    @SerializedName(value = "sumPrice", alternate = "sumprice")
    private float sumPrice;
    private float realSumPrice;

    /**
     * 运送方式提示
     */
    private String logisticsType_;
    private String logisticsTag_;
    
    /**
     * Recomputes when reset is true or when the cached total is not positive, so a total of 0 is
     * recomputed on every call. It adds the selected shipping price. With voucher_ at 0 it
     * subtracts the voucher at voucherViewPosition; otherwise it subtracts each voucher whose id
     * equals voucher_. For example, sumPrice 100, shipping 10, voucher 5, mlj price 8 and mlj
     * logistics 10 give 87. mlj must be non-null, and voucher must be non-null too when voucher_
     * is set.
     */
    public float getRealSumPrice(boolean reset){
        if(reset ||realSumPrice <= 0){
            realSumPrice = 0;
            realSumPrice += sumPrice;
            if(logisticsBean != null){
                realSumPrice += logisticsBean.getData().get(this.logisticsViewPosition).getPrice();
            }
            if(voucher_ == 0){
                if(voucher != null && !voucher.isEmpty()){
                    realSumPrice -= voucher.get(this.voucherViewPosition).getPrice();
                }
            }else{
                for (VoucherBean voucherBean : voucher){
                    if(voucherBean.getId() == voucher_){
                        realSumPrice -= voucherBean.getPrice();
                    }
                }
            }
            if(mlj.price > 0){
                realSumPrice -= mlj.price;
            }
            if(mlj.logistics > 0){
                realSumPrice -= mlj.logistics;
            }
        }
        return realSumPrice;
    }


    /**
     * Falls back to the key of the selected shipping option by reading the logisticsBean field
     * directly, so logisticsBean must already be set. getLogisticsType_ and getLogisticsPrice_
     * fall back the same way.
     */
    public String getLogisticsTag_() {
        if(TextUtils.isEmpty(logisticsTag_)){
            return logisticsBean.getData().get(this.logisticsViewPosition).getName();
        }
        return logisticsTag_;
    }

    public void setLogisticsTag_(String logisticsTag_) {
        this.logisticsTag_ = logisticsTag_;
    }

    public void setVoucher_(int voucher_) {
        this.voucher_ = voucher_;
    }

    public void setMsg_(String msg) {
        msg_ = msg;
    }

    /**
     * A voucher_ of 0 means no explicit choice, so the first option's id is returned as the
     * default. With no options the result stays 0.
     */
    public int getVoucher_() {
        if(voucher_ == 0){
            if(voucher != null && !voucher.isEmpty()){
                return voucher.get(0).getId();
            }
        }
        return voucher_;
    }

    public String getMsg_() {
        return msg_;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public float getSumPrice() {
        return sumPrice;
    }

    public List<VoucherBean> getVoucher() {
        return voucher;
    }

    public Mlj getMlj() {
        return mlj;
    }

    /**
     * Creates an empty LogisticsBean on first use. Its getData then returns the single zero-priced
     * baoyou entry, so position 0 is valid.
     */
    public LogisticsBean getLogisticsBean() {
        if(logisticsBean == null){
            logisticsBean = new LogisticsBean();
        }
        return logisticsBean;
    }

    /**
     * Treats 0 as unset, so an explicit price of 0 also falls back to the selected option's price.
     */
    public float getLogisticsPrice_() {
        if(logisticsPrice_ == 0){
            return logisticsBean.getData().get(this.logisticsViewPosition).getPrice();
        }
        return logisticsPrice_;
    }

    public void setLogisticsPrice_(float logisticsPrice_) {
        this.logisticsPrice_ = logisticsPrice_;
    }

    public String getLogisticsType_() {
        if(TextUtils.isEmpty(logisticsType_)){
            return logisticsBean.getData().get(this.logisticsViewPosition).getTitle();
        }
        return logisticsType_;
    }

    public void setLogisticsType_(String logisticsType_) {
        this.logisticsType_ = logisticsType_;
    }



    public void setVoucher(List<VoucherBean> voucher) {
        this.voucher = voucher;
    }

    public class Mlj{
        float price;
        float logistics;
        public float getPrice() {
            return price;
        }

        public float getLogistics() {
            return logistics;
        }
    }

    /**
     * A product of the order with the quantity read from JSON.
     */
    public class Product extends ProductBean {
        int num;
        public int getNum() {
            return num;
        }
    }

    /**
     * 抵扣（消费券）价格选项的位置
     */
    public int voucherViewPosition = 0;
    /**
     * 运费价格选项的位置
     */
    public int logisticsViewPosition = 0;
}
