/*
 * Adapts AppApi's mapLoginNew into an RxJava Func1, so a stream of LoginResponse values can be
 * mapped through it. Each get call wraps the given api in a new mapper.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.LoginResponse;


import rx.functions.Func1;

final class LoginNewMapper implements Func1 {
    private final AppApi api;

    private LoginNewMapper(AppApi api) {
        this.api = api;
    }

    public static Func1 get(AppApi api) {
        return new LoginNewMapper(api);
    }

    @Override
    public Object call(Object response) {
        return this.api.mapLoginNew((LoginResponse) response);
    }
}
