package com.galdador.ehealth.api;

import com.galdador.ehealth.response.DutyDescResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to DutyDescResponse and delegates to AppApi's static mapping
 * for getDutyDescInfo.
 */
final class AppApi$$Lambda$12 implements Func1 {
    private static final AppApi$$Lambda$12 instance = new AppApi$$Lambda$12();

    private AppApi$$Lambda$12() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getDutyDescInfo$11((DutyDescResponse) response);
    }
}
