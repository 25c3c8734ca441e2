/*
 * Read-only holder for a three-slot advertising block parsed from JSON: big, left and right. Each
 * slot carries the same three values: an image string, a url string and a string map of url
 * parameters. Every key accepts either its camelCase form or its underscored form on input.
 * Nothing here decides how a slot is shown or opened; callers read the getters and act on the
 * values.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

public class ShopAdvertisingBean {
    @SerializedName(value = "bigImage", alternate = "big_image")
    private String bigImage;
    @SerializedName(value = "bigImageUrl", alternate = "big_image_url")
    private String bigImageUrl;
    /**
     * Gson leaves any field null when its key is absent from the JSON, so this getter and every
     * other getter here can return null.
     */
    @SerializedName(value = "bigImageUrlParams", alternate = "big_image_url_params")
    private ArrayMap<String, String> bigImageUrlParams;

    @SerializedName(value = "leftImage", alternate = "left_image")
    private String leftImage;
    @SerializedName(value = "leftImageUrl", alternate = "left_image_url")
    private String leftImageUrl;
    @SerializedName(value = "leftImageUrlParams", alternate = "left_image_url_params")
    private ArrayMap<String, String> leftImageUrlParams;

    @SerializedName(value = "rightImage", alternate = "right_image")
    private String rightImage;
    @SerializedName(value = "rightImageUrl", alternate = "right_image_url")
    private String rightImageUrl;
    @SerializedName(value = "rightImageUrlParams", alternate = "right_image_url_params")
    private ArrayMap<String, String> rightImageUrlParams;

    public String getBigImage() {
        return bigImage;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public String getLeftImageUrl() {
        return leftImageUrl;
    }

    public String getRightImage() {
        return rightImage;
    }

    public String getRightImageUrl() {
        return rightImageUrl;
    }

    public ArrayMap<String, String> getBigImageUrlParams() {
        return bigImageUrlParams;
    }

    public ArrayMap<String, String> getLeftImageUrlParams() {
        return leftImageUrlParams;
    }

    public ArrayMap<String, String> getRightImageUrlParams() {
        return rightImageUrlParams;
    }
}
