/*
 * Holds the launch image's address for WelcomeActivity.
 */
package com.belvitia.xinhai.data.bean.zhuwang;

/**
 * The launch image.
 */
public class WelcomeAdBean {

    private String thumb;

    public String getThumb() {
        return thumb;
    }

}
