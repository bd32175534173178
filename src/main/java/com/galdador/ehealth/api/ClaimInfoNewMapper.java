/*
 * Stateless singleton Rx Func1 that casts its input to ClaimListResponse and hands it to
 * AppApi.mapClaimInfoNew, returning that result; other input types throw ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClaimListResponse;


import rx.functions.Func1;

final class ClaimInfoNewMapper implements Func1 {
    private static final ClaimInfoNewMapper instance = new ClaimInfoNewMapper();

    private ClaimInfoNewMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapClaimInfoNew((ClaimListResponse) response);
    }
}
