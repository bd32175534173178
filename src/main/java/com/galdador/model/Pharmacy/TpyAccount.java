/*
 * Holds the balance as a String, so callers must parse it before doing arithmetic or comparisons.
 */
package com.galdador.model.Pharmacy;

import java.io.Serializable;

/**
 * 药店直付账户：total 为剩余可用金额（元）
 */
public class TpyAccount implements Serializable {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
