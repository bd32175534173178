/*
 * A serializable user record of 16 String fields with plain getters and setters and no logic, so
 * unset fields read as null. MEME_KY and COMP_ID also exist on TReportCaseInfo under the same
 * names, so a user's values can be carried onto a report field by field.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class TUserInfo implements Serializable {
    private String USUS_KY;
    private String USUS_ID;
    /**
     * USUS_PWD is kept exactly as passed to the setter, and this class neither checks nor
     * transforms it. StringUtils.checkUserPassword holds the 8–16 letters-and-digits rule and does
     * not trim, so a value with a trailing space fails that check.
     */
    private String USUS_PWD;
    private String USUS_NAME;
    private String USUS_CERT_NO;
    /**
     * USUS_MOBILE, USUS_EMAIL and USUS_ZIP are not validated on set; StringUtils.isMobile trims
     * before matching, so " 13912345678 " passes it while the stored text keeps its spaces.
     */
    private String USUS_MOBILE;
    private String USUS_EMAIL;
    private String USUS_ADDR;
    private String USUS_ZIP;
    private String YFZF_MEME_CARD_NO;
    /**
     * USUS_CHECK_FLAG and NOTICE_SIGN_FLAG are free text, and this class imposes no set of allowed
     * values on them.
     */
    private String USUS_CHECK_FLAG;
    private String COMP_ID;
    private String GPGP_KY;
    private String GPGP_NAME;
    private String MEME_KY;
    private String NOTICE_SIGN_FLAG;

    public String getUSUS_KY() {
        return USUS_KY;
    }

    public void setUSUS_KY(String USUS_KY) {
        this.USUS_KY = USUS_KY;
    }

    public String getUSUS_ID() {
        return USUS_ID;
    }

    public void setUSUS_ID(String USUS_ID) {
        this.USUS_ID = USUS_ID;
    }

    public String getUSUS_PWD() {
        return USUS_PWD;
    }

    public void setUSUS_PWD(String USUS_PWD) {
        this.USUS_PWD = USUS_PWD;
    }

    public String getUSUS_NAME() {
        return USUS_NAME;
    }

    public void setUSUS_NAME(String USUS_NAME) {
        this.USUS_NAME = USUS_NAME;
    }

    public String getUSUS_CERT_NO() {
        return USUS_CERT_NO;
    }

    public void setUSUS_CERT_NO(String USUS_CERT_NO) {
        this.USUS_CERT_NO = USUS_CERT_NO;
    }

    public String getUSUS_MOBILE() {
        return USUS_MOBILE;
    }

    public void setUSUS_MOBILE(String USUS_MOBILE) {
        this.USUS_MOBILE = USUS_MOBILE;
    }

    public String getUSUS_EMAIL() {
        return USUS_EMAIL;
    }

    public void setUSUS_EMAIL(String USUS_EMAIL) {
        this.USUS_EMAIL = USUS_EMAIL;
    }

    public String getUSUS_ADDR() {
        return USUS_ADDR;
    }

    public void setUSUS_ADDR(String USUS_ADDR) {
        this.USUS_ADDR = USUS_ADDR;
    }

    public String getUSUS_ZIP() {
        return USUS_ZIP;
    }

    public void setUSUS_ZIP(String USUS_ZIP) {
        this.USUS_ZIP = USUS_ZIP;
    }

    public String getYFZF_MEME_CARD_NO() {
        return YFZF_MEME_CARD_NO;
    }

    public void setYFZF_MEME_CARD_NO(String YFZF_MEME_CARD_NO) {
        this.YFZF_MEME_CARD_NO = YFZF_MEME_CARD_NO;
    }

    public String getUSUS_CHECK_FLAG() {
        return USUS_CHECK_FLAG;
    }

    public void setUSUS_CHECK_FLAG(String USUS_CHECK_FLAG) {
        this.USUS_CHECK_FLAG = USUS_CHECK_FLAG;
    }

    public String getCOMP_ID() {
        return COMP_ID;
    }

    public void setCOMP_ID(String COMP_ID) {
        this.COMP_ID = COMP_ID;
    }

    public String getGPGP_KY() {
        return GPGP_KY;
    }

    public void setGPGP_KY(String GPGP_KY) {
        this.GPGP_KY = GPGP_KY;
    }

    public String getGPGP_NAME() {
        return GPGP_NAME;
    }

    public void setGPGP_NAME(String GPGP_NAME) {
        this.GPGP_NAME = GPGP_NAME;
    }

    public String getMEME_KY() {
        return MEME_KY;
    }

    public void setMEME_KY(String MEME_KY) {
        this.MEME_KY = MEME_KY;
    }

    public String getNOTICE_SIGN_FLAG() {
        return NOTICE_SIGN_FLAG;
    }

    public void setNOTICE_SIGN_FLAG(String NOTICE_SIGN_FLAG) {
        this.NOTICE_SIGN_FLAG = NOTICE_SIGN_FLAG;
    }
}
