package com.galdador.ehealth.api;

import com.galdador.ehealth.response.DutyListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to DutyListResponse and delegates to the getDutyInfoNew
 * mapping.
 */
final class AppApi$$Lambda$7 implements Func1 {
    private static final AppApi$$Lambda$7 instance = new AppApi$$Lambda$7();

    private AppApi$$Lambda$7() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getDutyInfoNew$6((DutyListResponse) response);
    }
}
