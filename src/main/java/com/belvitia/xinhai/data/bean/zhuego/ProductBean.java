/*
 * Holds one product as Gson parses it from server JSON. Each @SerializedName pair lets either the
 * camelCase key or its lowercase or underscored alternate fill the same field. Beyond plain
 * getters and setters it derives three things: showDetail opens the detail screen keyed by id,
 * getLogisticsValue turns the logistics map into one shipping-fee line, and getWebUrl builds a
 * page address from id. ShopCarBean.Product extends this class, so cart items reuse these fields,
 * and price in particular feeds the cart subtotal.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.zhuego.activity.ProductDetailActivity;

import java.util.List;

public class ProductBean {
    private String title;
    private String name;
    /**
     * Filled from either "thumb" or "pic"; if a JSON object carries both keys, Gson keeps
     * whichever it reads last.
     */
    @SerializedName(value = "thumb", alternate = "pic")
    private String thumb;
    private float price;
    @SerializedName(value = "marketPrice", alternate = "market_price")
    private float marketPrice;
    @SerializedName(value = "inputTime", alternate = "inputtime")
    private long inputTime;
    private int id;
    @SerializedName(value = "shopId", alternate = "shopid")
    private long shopId;
    @SerializedName(value = "shopName", alternate = "shopname")
    private String shopName;
    private String danwei;
    private int stock;
    private int sales;
    @SerializedName(value = "picMore", alternate = "pic_more")
    private List<String> picMore;
    private String isActivity;
    @SerializedName(value = "maxBuy", alternate = "maxbuy")
    private int maxBuy;
    @SerializedName(value = "startTime", alternate = "start_time")
    private long startTime;
    @SerializedName(value = "endTime", alternate = "end_time")
    private long endTime;
    @SerializedName(value = "startTimeType", alternate = "start_time_type")
    private int startTimeType;
    /**
     * getLogisticsValue reads the keys "mail", "ems", "express" and "since", each expected to hold
     * a fee as a numeric string; a null map is treated as free shipping.
     */
    private ArrayMap<String, String> logistics;
    private int fid;

    private String keywords;
    private String subhead;//副标题

    /**
     * The id is put into the "productId" extra as a String rather than an int, so the receiving
     * screen has to read it as a string extra.
     */
    public void showDetail(Context context) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", String.valueOf(id));
        context.startActivity(intent);
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getMaxBuy() {
        return maxBuy;
    }

    public int getStartTimeType() {
        return startTimeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getName() {
        return name;
    }

    public long getShopId() {
        return shopId;
    }

    public int getFid() {
        return fid;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDanwei() {
        return danwei;
    }

    public int getStock() {
        return stock;
    }

    public List<String> getPicMore() {
        return picMore;
    }

    public ArrayMap<String, String> getLogistics() {
        return logistics;
    }

    /**
     * Checks the fee keys in a fixed order, mail, ems, express, then since, and returns a label
     * for the first value that is non-empty and parses to more than zero; once one matches, later
     * keys are not looked at. Example: {"mail":"0","ems":"12","express":"8"} skips mail because it
     * is zero and returns the EMS label with 12, ignoring express. A null map, or no key passing
     * the test, gives the free-shipping text.
     */
    public String getLogisticsValue() {
        if (logistics == null) {
            return "免运费,包邮";
        }
        String value = logistics.get("mail");
        // The label shows the raw string, not the parsed float, so a fee stored as "8.50" prints
        // as 8.50.
        if (!TextUtils.isEmpty(value) && Float.valueOf(value) > 0) {
            return "平邮运费：￥" + value;
        }
        value = logistics.get("ems");
        if (!TextUtils.isEmpty(value) && Float.valueOf(value) > 0) {
            return "EMS运费：￥" + value;
        }
        value = logistics.get("express");
        if (!TextUtils.isEmpty(value) && Float.valueOf(value) > 0) {
            return "快递运费：￥" + value;
        }
        value = logistics.get("since");
        if (!TextUtils.isEmpty(value) && Float.valueOf(value) > 0) {
            return "自提运费：￥" + value;
        }
        return "免运费,包邮";
    }

    public String getIsActivity() {
        return isActivity;
    }

    public int getSales() {
        return sales;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public float getPrice() {
        return price;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public long getInputTime() {
        return inputTime;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setInputTime(long inputTime) {
        this.inputTime = inputTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setPicMore(List<String> picMore) {
        this.picMore = picMore;
    }

    public void setLogistics(ArrayMap<String, String> logistics) {
        this.logistics = logistics;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getWebUrl() {
        return String.format("www.shop.example/goods-%d.html",getId());
    }
}
