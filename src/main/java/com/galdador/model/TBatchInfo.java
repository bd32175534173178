/*
 * Serializable record of one batch. It holds ids and keys, several counts, company, group, manager
 * and policy fields, a creation comment and date, and a queue value. Every field is a String with
 * a plain getter and setter. A field stays null until set, so a getter returns null for anything
 * the source left out. Counts and dates need parsing by whoever uses them.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 批次信息
 */
public class TBatchInfo implements Serializable {
    private String CLBC_BATCH_ID;
    private String CLBC_KY;
    /**
     * Counts are text like every field here, so parse them before comparing or adding, because as
     * strings "10" sorts before "9".
     */
    private String CLBC_ORI_CLAIM_CNT;
    private String CLBC_ORI_PAPER_CNT;
    private String CLBC_SEQ_CNT;
    private String COMP_ID;
    private String COMP_NAME;
    private String CREATE_COMMENT;
    /**
     * The creation date is stored as given, and nothing here checks its format.
     */
    private String CREATE_DT;
    /**
     * GPGP_NAME has the same name as the field in TGroupInfo, but nothing here links the two
     * objects.
     */
    private String GPGP_NAME;
    private String MNG_ID;
    private String MNG_NICK_NAME;
    /**
     * PLPL_ID also appears in TGroupInfo and TPolicyInfo under the same name.
     */
    private String PLPL_ID;
    /**
     * SYSV_QUEUE also appears in TClaimInfo, and here it has no matching code field.
     */
    private String SYSV_QUEUE;

    public String getCLBC_BATCH_ID() {
        return CLBC_BATCH_ID;
    }

    public void setCLBC_BATCH_ID(String CLBC_BATCH_ID) {
        this.CLBC_BATCH_ID = CLBC_BATCH_ID;
    }

    public String getCLBC_KY() {
        return CLBC_KY;
    }

    public void setCLBC_KY(String CLBC_KY) {
        this.CLBC_KY = CLBC_KY;
    }

    public String getCLBC_ORI_CLAIM_CNT() {
        return CLBC_ORI_CLAIM_CNT;
    }

    public void setCLBC_ORI_CLAIM_CNT(String CLBC_ORI_CLAIM_CNT) {
        this.CLBC_ORI_CLAIM_CNT = CLBC_ORI_CLAIM_CNT;
    }

    public String getCLBC_ORI_PAPER_CNT() {
        return CLBC_ORI_PAPER_CNT;
    }

    public void setCLBC_ORI_PAPER_CNT(String CLBC_ORI_PAPER_CNT) {
        this.CLBC_ORI_PAPER_CNT = CLBC_ORI_PAPER_CNT;
    }

    public String getCLBC_SEQ_CNT() {
        return CLBC_SEQ_CNT;
    }

    public void setCLBC_SEQ_CNT(String CLBC_SEQ_CNT) {
        this.CLBC_SEQ_CNT = CLBC_SEQ_CNT;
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

    public String getCREATE_COMMENT() {
        return CREATE_COMMENT;
    }

    public void setCREATE_COMMENT(String CREATE_COMMENT) {
        this.CREATE_COMMENT = CREATE_COMMENT;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }

    public String getGPGP_NAME() {
        return GPGP_NAME;
    }

    public void setGPGP_NAME(String GPGP_NAME) {
        this.GPGP_NAME = GPGP_NAME;
    }

    public String getMNG_ID() {
        return MNG_ID;
    }

    public void setMNG_ID(String MNG_ID) {
        this.MNG_ID = MNG_ID;
    }

    public String getMNG_NICK_NAME() {
        return MNG_NICK_NAME;
    }

    public void setMNG_NICK_NAME(String MNG_NICK_NAME) {
        this.MNG_NICK_NAME = MNG_NICK_NAME;
    }

    public String getPLPL_ID() {
        return PLPL_ID;
    }

    public void setPLPL_ID(String PLPL_ID) {
        this.PLPL_ID = PLPL_ID;
    }

    public String getSYSV_QUEUE() {
        return SYSV_QUEUE;
    }

    public void setSYSV_QUEUE(String SYSV_QUEUE) {
        this.SYSV_QUEUE = SYSV_QUEUE;
    }
}
