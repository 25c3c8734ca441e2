/*
 * Carries the per-state order counters and the cart count from JSON. shopCartNum also accepts the
 * key shoppging_cart_nums as spelled, and evalutes is read only under that exact name.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import com.google.gson.annotations.SerializedName;

public class OrdersCount {
    private int evalutes;
    @SerializedName(value = "noPay", alternate = "nopay")
    private int noPay;
    @SerializedName(value = "noDelivery", alternate = "nodelivery")
    private int noDelivery;
    @SerializedName(value = "noGet", alternate = "noget")
    private int noGet;
    @SerializedName(value = "shopCartNum", alternate = {"shoppging_cart_nums"})
    private int shopCartNum;

    public int getShopCartNum() {
        return shopCartNum;
    }

    public int getNoPay() {
        return noPay;
    }

    public int getNoDelivery() {
        return noDelivery;
    }

    public int getNoGet() {
        return noGet;
    }

    public int getEvalutes() {
        return evalutes;
    }
}
