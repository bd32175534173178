/*
 * Carries a single duty description string beside the inherited Result status; it stays null until
 * set.
 */
package com.galdador.ehealth.response;

/**
 * 保单责任说明
 */
public class DutyDescResponse extends ResultResponse {
    private String DutyDesc;

    public String getDutyDesc() {
        return DutyDesc;
    }

    public void setDutyDesc(String dutyDesc) {
        DutyDesc = dutyDesc;
    }
}
