/*
 * Serializable record of a group with its key, name, PLPL_ID and SERVICE_APARTMENT, all Strings.
 * None of them is checked, and each stays null until set. GPGP_NAME and PLPL_ID share names with
 * fields in TBatchInfo, but no code here connects the objects.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 团体客户信息（登记批次时查询）
 */
public class TGroupInfo implements Serializable {
    private String GPGP_KY;
    private String GPGP_NAME;
    /**
     * PLPL_ID appears under the same name in TBatchInfo and TPolicyInfo.
     */
    private String PLPL_ID;
    private String SERVICE_APARTMENT;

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

    public String getPLPL_ID() {
        return PLPL_ID;
    }

    public void setPLPL_ID(String PLPL_ID) {
        this.PLPL_ID = PLPL_ID;
    }

    public String getSERVICE_APARTMENT() {
        return SERVICE_APARTMENT;
    }

    public void setSERVICE_APARTMENT(String SERVICE_APARTMENT) {
        this.SERVICE_APARTMENT = SERVICE_APARTMENT;
    }
}
