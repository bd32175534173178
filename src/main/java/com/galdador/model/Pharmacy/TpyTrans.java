/*
 * Serializable record of one transaction with its store name, trade time and amount, all Strings
 * that stay null until set.
 */
package com.galdador.model.Pharmacy;

import java.io.Serializable;

/**
 * 药店直付的一笔交易：药店、时间与金额（元）
 */
public class TpyTrans implements Serializable {
    private String storeName;
    private String tradeTime;
    /**
     * The amount is text, so compare it only after parsing, because as strings "100.00" sorts
     * before "99.50".
     */
    private String amount;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
