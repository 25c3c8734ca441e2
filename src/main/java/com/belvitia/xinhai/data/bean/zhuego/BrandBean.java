/*
 * Holds a shop read from JSON together with a selection flag, and opens that shop's page in
 * ZhuegoShopActivity.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.zhuego.activity.ZhuegoShopActivity;

public class BrandBean {
    /**
     * Gson fills shopId from shopId, shopid or id, and fills shopName the same way from shopName,
     * shopname or name.
     */
    @SerializedName(value = "shopId", alternate = {"shopid", "id"})
    private int shopId;
    @SerializedName(value = "shopName", alternate = {"shopname", "name"})
    private String shopName;
    private String logo;

    private boolean currentItem;

    public boolean isCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(boolean currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * The id is sent as a String extra, so shop 42 arrives as "42" and the receiving side has to
     * read it as a string. The name and logo are sent as they were read.
     */
    public void showBrandMain(Context context){
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, ZhuegoShopActivity.class));
        intent.putExtra("shopId", Integer.toString(shopId));
        intent.putExtra("shopName", shopName);
        intent.putExtra("shopLogo", logo);
        context.startActivity(intent);
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLogo() {
        return logo;
    }
}
