/*
 * Serializable record of one duty line in a claim. It holds deduction, other-deduction,
 * out-of-duty, paid, ship and total amounts, a pay percent, a comment and a deduction description,
 * all Strings. Nothing here derives one amount from another or checks that they add up. Every
 * field is null until set.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 理赔责任明细
 */
public class TDutybaseInfo implements Serializable {
    private String CLIMDT_DEDUCT_AMT;
    private String CLIMDT_OTHDEDUCT_AMT;
    private String CLIMDT_OUTOFDUTY_AMT;
    /**
     * The percent is text, and this class does not fix whether it holds "80" or "0.8", so the
     * caller must know the server's form before multiplying.
     */
    private String CLIMDT_PAYPERCENT;
    /**
     * This value is not computed from CLIMDT_TOTAL_AMT and the deductions. A total of "500" with
     * "100" deducted leaves this at whatever was set.
     */
    private String CLIMDT_REALPAY_AMT;
    private String CLIMDT_SHIP_AMT;
    private String CLIMDT_TOTAL_AMT;
    private String CLIM_COMMENT;
    /**
     * This description is tied to the deduction amounts only by naming, and each can be set alone.
     */
    private String DEDUCT_DESC;

    public String getCLIMDT_DEDUCT_AMT() {
        return CLIMDT_DEDUCT_AMT;
    }

    public void setCLIMDT_DEDUCT_AMT(String CLIMDT_DEDUCT_AMT) {
        this.CLIMDT_DEDUCT_AMT = CLIMDT_DEDUCT_AMT;
    }

    public String getCLIMDT_OTHDEDUCT_AMT() {
        return CLIMDT_OTHDEDUCT_AMT;
    }

    public void setCLIMDT_OTHDEDUCT_AMT(String CLIMDT_OTHDEDUCT_AMT) {
        this.CLIMDT_OTHDEDUCT_AMT = CLIMDT_OTHDEDUCT_AMT;
    }

    public String getCLIMDT_OUTOFDUTY_AMT() {
        return CLIMDT_OUTOFDUTY_AMT;
    }

    public void setCLIMDT_OUTOFDUTY_AMT(String CLIMDT_OUTOFDUTY_AMT) {
        this.CLIMDT_OUTOFDUTY_AMT = CLIMDT_OUTOFDUTY_AMT;
    }

    public String getCLIMDT_PAYPERCENT() {
        return CLIMDT_PAYPERCENT;
    }

    public void setCLIMDT_PAYPERCENT(String CLIMDT_PAYPERCENT) {
        this.CLIMDT_PAYPERCENT = CLIMDT_PAYPERCENT;
    }

    public String getCLIMDT_REALPAY_AMT() {
        return CLIMDT_REALPAY_AMT;
    }

    public void setCLIMDT_REALPAY_AMT(String CLIMDT_REALPAY_AMT) {
        this.CLIMDT_REALPAY_AMT = CLIMDT_REALPAY_AMT;
    }

    public String getCLIMDT_SHIP_AMT() {
        return CLIMDT_SHIP_AMT;
    }

    public void setCLIMDT_SHIP_AMT(String CLIMDT_SHIP_AMT) {
        this.CLIMDT_SHIP_AMT = CLIMDT_SHIP_AMT;
    }

    public String getCLIMDT_TOTAL_AMT() {
        return CLIMDT_TOTAL_AMT;
    }

    public void setCLIMDT_TOTAL_AMT(String CLIMDT_TOTAL_AMT) {
        this.CLIMDT_TOTAL_AMT = CLIMDT_TOTAL_AMT;
    }

    public String getCLIM_COMMENT() {
        return CLIM_COMMENT;
    }

    public void setCLIM_COMMENT(String CLIM_COMMENT) {
        this.CLIM_COMMENT = CLIM_COMMENT;
    }

    public String getDEDUCT_DESC() {
        return DEDUCT_DESC;
    }

    public void setDEDUCT_DESC(String DEDUCT_DESC) {
        this.DEDUCT_DESC = DEDUCT_DESC;
    }
}
