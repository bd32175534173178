package com.galdador.ehealth.api;

import com.galdador.ehealth.response.PolicyInfoResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to PolicyInfoResponse and delegates to AppApi's static
 * getPolicyInfo mapping.
 */
final class AppApi$$Lambda$3 implements Func1 {
    private static final AppApi$$Lambda$3 instance = new AppApi$$Lambda$3();

    private AppApi$$Lambda$3() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getPolicyInfo$2((PolicyInfoResponse) response);
    }
}
