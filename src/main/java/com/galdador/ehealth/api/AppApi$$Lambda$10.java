package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ImageListResponse;


import rx.functions.Func1;

/**
 * Stateless Func1 shared as a single instance. It casts the input to ImageListResponse, so any
 * other type throws ClassCastException.
 */
final class AppApi$$Lambda$10 implements Func1 {
    private static final AppApi$$Lambda$10 instance = new AppApi$$Lambda$10();

    private AppApi$$Lambda$10() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getImgInfo$9((ImageListResponse) response);
    }
}
