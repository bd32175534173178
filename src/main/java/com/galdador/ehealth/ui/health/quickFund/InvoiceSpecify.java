/*
 * Holds one invoice entry as a plain data object: a flat set of String fields, one List of
 * InvoiceItemDetail, and a getter and setter for each field. Every method only reads or writes its
 * own field, so no call order matters and no field depends on another. Values are stored and
 * returned exactly as passed, with no parsing, trimming or checks.
 */
package com.galdador.ehealth.ui.health.quickFund;

import java.util.List;

/**
 * The class declares no constructor, so it has only the implicit no-argument one. An instance
 * starts empty and is filled in one setter at a time.
 */
public class InvoiceSpecify {

	 public String getClivKy() {
		return clivKy;
	}

	public void setClivKy(String clivKy) {
		this.clivKy = clivKy;
	}

	/**
	 * Amounts such as this one are kept as String. A caller that sums or compares them must parse
	 * them first and decide how to handle null or non-numeric text.
	 */
	public String getClsvCashAmt() {
		return clsvCashAmt;
	}

	/**
	 * No setter validates its argument. Null, empty or non-numeric text is stored as given, and
	 * the matching getter returns it unchanged.
	 */
	public void setClsvCashAmt(String clsvCashAmt) {
		this.clsvCashAmt = clsvCashAmt;
	}

	public String getClsvCode() {
		return clsvCode;
	}

	public void setClsvCode(String clsvCode) {
		this.clsvCode = clsvCode;
	}

	public String getClsvCoshipAmt() {
		return clsvCoshipAmt;
	}

	public void setClsvCoshipAmt(String clsvCoshipAmt) {
		this.clsvCoshipAmt = clsvCoshipAmt;
	}

	public String getClsvDisallowAmt() {
		return clsvDisallowAmt;
	}

	public void setClsvDisallowAmt(String clsvDisallowAmt) {
		this.clsvDisallowAmt = clsvDisallowAmt;
	}

	public String getClsvDutyCode() {
		return clsvDutyCode;
	}

	public void setClsvDutyCode(String clsvDutyCode) {
		this.clsvDutyCode = clsvDutyCode;
	}

	public String getClsvDutyDesc() {
		return clsvDutyDesc;
	}

	public void setClsvDutyDesc(String clsvDutyDesc) {
		this.clsvDutyDesc = clsvDutyDesc;
	}

	public String getClsvFundrealpayAmt() {
		return clsvFundrealpayAmt;
	}

	public void setClsvFundrealpayAmt(String clsvFundrealpayAmt) {
		this.clsvFundrealpayAmt = clsvFundrealpayAmt;
	}

	public String getClsvId() {
		return clsvId;
	}

	public void setClsvId(String clsvId) {
		this.clsvId = clsvId;
	}

	public String getClsvMediCashPayAmt() {
		return clsvMediCashPayAmt;
	}

	public void setClsvMediCashPayAmt(String clsvMediCashPayAmt) {
		this.clsvMediCashPayAmt = clsvMediCashPayAmt;
	}

	public String getClsvMediPayAmt() {
		return clsvMediPayAmt;
	}

	public void setClsvMediPayAmt(String clsvMediPayAmt) {
		this.clsvMediPayAmt = clsvMediPayAmt;
	}

	public String getClsvMedrealpayAmt() {
		return clsvMedrealpayAmt;
	}

	public void setClsvMedrealpayAmt(String clsvMedrealpayAmt) {
		this.clsvMedrealpayAmt = clsvMedrealpayAmt;
	}

	public String getClsvModiAmt() {
		return clsvModiAmt;
	}

	public void setClsvModiAmt(String clsvModiAmt) {
		this.clsvModiAmt = clsvModiAmt;
	}

	public String getClsvName() {
		return clsvName;
	}

	public void setClsvName(String clsvName) {
		this.clsvName = clsvName;
	}

	/**
	 * This name differs from clsvOthpayAmt only in the case of one letter. They are separate
	 * fields, so setting one leaves the other as it was.
	 */
	public String getClsvOthPayAmt() {
		return clsvOthPayAmt;
	}

	public void setClsvOthPayAmt(String clsvOthPayAmt) {
		this.clsvOthPayAmt = clsvOthPayAmt;
	}

	/**
	 * Reads the lower-case "pay" field, not the one behind getClsvOthPayAmt. Callers must pick the
	 * accessor that matches where the value was set.
	 */
	public String getClsvOthpayAmt() {
		return clsvOthpayAmt;
	}

	public void setClsvOthpayAmt(String clsvOthpayAmt) {
		this.clsvOthpayAmt = clsvOthpayAmt;
	}

	public String getClsvOthpayDesc() {
		return clsvOthpayDesc;
	}

	public void setClsvOthpayDesc(String clsvOthpayDesc) {
		this.clsvOthpayDesc = clsvOthpayDesc;
	}

	public String getClsvOutofdutyAmt() {
		return clsvOutofdutyAmt;
	}

	public void setClsvOutofdutyAmt(String clsvOutofdutyAmt) {
		this.clsvOutofdutyAmt = clsvOutofdutyAmt;
	}

	public String getClsvOutofdutyDesc() {
		return clsvOutofdutyDesc;
	}

	public void setClsvOutofdutyDesc(String clsvOutofdutyDesc) {
		this.clsvOutofdutyDesc = clsvOutofdutyDesc;
	}

	public String getClsvOwnexpenseAmt() {
		return clsvOwnexpenseAmt;
	}

	public void setClsvOwnexpenseAmt(String clsvOwnexpenseAmt) {
		this.clsvOwnexpenseAmt = clsvOwnexpenseAmt;
	}

	public String getClsvOwnexpenseDesc() {
		return clsvOwnexpenseDesc;
	}

	public void setClsvOwnexpenseDesc(String clsvOwnexpenseDesc) {
		this.clsvOwnexpenseDesc = clsvOwnexpenseDesc;
	}

	public String getClsvPaymentAmt() {
		return clsvPaymentAmt;
	}

	public void setClsvPaymentAmt(String clsvPaymentAmt) {
		this.clsvPaymentAmt = clsvPaymentAmt;
	}

	public String getClsvRealpayAmt() {
		return clsvRealpayAmt;
	}

	public void setClsvRealpayAmt(String clsvRealpayAmt) {
		this.clsvRealpayAmt = clsvRealpayAmt;
	}

	public String getClsvReasonableAmt() {
		return clsvReasonableAmt;
	}

	public void setClsvReasonableAmt(String clsvReasonableAmt) {
		this.clsvReasonableAmt = clsvReasonableAmt;
	}

	public String getClsvRejectDesc() {
		return clsvRejectDesc;
	}

	public void setClsvRejectDesc(String clsvRejectDesc) {
		this.clsvRejectDesc = clsvRejectDesc;
	}

	/**
	 * The flag is held as text rather than as a boolean, so callers compare its string value; it
	 * is null until set.
	 */
	public String getClsvRejectFlag() {
		return clsvRejectFlag;
	}

	public void setClsvRejectFlag(String clsvRejectFlag) {
		this.clsvRejectFlag = clsvRejectFlag;
	}

	public String getClsvShipAddiAmt() {
		return clsvShipAddiAmt;
	}

	public void setClsvShipAddiAmt(String clsvShipAddiAmt) {
		this.clsvShipAddiAmt = clsvShipAddiAmt;
	}

	public String getClsvShipAmt() {
		return clsvShipAmt;
	}

	public void setClsvShipAmt(String clsvShipAmt) {
		this.clsvShipAmt = clsvShipAmt;
	}

	public String getClsvShipStringamt() {
		return clsvShipStringamt;
	}

	public void setClsvShipStringamt(String clsvShipStringamt) {
		this.clsvShipStringamt = clsvShipStringamt;
	}

	public String getClsvShipallowAmt() {
		return clsvShipallowAmt;
	}

	public void setClsvShipallowAmt(String clsvShipallowAmt) {
		this.clsvShipallowAmt = clsvShipallowAmt;
	}

	public String getClsvTotalAmt() {
		return clsvTotalAmt;
	}

	public void setClsvTotalAmt(String clsvTotalAmt) {
		this.clsvTotalAmt = clsvTotalAmt;
	}

	/**
	 * The date stays in whatever text form the setter received, and nothing here parses or
	 * reformats it.
	 */
	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	/**
	 * Returns the stored list itself, not a copy. Changes made through the returned list show up
	 * in this object, and the result is null until the setter is called.
	 */
	public List<InvoiceItemDetail> getInvoiceItemDetail() {
		return invoiceItemDetail;
	}

	/**
	 * Stores the caller's list reference. Later changes the caller makes to that list are seen
	 * through the getter, and passing null sets the field back to null.
	 */
	public void setInvoiceItemDetail(List<InvoiceItemDetail> invoiceItemDetail) {
		this.invoiceItemDetail = invoiceItemDetail;
	}

	public String getItemKy() {
		return itemKy;
	}

	public void setItemKy(String itemKy) {
		this.itemKy = itemKy;
	}

	public String getOrgClsvKy() {
		return orgClsvKy;
	}

	public void setOrgClsvKy(String orgClsvKy) {
		this.orgClsvKy = orgClsvKy;
	}

	public String getRcdDtsmp() {
		return rcdDtsmp;
	}

	public void setRcdDtsmp(String rcdDtsmp) {
		this.rcdDtsmp = rcdDtsmp;
	}

	public String getRcdRemark() {
		return rcdRemark;
	}

	public void setRcdRemark(String rcdRemark) {
		this.rcdRemark = rcdRemark;
	}

	public String getRcdSts() {
		return rcdSts;
	}

	public void setRcdSts(String rcdSts) {
		this.rcdSts = rcdSts;
	}

	public String getRcdUser() {
		return rcdUser;
	}

	public void setRcdUser(String rcdUser) {
		this.rcdUser = rcdUser;
	}

	public String getResAmount() {
		return resAmount;
	}

	public void setResAmount(String resAmount) {
		this.resAmount = resAmount;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public String getResPricesum() {
		return resPricesum;
	}

	public void setResPricesum(String resPricesum) {
		this.resPricesum = resPricesum;
	}

	public String getResPriceunit() {
		return resPriceunit;
	}

	public void setResPriceunit(String resPriceunit) {
		this.resPriceunit = resPriceunit;
	}

	public String getResSpec() {
		return resSpec;
	}

	public void setResSpec(String resSpec) {
		this.resSpec = resSpec;
	}

	public String getResTaxrate() {
		return resTaxrate;
	}

	public void setResTaxrate(String resTaxrate) {
		this.resTaxrate = resTaxrate;
	}

	public String getResUnit() {
		return resUnit;
	}

	public void setResUnit(String resUnit) {
		this.resUnit = resUnit;
	}

	/**
	 * No field is given a starting value, so any field not set by its setter reads as null, including
	 * the item detail list.
	 */
	private String clivKy;
	 private String clsvCashAmt;
	 private String clsvCode;
	 private String clsvCoshipAmt;
	 private String clsvDisallowAmt;
	 private String clsvDutyCode;
	 private String clsvDutyDesc;
	
	 private String clsvFundrealpayAmt;
	 private String clsvId;
	 private String clsvMediCashPayAmt;
	 private String clsvMediPayAmt;
	 private String clsvMedrealpayAmt;
	 private String clsvModiAmt;
	 private String clsvName;
	 private String clsvOthPayAmt;
	 private String clsvOthpayAmt;
	 private String clsvOthpayDesc;
	 private String clsvOutofdutyAmt;
	 private String clsvOutofdutyDesc;
	 private String clsvOwnexpenseAmt;
	 private String clsvOwnexpenseDesc;
	 private String clsvPaymentAmt;
	 private String clsvRealpayAmt;
	 private String clsvReasonableAmt;
	 private String clsvRejectDesc;
	 private String clsvRejectFlag;
	 private String clsvShipAddiAmt;
	 private String clsvShipAmt;
	 private String clsvShipStringamt;
	 private String clsvShipallowAmt;
	 private String clsvTotalAmt;
	 private String createDt;
	 /**
	  * This is the only field that is not a String. It holds whatever List implementation the
	  * caller passed to the setter.
	  */
	 private List<InvoiceItemDetail> invoiceItemDetail;
	 private String itemKy;
	 private String orgClsvKy;
	 private String rcdDtsmp;
	 private String rcdRemark;
	 private String rcdSts;
	 private String rcdUser;
	 private String resAmount;
	 private String resName;
	 private String resPricesum;
	 private String resPriceunit;
	 private String resSpec;
	 private String resTaxrate;
	 private String resUnit;
	
	
	
}
