/*
 * Pairs a policy duty list with the inherited Result status; callers should check getResult first,
 * because DutyList stays null until setDutyList runs.
 */
package com.galdador.ehealth.response;

import com.galdador.model.TDutybaseInfo;

import java.util.List;

/**
 * 保单责任列表
 */
public class DutyListResponse extends ResultResponse {
    private List<TDutybaseInfo> DutyList;

    public List<TDutybaseInfo> getDutyList() {
        return DutyList;
    }

    public void setDutyList(List<TDutybaseInfo> dutyList) {
        DutyList = dutyList;
    }
}
