/*
 * Serializable holder for one duty's claim breakdown on an invoice, with every amount kept as a
 * string exactly as received. FundReportResult carries a list of these, and
 * FundReportResultActivity passes that list to the duty detail screen as an intent extra, which
 * requires Serializable. DutyInfoAdapter reads all four fields to draw one row.
 */
package com.galdador.ehealth.ui.health.quickFund;

import java.io.Serializable;

/**
 * 闪赔结果中一张发票按责任的赔付明细
 */
public class DutyBaseList implements Serializable {
    // 责任名称
    private String DEDE_NAME;
    // 申请金额
    private String CLIMDT_TOTAL_AMT;
    // 赔付金额
    private String CLIMDT_REALPAY_AMT;
    // 说明
    private String CLIM_COMMENT;

    public String getDEDE_NAME() {
        return DEDE_NAME;
    }

    public void setDEDE_NAME(String DEDE_NAME) {
        this.DEDE_NAME = DEDE_NAME;
    }

    public String getCLIMDT_TOTAL_AMT() {
        return CLIMDT_TOTAL_AMT;
    }

    public void setCLIMDT_TOTAL_AMT(String CLIMDT_TOTAL_AMT) {
        this.CLIMDT_TOTAL_AMT = CLIMDT_TOTAL_AMT;
    }

    public String getCLIMDT_REALPAY_AMT() {
        return CLIMDT_REALPAY_AMT;
    }

    public void setCLIMDT_REALPAY_AMT(String CLIMDT_REALPAY_AMT) {
        this.CLIMDT_REALPAY_AMT = CLIMDT_REALPAY_AMT;
    }

    public String getCLIM_COMMENT() {
        return CLIM_COMMENT;
    }

    public void setCLIM_COMMENT(String CLIM_COMMENT) {
        this.CLIM_COMMENT = CLIM_COMMENT;
    }
}
