package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClaimListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to ClaimListResponse and delegates to the getClaimInfoNew
 * mapping.
 */
final class AppApi$$Lambda$5 implements Func1 {
    private static final AppApi$$Lambda$5 instance = new AppApi$$Lambda$5();

    private AppApi$$Lambda$5() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getClaimInfoNew$4((ClaimListResponse) response);
    }
}
