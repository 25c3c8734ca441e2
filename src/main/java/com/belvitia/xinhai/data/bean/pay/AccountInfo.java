package com.belvitia.xinhai.data.bean.pay;

/**
 * Wallet balances (applet/wallet/accountInfo): cash that can be withdrawn, and the amount not yet
 * reachable (pending).
 */
public class AccountInfo {
    /**
     * Both amounts stay text; nothing here parses them as numbers.
     */
    private String cash;
    private String unreachable;

    public String getCash() {
        return cash;
    }

    public String getUnreachable() {
        return unreachable;
    }
}
