/*
 * Stateless singleton Rx Func1 that casts each incoming value to DutyListResponse and returns the
 * result of AppApi.mapDutyInfo; other input types throw ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.DutyListResponse;


import rx.functions.Func1;

final class DutyInfoMapper implements Func1 {
    private static final DutyInfoMapper instance = new DutyInfoMapper();

    private DutyInfoMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapDutyInfo((DutyListResponse) response);
    }
}
