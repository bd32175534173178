/*
 * Holds the settlement and account figures attached to one invoice as plain String properties,
 * each with a getter and setter and no other logic. Amounts, dates, keys and codes are all kept as
 * text, so nothing here parses, rounds or checks them. Callers get back exactly what was set, or
 * null for anything never set. Because it implements Serializable and every field is a String, a
 * whole instance can go through Java serialization, for example as an Android Intent extra.
 */
package com.galdador.ehealth.ui.health.quickFund;

import java.io.Serializable;

/**
 * 发票全部参数
 */
public class InvoiceExtras implements Serializable {

    /**
     * ivet 记录主键
     */
    private String ivetKy;

    /**
     * 自付一区间金额
     */
    private String clivTemp3Amt;

    /**
     * 自付一起付线之前
     */
    private String clivZcxjm;
    /**
     * 电子交易流水号
     */
    private String clivTemp6Amt;

    /**
     * 发票ky
     */
    private String clivKy;

    /**
     *
     自付一合规费
     */
    private String clivTemp6Desc;

    /**
     *自付一比例段
     */
    private String clivTemp5Amt;

    /**
     *
     自付一比例段
     */
    private String clivTemp5Desc;

    /**
     *
     自付一封顶线以上
     */
    private String clivTemp4Amt;

    /**
     *
     自付一封顶线以上
     */
    private String clivTemp4Desc;

    /**
      自费
     */
    private String clivTemp3Desc;
    /**
     *
     自付一合规费
     */
    private String clivTemp2Desc;

    /**
     *
     医药先行自付(自付一)
     */
    private String clivTemp2Amt;

    /**
     *
     记录日期
     */
    private String rcdDt;

    /**
     *
     超限价自费
     */
    private String clivTemp1Amt;
    /**
     *
     超限价自费
     */
    private String clivTemp1Desc;

    /**
     *性别
     */
    private String clivSex;

    /**
     *现金支付金额
     */
    private String clivCashpayAmt;

    /**
     *个人支付金额
     */
    private String clivIndividualAmt;
    /**
     *创建日期
     */
    private String createDt;
    /**
     *其他支付
     */
    private String clivOthpayAmt;
    /**
     *账户余额
     */
    private String clivAccountSpareAmt;
    /**
     * 政策范围内(企)
     */
    private String clivCoshipAmt;
    /**
     *
     现金
     */
    private String clivCashAmt;
    /**
     * 状态
     */
    private String rcdSts;
    /**
     * 自负总金额
     */
    private String clivZrzfAmt;
    /**
     * 账户支付
     */
    private String clivAccountPayAmt;
    /**
     *公务员补助金额
     */
    private String clivShipServantAmt;
    /**
     * 离退休补助金额
     */
    private String clivShipRetireAmt;
    /**
     *
     互助余额
     */
    private String clivShipmutalSpareAmt;
    /**
     * 统筹基金支付
     */
    private String clivShipFundpayAmt;
    /**
     * 业务流水号
     */
    private String clivYwlsh;
    /**
     * 就诊id
     */
    private String clivVisitId;
    /**
     *医疗机构类型
     */
    private String clivYljglx;
    /**
     * 医保类型
     */
    private String clivYblx;
    /**
     * 医保历年账户余额
     */
    private String clivYblnzhye;
    /**
     * 医保当年账户余额
     */
    private String clivYbdnzhyeAmt;
    /**
     * 残疾人补助累计
     */
    private String clivShipDisabilityAmt;
    /**
     *医保编号
     */
    private String clivYbbh;
    /**
     * 职工互助累计
     */
    private String clivShipMutalAmt;
    /**
     *
     补助累计
     */
    private String clivShipallowTotalAmt;
    /**
     *
     统筹总支出
     */
    private String clivShipfundpayTotalAmt;
    /**
     *
     互助累计
     */
    private String clivShipmutalTotalAmt;

    /**
     *
     医院等级
     */
    private String clivYycd;
    /**
     * 记录用户
     */
    private String rcdUser;

    /**
     * Returned as stored, so "12.50" stays "12.50" and "12.5" stays "12.5". Any sum across the
     * amount fields must parse each one first, and the caller has to handle null or non-numeric
     * text.
     */
    public String getClivAccountPayAmt() {
        return clivAccountPayAmt;
    }

    /**
     * Stores the reference as given, with no trimming, format check or null guard; every setter in
     * this class behaves the same way.
     */
    public void setClivAccountPayAmt(String clivAccountPayAmt) {
        this.clivAccountPayAmt = clivAccountPayAmt;
    }

    public String getClivAccountSpareAmt() {
        return clivAccountSpareAmt;
    }

    public void setClivAccountSpareAmt(String clivAccountSpareAmt) {
        this.clivAccountSpareAmt = clivAccountSpareAmt;
    }

    public String getClivCashAmt() {
        return clivCashAmt;
    }

    public void setClivCashAmt(String clivCashAmt) {
        this.clivCashAmt = clivCashAmt;
    }

    /**
     * clivCashAmt and clivCashpayAmt are separate fields; neither is derived from the other, so
     * updating one leaves the other as it was.
     */
    public String getClivCashpayAmt() {
        return clivCashpayAmt;
    }

    public void setClivCashpayAmt(String clivCashpayAmt) {
        this.clivCashpayAmt = clivCashpayAmt;
    }

    public String getClivCoshipAmt() {
        return clivCoshipAmt;
    }

    public void setClivCoshipAmt(String clivCoshipAmt) {
        this.clivCoshipAmt = clivCoshipAmt;
    }

    public String getClivIndividualAmt() {
        return clivIndividualAmt;
    }

    public void setClivIndividualAmt(String clivIndividualAmt) {
        this.clivIndividualAmt = clivIndividualAmt;
    }

    /**
     * InvoiceItemDetail has a field with this same name; both are Strings, so comparing them needs
     * equals rather than ==.
     */
    public String getClivKy() {
        return clivKy;
    }

    public void setClivKy(String clivKy) {
        this.clivKy = clivKy;
    }

    public String getClivOthpayAmt() {
        return clivOthpayAmt;
    }

    public void setClivOthpayAmt(String clivOthpayAmt) {
        this.clivOthpayAmt = clivOthpayAmt;
    }

    /**
     * Returned as raw text; no mapping to a code or enum happens here.
     */
    public String getClivSex() {
        return clivSex;
    }

    public void setClivSex(String clivSex) {
        this.clivSex = clivSex;
    }

    public String getClivShipDisabilityAmt() {
        return clivShipDisabilityAmt;
    }

    public void setClivShipDisabilityAmt(String clivShipDisabilityAmt) {
        this.clivShipDisabilityAmt = clivShipDisabilityAmt;
    }

    /**
     * None of the fund, subsidy or balance amounts is computed from the others in this class.
     * Totals such as clivShipfundpayTotalAmt are stored values, not sums, so they can disagree
     * with their parts if they are set inconsistently.
     */
    public String getClivShipFundpayAmt() {
        return clivShipFundpayAmt;
    }

    public void setClivShipFundpayAmt(String clivShipFundpayAmt) {
        this.clivShipFundpayAmt = clivShipFundpayAmt;
    }

    public String getClivShipMutalAmt() {
        return clivShipMutalAmt;
    }

    public void setClivShipMutalAmt(String clivShipMutalAmt) {
        this.clivShipMutalAmt = clivShipMutalAmt;
    }

    public String getClivShipRetireAmt() {
        return clivShipRetireAmt;
    }

    public void setClivShipRetireAmt(String clivShipRetireAmt) {
        this.clivShipRetireAmt = clivShipRetireAmt;
    }

    public String getClivShipServantAmt() {
        return clivShipServantAmt;
    }

    public void setClivShipServantAmt(String clivShipServantAmt) {
        this.clivShipServantAmt = clivShipServantAmt;
    }

    /**
     * Like the other total fields, this is read back exactly as set, with no aggregation over the
     * matching per-item amounts.
     */
    public String getClivShipallowTotalAmt() {
        return clivShipallowTotalAmt;
    }

    public void setClivShipallowTotalAmt(String clivShipallowTotalAmt) {
        this.clivShipallowTotalAmt = clivShipallowTotalAmt;
    }

    public String getClivShipfundpayTotalAmt() {
        return clivShipfundpayTotalAmt;
    }

    public void setClivShipfundpayTotalAmt(String clivShipfundpayTotalAmt) {
        this.clivShipfundpayTotalAmt = clivShipfundpayTotalAmt;
    }

    public String getClivShipmutalSpareAmt() {
        return clivShipmutalSpareAmt;
    }

    public void setClivShipmutalSpareAmt(String clivShipmutalSpareAmt) {
        this.clivShipmutalSpareAmt = clivShipmutalSpareAmt;
    }

    public String getClivShipmutalTotalAmt() {
        return clivShipmutalTotalAmt;
    }

    public void setClivShipmutalTotalAmt(String clivShipmutalTotalAmt) {
        this.clivShipmutalTotalAmt = clivShipmutalTotalAmt;
    }

    /**
     * The Temp fields come in Amt and Desc pairs for indices 1 to 6, an amount and its text
     * description. Index 7 has only an amount, so there is no getClivTemp7Desc.
     */
    public String getClivTemp1Amt() {
        return clivTemp1Amt;
    }

    /**
     * Setting an amount does not touch its paired Desc field; each half of a pair has to be set on
     * its own.
     */
    public void setClivTemp1Amt(String clivTemp1Amt) {
        this.clivTemp1Amt = clivTemp1Amt;
    }

    public String getClivTemp1Desc() {
        return clivTemp1Desc;
    }

    public void setClivTemp1Desc(String clivTemp1Desc) {
        this.clivTemp1Desc = clivTemp1Desc;
    }

    public String getClivTemp2Amt() {
        return clivTemp2Amt;
    }

    public void setClivTemp2Amt(String clivTemp2Amt) {
        this.clivTemp2Amt = clivTemp2Amt;
    }

    public String getClivTemp2Desc() {
        return clivTemp2Desc;
    }

    public void setClivTemp2Desc(String clivTemp2Desc) {
        this.clivTemp2Desc = clivTemp2Desc;
    }

    public String getClivTemp3Amt() {
        return clivTemp3Amt;
    }

    public void setClivTemp3Amt(String clivTemp3Amt) {
        this.clivTemp3Amt = clivTemp3Amt;
    }

    public String getClivTemp3Desc() {
        return clivTemp3Desc;
    }

    public void setClivTemp3Desc(String clivTemp3Desc) {
        this.clivTemp3Desc = clivTemp3Desc;
    }

    public String getClivTemp4Amt() {
        return clivTemp4Amt;
    }

    public void setClivTemp4Amt(String clivTemp4Amt) {
        this.clivTemp4Amt = clivTemp4Amt;
    }

    public String getClivTemp4Desc() {
        return clivTemp4Desc;
    }

    public void setClivTemp4Desc(String clivTemp4Desc) {
        this.clivTemp4Desc = clivTemp4Desc;
    }

    public String getClivTemp5Amt() {
        return clivTemp5Amt;
    }

    public void setClivTemp5Amt(String clivTemp5Amt) {
        this.clivTemp5Amt = clivTemp5Amt;
    }

    public String getClivTemp5Desc() {
        return clivTemp5Desc;
    }

    public void setClivTemp5Desc(String clivTemp5Desc) {
        this.clivTemp5Desc = clivTemp5Desc;
    }

    public String getClivTemp6Amt() {
        return clivTemp6Amt;
    }

    public void setClivTemp6Amt(String clivTemp6Amt) {
        this.clivTemp6Amt = clivTemp6Amt;
    }

    public String getClivTemp6Desc() {
        return clivTemp6Desc;
    }

    public void setClivTemp6Desc(String clivTemp6Desc) {
        this.clivTemp6Desc = clivTemp6Desc;
    }

    /**
     * Its field is declared after all the accessors, at the end of the class; placement has no
     * effect in Java, and it starts null like every other field.
     */
    public String getClivTemp7Amt() {
        return clivTemp7Amt;
    }

    public void setClivTemp7Amt(String clivTemp7Amt) {
        this.clivTemp7Amt = clivTemp7Amt;
    }

    public String getClivVisitId() {
        return clivVisitId;
    }

    public void setClivVisitId(String clivVisitId) {
        this.clivVisitId = clivVisitId;
    }

    public String getClivYbbh() {
        return clivYbbh;
    }

    public void setClivYbbh(String clivYbbh) {
        this.clivYbbh = clivYbbh;
    }

    /**
     * Balance values are text like the amounts; an empty string and null are distinct results, and
     * neither is turned into zero here.
     */
    public String getClivYbdnzhyeAmt() {
        return clivYbdnzhyeAmt;
    }

    public void setClivYbdnzhyeAmt(String clivYbdnzhyeAmt) {
        this.clivYbdnzhyeAmt = clivYbdnzhyeAmt;
    }

    public String getClivYblnzhye() {
        return clivYblnzhye;
    }

    public void setClivYblnzhye(String clivYblnzhye) {
        this.clivYblnzhye = clivYblnzhye;
    }

    public String getClivYblx() {
        return clivYblx;
    }

    public void setClivYblx(String clivYblx) {
        this.clivYblx = clivYblx;
    }

    public String getClivYljglx() {
        return clivYljglx;
    }

    public void setClivYljglx(String clivYljglx) {
        this.clivYljglx = clivYljglx;
    }

    public String getClivYwlsh() {
        return clivYwlsh;
    }

    public void setClivYwlsh(String clivYwlsh) {
        this.clivYwlsh = clivYwlsh;
    }

    public String getClivYycd() {
        return clivYycd;
    }

    public void setClivYycd(String clivYycd) {
        this.clivYycd = clivYycd;
    }

    /**
     * Returned unchanged; this class attaches no amount or currency handling to it.
     */
    public String getClivZcxjm() {
        return clivZcxjm;
    }

    public void setClivZcxjm(String clivZcxjm) {
        this.clivZcxjm = clivZcxjm;
    }

    public String getClivZrzfAmt() {
        return clivZrzfAmt;
    }

    public void setClivZrzfAmt(String clivZrzfAmt) {
        this.clivZrzfAmt = clivZrzfAmt;
    }

    /**
     * createDt and rcdDt are Strings with no enforced format, so sorting or comparing them as text
     * only orders them correctly if whoever sets them always uses a fixed-width, year-first
     * layout.
     */
    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    /**
     * Record key kept separately from clivKy; both are opaque strings here, and neither is checked
     * for presence or uniqueness.
     */
    public String getIvetKy() {
        return ivetKy;
    }

    public void setIvetKy(String ivetKy) {
        this.ivetKy = ivetKy;
    }

    public String getRcdDt() {
        return rcdDt;
    }

    public void setRcdDt(String rcdDt) {
        this.rcdDt = rcdDt;
    }

    /**
     * Status text returned unchanged; the values it may hold are not restricted in this class.
     */
    public String getRcdSts() {
        return rcdSts;
    }

    public void setRcdSts(String rcdSts) {
        this.rcdSts = rcdSts;
    }

    public String getRcdUser() {
        return rcdUser;
    }

    /**
     * Last setter; like the rest it accepts null, which later makes getRcdUser return null.
     */
    public void setRcdUser(String rcdUser) {
        this.rcdUser = rcdUser;
    }

    /**
     * 自付一合规费
     */
    private String clivTemp7Amt;
}
