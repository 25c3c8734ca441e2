package com.belvitia.xinhai.data.bean.pay;

/**
 * One withdrawal to the bound card: a history row with its bank.
 */
public class WithdrawRecordBean extends RecordBean {
    /**
     * No annotation: the JSON key must be exactly "bank".
     */
    private String bank;

    public String getBank() {
        return bank;
    }
}
