package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClaimListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to ClaimListResponse and delegates to the getClaimInfo mapping.
 */
final class AppApi$$Lambda$4 implements Func1 {
    private static final AppApi$$Lambda$4 instance = new AppApi$$Lambda$4();

    private AppApi$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getClaimInfo$3((ClaimListResponse) response);
    }
}
