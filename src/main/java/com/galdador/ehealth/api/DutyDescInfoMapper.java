/*
 * Stateless singleton Rx Func1 that casts each incoming value to DutyDescResponse and returns the
 * result of AppApi.mapDutyDescInfo; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.DutyDescResponse;


import rx.functions.Func1;

final class DutyDescInfoMapper implements Func1 {
    private static final DutyDescInfoMapper instance = new DutyDescInfoMapper();

    private DutyDescInfoMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapDutyDescInfo((DutyDescResponse) response);
    }
}
