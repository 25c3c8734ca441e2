/*
 * Holds one advertisement that Gson reads from JSON; each URL field accepts either a camelCase key
 * or an all-lowercase key, and the advertisement opens its target when clicked.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;
import com.belvitia.xinhai.common.utils.ActionUtils;

public class AdvertisingBean {
    @SerializedName(value = "imageUrl", alternate = "imageurl")
    private String imageUrl;
    @SerializedName(value = "linkUrl", alternate = "linkurl")
    private String linkUrl;
    private String alt;
    private ArrayMap<String, String> params;

    /**
     * The target is built from params alone, not from linkUrl. When ActionUtils.parse returns
     * null, the click starts no activity and does nothing.
     */
    public void click(Context context){
        Intent intent = ActionUtils.parse(context, params);
        if (intent != null){
            context.startActivity(intent);
        }


    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAlt() {
        return alt;
    }

    public ArrayMap<String, String> getParams() {
        return params;
    }
}
