package com.galdador.ehealth.api;

import com.galdador.ehealth.response.DutyListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to DutyListResponse and delegates to the getDutyInfo mapping.
 */
final class AppApi$$Lambda$6 implements Func1 {
    private static final AppApi$$Lambda$6 instance = new AppApi$$Lambda$6();

    private AppApi$$Lambda$6() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getDutyInfo$5((DutyListResponse) response);
    }
}
