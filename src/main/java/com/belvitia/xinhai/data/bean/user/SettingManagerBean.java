package com.belvitia.xinhai.data.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * The user's settings, as the settings screen shows them: the bound phone and whether a login
 * password is set.
 */
public class SettingManagerBean {
    private String mobile;
    @SerializedName(value = "hasPassword", alternate = "has_password")
    private int hasPassword;

    public String getMobile() {
        return mobile;
    }

    public int getHasPassword() {
        return hasPassword;
    }
}
