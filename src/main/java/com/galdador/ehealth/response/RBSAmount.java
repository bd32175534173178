/*
 * Balance figures kept as strings exactly as they were set. Callers must parse them before doing
 * arithmetic. Each one stays null until its setter runs. Unlike the response classes, it does not
 * extend ResultResponse and carries no status of its own.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

/**
 * 余额：可用余额、闪赔未结案金额、总额度
 */
public class RBSAmount implements Serializable {
    private String SpareAmt;
    private String FundNoCaseAmt;
    private String TotalAmt;

    public String getSpareAmt() {
        return SpareAmt;
    }

    public void setSpareAmt(String spareAmt) {
        SpareAmt = spareAmt;
    }

    public String getFundNoCaseAmt() {
        return FundNoCaseAmt;
    }

    public void setFundNoCaseAmt(String fundNoCaseAmt) {
        FundNoCaseAmt = fundNoCaseAmt;
    }

    public String getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        TotalAmt = totalAmt;
    }
}
