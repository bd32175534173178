/*
 * Pairs a claim list with the inherited Result status; callers should check getResult first,
 * because ClaimList stays null until setClaimList runs.
 */
package com.galdador.ehealth.response;

import com.galdador.model.TClaimInfo;

import java.util.List;

/**
 * 理赔列表
 */
public class ClaimListResponse extends ResultResponse {
    private List<TClaimInfo> ClaimList;

    public List<TClaimInfo> getClaimList() {
        return ClaimList;
    }

    public void setClaimList(List<TClaimInfo> claimList) {
        ClaimList = claimList;
    }
}
