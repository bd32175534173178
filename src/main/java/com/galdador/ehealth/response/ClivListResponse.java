/*
 * Pairs an invoice list with the inherited Result status; callers should check getResult first,
 * because ClivList stays null until setClivList runs.
 */
package com.galdador.ehealth.response;

import com.galdador.model.TClivbaseInfo;

import java.util.List;

/**
 * 理赔的发票列表
 */
public class ClivListResponse extends ResultResponse {
    private List<TClivbaseInfo> ClivList;

    public List<TClivbaseInfo> getClivList() {
        return ClivList;
    }

    public void setClivList(List<TClivbaseInfo> clivList) {
        ClivList = clivList;
    }
}
