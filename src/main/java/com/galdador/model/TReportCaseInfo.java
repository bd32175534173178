/*
 * A serializable holder for one case report: 43 private String fields, each with a plain getter
 * and setter that store and return the reference unchanged. No method checks, parses or derives
 * anything, so amounts, counts, dates and flags all arrive and leave as text, and a field nobody
 * set reads as null. Eleven fields share their names with TUserReportConfigInfo, and COMP_ID and
 * MEME_KY share theirs with TUserInfo, which lets values move between these objects field by
 * field. No serialVersionUID is declared, so Java derives one from the class shape; adding,
 * removing or retyping a field changes it and makes earlier serialized copies unreadable.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 报案信息
 */
public class TReportCaseInfo implements Serializable {
    /**
     * ACCOUNT_NAME through BANK_SITE, together with BANK_CODE and CARD_HOLDER_CERT_ID further
     * down, have same-named counterparts in TUserReportConfigInfo; keep the names and the String
     * type identical on both sides if values are copied between them.
     */
    private String ACCOUNT_NAME;
    private String ACCOUNT_NO;
    private String APPLY_CERT_ID;
    private String APPLY_NAME;
    /**
     * APPL_AMT is held as text, so any arithmetic needs the caller to parse it first, and null,
     * empty or non-numeric text is possible because the setter accepts anything; "1200.50" stays
     * exactly that string until someone parses it.
     */
    private String APPL_AMT;
    private String BANK_NAME;
    private String BANK_SITE;
    private String CARD_HOLDER_CERT_ID;
    private String CASE_TYPE;
    private String CLBC_ID;
    private String CLBC_KY;
    /**
     * CLIV_COUNT and IMG_COUNT are text too, so comparing them as strings puts "10" before "9";
     * parse them to numbers before comparing or adding.
     */
    private String CLIV_COUNT;
    private String COMP_ID;
    private String COMP_NAME;
    private String DEDE_NAME;
    private String HPHP_NAME;
    private String IMG_COUNT;
    /**
     * INVOICE_SUBMIT_FLAG and REVIEW_CHECK_FLAG are free text; nothing here restricts them to
     * particular values, so every reader and writer has to agree on the codes.
     */
    private String INVOICE_SUBMIT_FLAG;
    private String MEME_CERT_ID;
    private String MEME_KY;
    private String MEME_NAME;
    private String MNG_ID;
    private String MNG_NAME;
    /**
     * PHONE_NUM, EMAIL and ZIP_CODE are not checked on set; StringUtils.isMobile, isEmail and
     * isZipCode are separate from this class and trim before matching, while the stored value
     * keeps any spaces.
     */
    private String PHONE_NUM;
    /**
     * QUEUE_DESC has the same name as the field on TReportProgress.
     */
    private String QUEUE_CODE;
    private String QUEUE_DESC;
    /**
     * REPT_CREATE_DT, VISIT_FRM_DT and VISIT_TO_DT are unchecked text; DateUtil.StringToString
     * turns a "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" value into either style and returns null for
     * anything else, such as the unpadded "2030-5-9".
     */
    private String REPT_CREATE_DT;
    private String REPT_ID;
    private String REPT_KY;
    private String REPT_REVIEW_COMMENT;
    private String REVIEW_CHECK_FLAG;
    private String VISIT_FRM_DT;
    private String ZDLS_KP_TYPE;
    private String CON_KY;
    private String REPT_CREATE_USER;
    private String BANK_CODE;
    private String VISIT_TO_DT;
    private String PLPL_ID;
    private String MEME_CERT_VALIDITY;
    private String ADDRESS;
    private String ZIP_CODE;
    private String EMAIL;
    private String REPT_CONFIRM_DESC;

    /**
     * Like every accessor below, this returns the stored reference with no default, so an unset
     * field yields null.
     */
    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    /**
     * Stores the argument as given, null included, without trimming, so " 123" and "123" remain
     * different values.
     */
    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public void setACCOUNT_NO(String ACCOUNT_NO) {
        this.ACCOUNT_NO = ACCOUNT_NO;
    }

    public String getAPPLY_CERT_ID() {
        return APPLY_CERT_ID;
    }

    public void setAPPLY_CERT_ID(String APPLY_CERT_ID) {
        this.APPLY_CERT_ID = APPLY_CERT_ID;
    }

    public String getAPPLY_NAME() {
        return APPLY_NAME;
    }

    public void setAPPLY_NAME(String APPLY_NAME) {
        this.APPLY_NAME = APPLY_NAME;
    }

    public String getAPPL_AMT() {
        return APPL_AMT;
    }

    public void setAPPL_AMT(String APPL_AMT) {
        this.APPL_AMT = APPL_AMT;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    public String getBANK_SITE() {
        return BANK_SITE;
    }

    public void setBANK_SITE(String BANK_SITE) {
        this.BANK_SITE = BANK_SITE;
    }

    public String getCARD_HOLDER_CERT_ID() {
        return CARD_HOLDER_CERT_ID;
    }

    public void setCARD_HOLDER_CERT_ID(String CARD_HOLDER_CERT_ID) {
        this.CARD_HOLDER_CERT_ID = CARD_HOLDER_CERT_ID;
    }

    public String getCASE_TYPE() {
        return CASE_TYPE;
    }

    public void setCASE_TYPE(String CASE_TYPE) {
        this.CASE_TYPE = CASE_TYPE;
    }

    public String getCLBC_ID() {
        return CLBC_ID;
    }

    public void setCLBC_ID(String CLBC_ID) {
        this.CLBC_ID = CLBC_ID;
    }

    public String getCLBC_KY() {
        return CLBC_KY;
    }

    public void setCLBC_KY(String CLBC_KY) {
        this.CLBC_KY = CLBC_KY;
    }

    public String getCLIV_COUNT() {
        return CLIV_COUNT;
    }

    public void setCLIV_COUNT(String CLIV_COUNT) {
        this.CLIV_COUNT = CLIV_COUNT;
    }

    public String getCOMP_ID() {
        return COMP_ID;
    }

    public void setCOMP_ID(String COMP_ID) {
        this.COMP_ID = COMP_ID;
    }

    public String getCOMP_NAME() {
        return COMP_NAME;
    }

    public void setCOMP_NAME(String COMP_NAME) {
        this.COMP_NAME = COMP_NAME;
    }

    public String getDEDE_NAME() {
        return DEDE_NAME;
    }

    public void setDEDE_NAME(String DEDE_NAME) {
        this.DEDE_NAME = DEDE_NAME;
    }

    public String getHPHP_NAME() {
        return HPHP_NAME;
    }

    public void setHPHP_NAME(String HPHP_NAME) {
        this.HPHP_NAME = HPHP_NAME;
    }

    public String getIMG_COUNT() {
        return IMG_COUNT;
    }

    public void setIMG_COUNT(String IMG_COUNT) {
        this.IMG_COUNT = IMG_COUNT;
    }

    public String getINVOICE_SUBMIT_FLAG() {
        return INVOICE_SUBMIT_FLAG;
    }

    public void setINVOICE_SUBMIT_FLAG(String INVOICE_SUBMIT_FLAG) {
        this.INVOICE_SUBMIT_FLAG = INVOICE_SUBMIT_FLAG;
    }

    public String getMEME_CERT_ID() {
        return MEME_CERT_ID;
    }

    public void setMEME_CERT_ID(String MEME_CERT_ID) {
        this.MEME_CERT_ID = MEME_CERT_ID;
    }

    public String getMEME_KY() {
        return MEME_KY;
    }

    public void setMEME_KY(String MEME_KY) {
        this.MEME_KY = MEME_KY;
    }

    public String getMEME_NAME() {
        return MEME_NAME;
    }

    public void setMEME_NAME(String MEME_NAME) {
        this.MEME_NAME = MEME_NAME;
    }

    public String getMNG_ID() {
        return MNG_ID;
    }

    public void setMNG_ID(String MNG_ID) {
        this.MNG_ID = MNG_ID;
    }

    public String getMNG_NAME() {
        return MNG_NAME;
    }

    public void setMNG_NAME(String MNG_NAME) {
        this.MNG_NAME = MNG_NAME;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public void setPHONE_NUM(String PHONE_NUM) {
        this.PHONE_NUM = PHONE_NUM;
    }

    public String getQUEUE_CODE() {
        return QUEUE_CODE;
    }

    public void setQUEUE_CODE(String QUEUE_CODE) {
        this.QUEUE_CODE = QUEUE_CODE;
    }

    public String getQUEUE_DESC() {
        return QUEUE_DESC;
    }

    public void setQUEUE_DESC(String QUEUE_DESC) {
        this.QUEUE_DESC = QUEUE_DESC;
    }

    public String getREPT_CREATE_DT() {
        return REPT_CREATE_DT;
    }

    public void setREPT_CREATE_DT(String REPT_CREATE_DT) {
        this.REPT_CREATE_DT = REPT_CREATE_DT;
    }

    public String getREPT_ID() {
        return REPT_ID;
    }

    public void setREPT_ID(String REPT_ID) {
        this.REPT_ID = REPT_ID;
    }

    public String getREPT_KY() {
        return REPT_KY;
    }

    public void setREPT_KY(String REPT_KY) {
        this.REPT_KY = REPT_KY;
    }

    public String getREPT_REVIEW_COMMENT() {
        return REPT_REVIEW_COMMENT;
    }

    public void setREPT_REVIEW_COMMENT(String REPT_REVIEW_COMMENT) {
        this.REPT_REVIEW_COMMENT = REPT_REVIEW_COMMENT;
    }

    public String getREVIEW_CHECK_FLAG() {
        return REVIEW_CHECK_FLAG;
    }

    public void setREVIEW_CHECK_FLAG(String REVIEW_CHECK_FLAG) {
        this.REVIEW_CHECK_FLAG = REVIEW_CHECK_FLAG;
    }

    public String getVISIT_FRM_DT() {
        return VISIT_FRM_DT;
    }

    public void setVISIT_FRM_DT(String VISIT_FRM_DT) {
        this.VISIT_FRM_DT = VISIT_FRM_DT;
    }

    public String getZDLS_KP_TYPE() {
        return ZDLS_KP_TYPE;
    }

    public void setZDLS_KP_TYPE(String ZDLS_KP_TYPE) {
        this.ZDLS_KP_TYPE = ZDLS_KP_TYPE;
    }

    public String getCON_KY() {
        return CON_KY;
    }

    public void setCON_KY(String CON_KY) {
        this.CON_KY = CON_KY;
    }

    public String getREPT_CREATE_USER() {
        return REPT_CREATE_USER;
    }

    public void setREPT_CREATE_USER(String REPT_CREATE_USER) {
        this.REPT_CREATE_USER = REPT_CREATE_USER;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public void setBANK_CODE(String BANK_CODE) {
        this.BANK_CODE = BANK_CODE;
    }

    public String getVISIT_TO_DT() {
        return VISIT_TO_DT;
    }

    public void setVISIT_TO_DT(String VISIT_TO_DT) {
        this.VISIT_TO_DT = VISIT_TO_DT;
    }

    public String getPLPL_ID() {
        return PLPL_ID;
    }

    public void setPLPL_ID(String PLPL_ID) {
        this.PLPL_ID = PLPL_ID;
    }

    public String getMEME_CERT_VALIDITY() {
        return MEME_CERT_VALIDITY;
    }

    public void setMEME_CERT_VALIDITY(String MEME_CERT_VALIDITY) {
        this.MEME_CERT_VALIDITY = MEME_CERT_VALIDITY;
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

    public String getREPT_CONFIRM_DESC() {
        return REPT_CONFIRM_DESC;
    }

    public void setREPT_CONFIRM_DESC(String REPT_CONFIRM_DESC) {
        this.REPT_CONFIRM_DESC = REPT_CONFIRM_DESC;
    }
}
