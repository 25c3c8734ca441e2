/*
 * Carries the wallet's real-name certification. The field names already match the snake_case keys,
 * so Gson maps them without annotations.
 */
package com.belvitia.xinhai.data.bean.pay;

/**
 * Real-name certification of the wallet: auth 1 when certified; the two ID photos are uploaded
 * URLs.
 */
public class CertificationBean {
    /**
     * Read-only: 0 when the key is missing or the account is not certified.
     */
    private int auth;
    private String identity_card;
    private String real_name;
    /**
     * Has only a getter here, so it is filled only by parsing.
     */
    private String pay_name;
    private String identity_up_img;
    private String identity_back_img;

    public int getAuth() {
        return auth;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getIdentity_up_img() {
        return identity_up_img;
    }

    public void setIdentity_up_img(String identity_up_img) {
        this.identity_up_img = identity_up_img;
    }

    public String getIdentity_back_img() {
        return identity_back_img;
    }

    public void setIdentity_back_img(String identity_back_img) {
        this.identity_back_img = identity_back_img;
    }
}
