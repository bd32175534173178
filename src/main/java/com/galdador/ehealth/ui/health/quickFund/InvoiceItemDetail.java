/*
 * Describes one line item of an invoice as plain String properties with getters and setters and no
 * other behaviour. Quantity, price and amount values are text, so any check that price times
 * quantity equals the total has to parse them elsewhere. Unlike InvoiceExtras, this class does not
 * implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.galdador.ehealth.ui.health.quickFund;

/**
 * 发票明细
 */
public class InvoiceItemDetail {
    /**
     * 发票ky
     */
    private String clivKy;
    /**
     * 现金
     */
    private String clsdCashAmt;
    /**
     * 按比例现金金额
     */
    private String clsdCashpercentAmt;
    /**
     * 参保地标识
     */
    private String clsdInsureAreaFlag;
    /**
     * 发票明细ky
     */
    private String clsdKy;
    /**
     * 医保金额
     */
    private String clsdMediPayAmt;
    /**
     * 发票明细名称
     */
    private String clsdName;
    /**
     * 发票单价
     */
    private String clsdPrice;
    /**
     * 发票明细数量
     */
    private String clsdQuantity;
    /**
     * 费用归属
     */
    private String clsdShipCode;
    /**
     * 发票明细金额
     */
    private String clsdTotalAmt;
    /**
     * 目录编码
     */
    private String clsdTpaCode;
    /**
     * 发票明细单位
     */
    private String clsdUnit;

    /**
     * 自负类别代码
     */
    private String itemDeductTypeCode;

    /**
     * 自负类别
     */
    private String itemDeductTypeDesc;

    /**
     *	项目ky
     */
    private String itemKy;

    /**
     * 原发票明细Key
     */
    private String orgClsdKy;

    /**
     * 原发票Key
     */
    private String orgClsvKy;

    /**
     * 记录时间
     */
    private String rcdDtstmp;

    /**
     *  记录状态
     */
    private String rcdSts;

    /**
     * 记录用户
     */
    private String rcdUserid;

    /**
     * Key of the invoice this line belongs to; InvoiceExtras has a field with the same name, and
     * the two are compared as Strings.
     */
    public String getClivKy() {
        return clivKy;
    }

    public void setClivKy(String clivKy) {
        this.clivKy = clivKy;
    }

    public String getClsdCashAmt() {
        return clsdCashAmt;
    }

    public void setClsdCashAmt(String clsdCashAmt) {
        this.clsdCashAmt = clsdCashAmt;
    }

    public String getClsdCashpercentAmt() {
        return clsdCashpercentAmt;
    }

    public void setClsdCashpercentAmt(String clsdCashpercentAmt) {
        this.clsdCashpercentAmt = clsdCashpercentAmt;
    }

    public String getClsdInsureAreaFlag() {
        return clsdInsureAreaFlag;
    }

    public void setClsdInsureAreaFlag(String clsdInsureAreaFlag) {
        this.clsdInsureAreaFlag = clsdInsureAreaFlag;
    }

    /**
     * Key of this line itself, separate from clivKy, which refers to the invoice as a whole.
     */
    public String getClsdKy() {
        return clsdKy;
    }

    public void setClsdKy(String clsdKy) {
        this.clsdKy = clsdKy;
    }

    public String getClsdMediPayAmt() {
        return clsdMediPayAmt;
    }

    public void setClsdMediPayAmt(String clsdMediPayAmt) {
        this.clsdMediPayAmt = clsdMediPayAmt;
    }

    public String getClsdName() {
        return clsdName;
    }

    public void setClsdName(String clsdName) {
        this.clsdName = clsdName;
    }

    /**
     * Price, quantity and total are stored independently. With price "2.5" and quantity "4", the
     * total is whatever was set, not necessarily "10", since nothing here multiplies them.
     */
    public String getClsdPrice() {
        return clsdPrice;
    }

    public void setClsdPrice(String clsdPrice) {
        this.clsdPrice = clsdPrice;
    }

    public String getClsdQuantity() {
        return clsdQuantity;
    }

    public void setClsdQuantity(String clsdQuantity) {
        this.clsdQuantity = clsdQuantity;
    }

    public String getClsdShipCode() {
        return clsdShipCode;
    }

    public void setClsdShipCode(String clsdShipCode) {
        this.clsdShipCode = clsdShipCode;
    }

    /**
     * Returned as set, with no recomputation from price and quantity and no rounding.
     */
    public String getClsdTotalAmt() {
        return clsdTotalAmt;
    }

    public void setClsdTotalAmt(String clsdTotalAmt) {
        this.clsdTotalAmt = clsdTotalAmt;
    }

    public String getClsdTpaCode() {
        return clsdTpaCode;
    }

    public void setClsdTpaCode(String clsdTpaCode) {
        this.clsdTpaCode = clsdTpaCode;
    }

    public String getClsdUnit() {
        return clsdUnit;
    }

    public void setClsdUnit(String clsdUnit) {
        this.clsdUnit = clsdUnit;
    }

    /**
     * Code and description are separate fields; setting the code does not fill in or change the
     * description.
     */
    public String getItemDeductTypeCode() {
        return itemDeductTypeCode;
    }

    public void setItemDeductTypeCode(String itemDeductTypeCode) {
        this.itemDeductTypeCode = itemDeductTypeCode;
    }

    public String getItemDeductTypeDesc() {
        return itemDeductTypeDesc;
    }

    public void setItemDeductTypeDesc(String itemDeductTypeDesc) {
        this.itemDeductTypeDesc = itemDeductTypeDesc;
    }

    public String getItemKy() {
        return itemKy;
    }

    public void setItemKy(String itemKy) {
        this.itemKy = itemKy;
    }

    /**
     * orgClsdKy and orgClsvKy sit alongside clsdKy and clivKy; nothing here checks that they
     * differ or that they are set together.
     */
    public String getOrgClsdKy() {
        return orgClsdKy;
    }

    public void setOrgClsdKy(String orgClsdKy) {
        this.orgClsdKy = orgClsdKy;
    }

    public String getOrgClsvKy() {
        return orgClsvKy;
    }

    public void setOrgClsvKy(String orgClsvKy) {
        this.orgClsvKy = orgClsvKy;
    }

    /**
     * A timestamp held as text, with no parsing or time zone handling in this class.
     */
    public String getRcdDtstmp() {
        return rcdDtstmp;
    }

    public void setRcdDtstmp(String rcdDtstmp) {
        this.rcdDtstmp = rcdDtstmp;
    }

    public String getRcdSts() {
        return rcdSts;
    }

    public void setRcdSts(String rcdSts) {
        this.rcdSts = rcdSts;
    }

    public String getRcdUserid() {
        return rcdUserid;
    }

    /**
     * Last setter; like the rest it stores the value without validation, and null is accepted.
     */
    public void setRcdUserid(String rcdUserid) {
        this.rcdUserid = rcdUserid;
    }
}
