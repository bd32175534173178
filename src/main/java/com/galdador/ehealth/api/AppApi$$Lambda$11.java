package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ImageListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to ImageListResponse and delegates to the getImgInfoNew mapping
 * in AppApi.
 */
final class AppApi$$Lambda$11 implements Func1 {
    private static final AppApi$$Lambda$11 instance = new AppApi$$Lambda$11();

    private AppApi$$Lambda$11() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getImgInfoNew$10((ImageListResponse) response);
    }
}
