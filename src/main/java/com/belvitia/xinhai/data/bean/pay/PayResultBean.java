/*
 * Copies Alipay's raw payV2 result map into three fields, read through getters.
 */
package com.belvitia.xinhai.data.bean.pay;

import java.util.Map;

/**
 * The answer of Alipay's payV2: resultStatus ("9000" = paid), result and memo.
 */
public class PayResultBean {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultBean(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so every getter then returns null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
