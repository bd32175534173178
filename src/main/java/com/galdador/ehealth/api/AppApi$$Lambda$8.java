package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClivListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to ClivListResponse and delegates to the getClivInfo mapping.
 */
final class AppApi$$Lambda$8 implements Func1 {
    private static final AppApi$$Lambda$8 instance = new AppApi$$Lambda$8();

    private AppApi$$Lambda$8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getClivInfo$7((ClivListResponse) response);
    }
}
