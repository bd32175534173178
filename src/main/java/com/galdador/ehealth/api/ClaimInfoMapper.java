/*
 * Stateless singleton Rx Func1 that casts each incoming value to ClaimListResponse and returns the
 * result of AppApi.mapClaimInfo; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClaimListResponse;


import rx.functions.Func1;

final class ClaimInfoMapper implements Func1 {
    private static final ClaimInfoMapper instance = new ClaimInfoMapper();

    private ClaimInfoMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapClaimInfo((ClaimListResponse) response);
    }
}
