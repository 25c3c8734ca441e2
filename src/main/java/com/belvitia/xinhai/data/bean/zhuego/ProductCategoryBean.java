/*
 * Holds one product category from the server and offers a static helper that opens the
 * search-result screen filtered by a category id. Only catId and catName have JSON aliases;
 * currentItem is a flag the caller sets locally.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.zhuego.activity.ZhuegoSearchResultActivity;

public class ProductCategoryBean {
    /**
     * Has no alias and starts false, so it stays false unless the JSON carries "currentItem" or
     * setCurrentItem changes it.
     */
    private boolean currentItem = false;
    @SerializedName(value = "catId", alternate = "catid")
    private int catId;
    @SerializedName(value = "catName", alternate = "catname")
    private String catName;



    /**
     * Sends searchType "typeProduct", an empty searchKey and the category id as a String, so the
     * search is driven by catId alone, with no keyword.
     */
    public static void goRetrieve(Context context, int catId) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, ZhuegoSearchResultActivity.class));
        intent.putExtra("searchType", "typeProduct");
        intent.putExtra("searchKey", "");
        intent.putExtra("catId", String.valueOf(catId));
        context.startActivity(intent);
    }

    public boolean isCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(boolean currentItem) {
        this.currentItem = currentItem;
    }

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
