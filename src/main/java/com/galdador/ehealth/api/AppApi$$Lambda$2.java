package com.galdador.ehealth.api;

import com.galdador.ehealth.response.LoginResponse;


import rx.functions.Func1;

/**
 * Unlike the stateless mappers, this one holds an AppApi instance, because the loginNew mapping is
 * an instance method. A new object is made on each factory call.
 */
final class AppApi$$Lambda$2 implements Func1 {
    private final AppApi arg$1;

    private AppApi$$Lambda$2(AppApi api) {
        this.arg$1 = api;
    }

    private static Func1 get$Lambda(AppApi api) {
        return new AppApi$$Lambda$2(api);
    }

    public static Func1 lambdaFactory$(AppApi api) {
        return new AppApi$$Lambda$2(api);
    }

    @Override
    public Object call(Object response) {
        return this.arg$1._lambda$loginNew$1((LoginResponse) response);
    }
}
