/*
 * Stateless singleton Rx Func1 that casts its input to ClivListResponse and returns what
 * AppApi.mapClivInfoNew produces from it; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClivListResponse;


import rx.functions.Func1;

final class ClivInfoNewMapper implements Func1 {
    private static final ClivInfoNewMapper instance = new ClivInfoNewMapper();

    private ClivInfoNewMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapClivInfoNew((ClivListResponse) response);
    }
}
