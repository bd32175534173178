/*
 * Stateless singleton Rx Func1 that casts its input to DutyListResponse and returns what
 * AppApi.mapDutyInfoNew produces from it; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.DutyListResponse;


import rx.functions.Func1;

final class DutyInfoNewMapper implements Func1 {
    private static final DutyInfoNewMapper instance = new DutyInfoNewMapper();

    private DutyInfoNewMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapDutyInfoNew((DutyListResponse) response);
    }
}
