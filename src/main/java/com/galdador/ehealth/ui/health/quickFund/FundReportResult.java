/*
 * Serializable claim result for one invoice: its number, date and total, the amount paid, an
 * optional reject reason, and the per-duty breakdown as DutyBaseList items.
 * FundReportResultActivity receives a list of these as an intent extra, sums their paid amounts,
 * shows one row each, and passes DUTY_LIST on to the duty detail screen. Amounts stay strings and
 * are parsed only where summed.
 */
package com.galdador.ehealth.ui.health.quickFund;

import java.io.Serializable;
import java.util.List;

/**
 * 闪赔案件中一张发票的赔付结果
 */
public class FundReportResult implements Serializable {
    // 发票号码
    private String RES_FPHM;
    // 开票日期
    private String RES_KPRQ;
    // 发票金额
    private String RES_SUMAMOUNT;
    // 赔付金额
    private String CLSV_REALPAY_AMT;
    // 拒赔原因（有则该发票被拒赔）
    private String CLSV_REJECT_DESC;
    // 按责任的赔付明细
    private List<DutyBaseList> DUTY_LIST;

    public String getRES_FPHM() {
        return RES_FPHM;
    }

    public void setRES_FPHM(String RES_FPHM) {
        this.RES_FPHM = RES_FPHM;
    }

    public String getRES_KPRQ() {
        return RES_KPRQ;
    }

    public void setRES_KPRQ(String RES_KPRQ) {
        this.RES_KPRQ = RES_KPRQ;
    }

    public String getRES_SUMAMOUNT() {
        return RES_SUMAMOUNT;
    }

    public void setRES_SUMAMOUNT(String RES_SUMAMOUNT) {
        this.RES_SUMAMOUNT = RES_SUMAMOUNT;
    }

    public String getCLSV_REALPAY_AMT() {
        return CLSV_REALPAY_AMT;
    }

    public void setCLSV_REALPAY_AMT(String CLSV_REALPAY_AMT) {
        this.CLSV_REALPAY_AMT = CLSV_REALPAY_AMT;
    }

    public String getCLSV_REJECT_DESC() {
        return CLSV_REJECT_DESC;
    }

    public void setCLSV_REJECT_DESC(String CLSV_REJECT_DESC) {
        this.CLSV_REJECT_DESC = CLSV_REJECT_DESC;
    }

    /**
     * Returned as is and passed as an intent extra, so the list must be serializable at runtime.
     */
    public List<DutyBaseList> getDUTY_LIST() {
        return DUTY_LIST;
    }

    public void setDUTY_LIST(List<DutyBaseList> DUTY_LIST) {
        this.DUTY_LIST = DUTY_LIST;
    }
}
