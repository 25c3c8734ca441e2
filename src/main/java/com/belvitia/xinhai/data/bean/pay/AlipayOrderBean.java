package com.belvitia.xinhai.data.bean.pay;

/**
 * An Alipay order made by the wallet: id is the signed order string handed to PayTask.payV2.
 */
public class AlipayOrderBean {
    /**
     * No setter: only deserialization fills it.
     */
    private String id;

    public String getId() {
        return id;
    }
}
