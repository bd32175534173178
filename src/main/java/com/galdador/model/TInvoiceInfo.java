/*
 * Serializable record of an invoice face read from a check result. It holds a key, code, number,
 * issue date, check code, buyer and seller names, and the goods, tax and total amounts. Every
 * field is a String that starts as null, and the getters return values exactly as set.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 发票信息（查验结果的票面信息）
 */
public class TInvoiceInfo implements Serializable {
    // 发票主键
    private String CLIV_KY;
    // 发票代码
    private String RES_FPDM;
    // 发票号码
    private String RES_FPHM;
    // 开票日期
    private String RES_KPRQ;
    // 校验码
    private String RES_CODE;
    // 购方名称
    private String RES_GFMC;
    // 销方名称
    private String RES_XFMC;
    // 金额
    private String RES_GOODSAMOUNT;
    // 税额
    private String RES_TAXAMOUNT;
    // 价税合计
    private String RES_SUMAMOUNT;

    public String getCLIV_KY() {
        return CLIV_KY;
    }

    public void setCLIV_KY(String CLIV_KY) {
        this.CLIV_KY = CLIV_KY;
    }

    /**
     * The code and the number are kept as Strings, so any leading zeros in them stay exactly as
     * given.
     */
    public String getRES_FPDM() {
        return RES_FPDM;
    }

    public void setRES_FPDM(String RES_FPDM) {
        this.RES_FPDM = RES_FPDM;
    }

    public String getRES_FPHM() {
        return RES_FPHM;
    }

    public void setRES_FPHM(String RES_FPHM) {
        this.RES_FPHM = RES_FPHM;
    }

    /**
     * The issue date comes back as text in whatever format was set, and nothing here parses it.
     */
    public String getRES_KPRQ() {
        return RES_KPRQ;
    }

    public void setRES_KPRQ(String RES_KPRQ) {
        this.RES_KPRQ = RES_KPRQ;
    }

    public String getRES_CODE() {
        return RES_CODE;
    }

    public void setRES_CODE(String RES_CODE) {
        this.RES_CODE = RES_CODE;
    }

    public String getRES_GFMC() {
        return RES_GFMC;
    }

    public void setRES_GFMC(String RES_GFMC) {
        this.RES_GFMC = RES_GFMC;
    }

    public String getRES_XFMC() {
        return RES_XFMC;
    }

    public void setRES_XFMC(String RES_XFMC) {
        this.RES_XFMC = RES_XFMC;
    }

    public String getRES_GOODSAMOUNT() {
        return RES_GOODSAMOUNT;
    }

    public void setRES_GOODSAMOUNT(String RES_GOODSAMOUNT) {
        this.RES_GOODSAMOUNT = RES_GOODSAMOUNT;
    }

    public String getRES_TAXAMOUNT() {
        return RES_TAXAMOUNT;
    }

    public void setRES_TAXAMOUNT(String RES_TAXAMOUNT) {
        this.RES_TAXAMOUNT = RES_TAXAMOUNT;
    }

    /**
     * The total is returned as set and is not recomputed. A goods amount of "100.00" with a tax
     * amount of "13.00" does not give "113.00" unless that value was stored.
     */
    public String getRES_SUMAMOUNT() {
        return RES_SUMAMOUNT;
    }

    public void setRES_SUMAMOUNT(String RES_SUMAMOUNT) {
        this.RES_SUMAMOUNT = RES_SUMAMOUNT;
    }
}
