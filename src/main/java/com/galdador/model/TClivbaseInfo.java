/*
 * Serializable record of one invoice entry. It holds an id, a from and to date pair, a type
 * description, a reject comment, and CLIV and IVDT amount fields with a deduction description, all
 * Strings. Nothing links the amounts. For example, with a total of "200.00" and a deduction of
 * "50.00", the paid amount stays whatever was set and is not derived as "150.00". Fields start as
 * null.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 发票信息
 */
public class TClivbaseInfo implements Serializable {
    /**
     * The from and to dates are independent Strings, and nothing checks that CLIV_FRM_DT is not
     * after CLIV_TO_DT.
     */
    private String CLIV_FRM_DT;
    private String CLIV_HPHP_NAME;
    private String CLIV_ID;
    private String CLIV_REJECT_COMMENT;
    /**
     * This field shares its name with CLIV_SHIP_AMT in TClaimInfo, but it is a separate value.
     */
    private String CLIV_SHIP_AMT;
    private String CLIV_TO_DT;
    private String CLIV_TYPE_DESC;
    private String IVDT_DEDUCT_AMT;
    /**
     * This description pairs with IVDT_DEDUCT_AMT only by name, and either one can be set without
     * the other.
     */
    private String IVDT_DEDUCT_DESC;
    private String IVDT_REALPAY_AMT;
    /**
     * The total is text, and as strings "1000" sorts before "200", so parse it before comparing.
     */
    private String IVDT_TOTAL_AMT;

    public String getCLIV_FRM_DT() {
        return CLIV_FRM_DT;
    }

    public void setCLIV_FRM_DT(String CLIV_FRM_DT) {
        this.CLIV_FRM_DT = CLIV_FRM_DT;
    }

    public String getCLIV_HPHP_NAME() {
        return CLIV_HPHP_NAME;
    }

    public void setCLIV_HPHP_NAME(String CLIV_HPHP_NAME) {
        this.CLIV_HPHP_NAME = CLIV_HPHP_NAME;
    }

    public String getCLIV_ID() {
        return CLIV_ID;
    }

    public void setCLIV_ID(String CLIV_ID) {
        this.CLIV_ID = CLIV_ID;
    }

    public String getCLIV_REJECT_COMMENT() {
        return CLIV_REJECT_COMMENT;
    }

    public void setCLIV_REJECT_COMMENT(String CLIV_REJECT_COMMENT) {
        this.CLIV_REJECT_COMMENT = CLIV_REJECT_COMMENT;
    }

    public String getCLIV_SHIP_AMT() {
        return CLIV_SHIP_AMT;
    }

    public void setCLIV_SHIP_AMT(String CLIV_SHIP_AMT) {
        this.CLIV_SHIP_AMT = CLIV_SHIP_AMT;
    }

    public String getCLIV_TO_DT() {
        return CLIV_TO_DT;
    }

    public void setCLIV_TO_DT(String CLIV_TO_DT) {
        this.CLIV_TO_DT = CLIV_TO_DT;
    }

    public String getCLIV_TYPE_DESC() {
        return CLIV_TYPE_DESC;
    }

    public void setCLIV_TYPE_DESC(String CLIV_TYPE_DESC) {
        this.CLIV_TYPE_DESC = CLIV_TYPE_DESC;
    }

    public String getIVDT_DEDUCT_AMT() {
        return IVDT_DEDUCT_AMT;
    }

    public void setIVDT_DEDUCT_AMT(String IVDT_DEDUCT_AMT) {
        this.IVDT_DEDUCT_AMT = IVDT_DEDUCT_AMT;
    }

    public String getIVDT_DEDUCT_DESC() {
        return IVDT_DEDUCT_DESC;
    }

    public void setIVDT_DEDUCT_DESC(String IVDT_DEDUCT_DESC) {
        this.IVDT_DEDUCT_DESC = IVDT_DEDUCT_DESC;
    }

    public String getIVDT_REALPAY_AMT() {
        return IVDT_REALPAY_AMT;
    }

    public void setIVDT_REALPAY_AMT(String IVDT_REALPAY_AMT) {
        this.IVDT_REALPAY_AMT = IVDT_REALPAY_AMT;
    }

    public String getIVDT_TOTAL_AMT() {
        return IVDT_TOTAL_AMT;
    }

    public void setIVDT_TOTAL_AMT(String IVDT_TOTAL_AMT) {
        this.IVDT_TOTAL_AMT = IVDT_TOTAL_AMT;
    }
}
