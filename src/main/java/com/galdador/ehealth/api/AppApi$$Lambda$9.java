package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClivListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to ClivListResponse and delegates to the getClivInfoNew
 * mapping.
 */
final class AppApi$$Lambda$9 implements Func1 {
    private static final AppApi$$Lambda$9 instance = new AppApi$$Lambda$9();

    private AppApi$$Lambda$9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getClivInfoNew$8((ClivListResponse) response);
    }
}
