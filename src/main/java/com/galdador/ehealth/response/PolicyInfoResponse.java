/*
 * Pairs a policy list with the inherited Result status; callers should check getResult first,
 * because PolicyList stays null until setPolicyList runs.
 */
package com.galdador.ehealth.response;

import com.galdador.model.TPolicyInfo;

import java.util.List;

/**
 * 保单列表
 */
public class PolicyInfoResponse extends ResultResponse {
    private List<TPolicyInfo> PolicyList;

    public List<TPolicyInfo> getPolicyList() {
        return PolicyList;
    }

    public void setPolicyList(List<TPolicyInfo> policyList) {
        PolicyList = policyList;
    }
}
