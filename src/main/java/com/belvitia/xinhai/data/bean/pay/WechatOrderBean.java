package com.belvitia.xinhai.data.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order made by the wallet: the fields of the PayReq, signed by the server.
 */
public class WechatOrderBean {
    /**
     * Kept exactly as received, since the server signed these values; reformatting any of them
     * would break the signature.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * "package" is a Java keyword, so the field is pkg and the annotation maps it.
     */
    @SerializedName("package")
    private String pkg;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPkg() {
        return pkg;
    }

    public String getSign() {
        return sign;
    }
}
