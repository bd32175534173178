/*
 * A serializable set of 11 String fields for a user's default account, bank and contact details,
 * with plain accessors. Each field has a same-named field on TReportCaseInfo, so a report can be
 * prefilled by calling each getter here and the matching setter there. A field added here without
 * a counterpart there would have nowhere to go.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 用户报案配置（默认领款账户）
 */
public class TUserReportConfigInfo implements Serializable {
    private String ACCOUNT_NAME;
    /**
     * The account number is stored as text, so leading zeros survive; held as a number, "0012"
     * would become 12.
     */
    private String ACCOUNT_NO;
    private String BANK_NAME;
    private String CON_KY;
    private String PHONE_NUM;
    private String BANK_CODE;
    private String BANK_SITE;
    private String ADDRESS;
    private String ZIP_CODE;
    private String EMAIL;
    /**
     * This field comes last here but sits in the middle of TReportCaseInfo. The two classes order
     * their fields differently, so copy values by name, not by position.
     */
    private String CARD_HOLDER_CERT_ID;

    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public void setACCOUNT_NO(String ACCOUNT_NO) {
        this.ACCOUNT_NO = ACCOUNT_NO;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    public String getCON_KY() {
        return CON_KY;
    }

    public void setCON_KY(String CON_KY) {
        this.CON_KY = CON_KY;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public void setPHONE_NUM(String PHONE_NUM) {
        this.PHONE_NUM = PHONE_NUM;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public void setBANK_CODE(String BANK_CODE) {
        this.BANK_CODE = BANK_CODE;
    }

    public String getBANK_SITE() {
        return BANK_SITE;
    }

    public void setBANK_SITE(String BANK_SITE) {
        this.BANK_SITE = BANK_SITE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getZIP_CODE() {
        return ZIP_CODE;
    }

    public void setZIP_CODE(String ZIP_CODE) {
        this.ZIP_CODE = ZIP_CODE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getCARD_HOLDER_CERT_ID() {
        return CARD_HOLDER_CERT_ID;
    }

    public void setCARD_HOLDER_CERT_ID(String CARD_HOLDER_CERT_ID) {
        this.CARD_HOLDER_CERT_ID = CARD_HOLDER_CERT_ID;
    }
}
