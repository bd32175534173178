/*
 * Serializable record of one policy's id, start and end dates and plan code, all Strings that
 * start as null. Nothing here checks their format or their relation to each other.
 */
package com.galdador.model;

import java.io.Serializable;

/**
 * 保单信息
 */
public class TPolicyInfo implements Serializable {
    /**
     * PLPL_ID shares its name with the field in TBatchInfo and TGroupInfo.
     */
    private String PLPL_ID;
    /**
     * The start and end dates are separate text fields, so compare them only after parsing, and
     * nothing ensures the start comes first.
     */
    private String PSPS_END_DT;
    private String PSPS_START_DT;
    private String SYSV_PSPS_PLAN_CODE;

    public String getPLPL_ID() {
        return PLPL_ID;
    }

    public void setPLPL_ID(String PLPL_ID) {
        this.PLPL_ID = PLPL_ID;
    }

    public String getPSPS_END_DT() {
        return PSPS_END_DT;
    }

    public void setPSPS_END_DT(String PSPS_END_DT) {
        this.PSPS_END_DT = PSPS_END_DT;
    }

    public String getPSPS_START_DT() {
        return PSPS_START_DT;
    }

    public void setPSPS_START_DT(String PSPS_START_DT) {
        this.PSPS_START_DT = PSPS_START_DT;
    }

    public String getSYSV_PSPS_PLAN_CODE() {
        return SYSV_PSPS_PLAN_CODE;
    }

    public void setSYSV_PSPS_PLAN_CODE(String SYSV_PSPS_PLAN_CODE) {
        this.SYSV_PSPS_PLAN_CODE = SYSV_PSPS_PLAN_CODE;
    }
}
