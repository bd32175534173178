/*
 * Stateless singleton Rx Func1 that casts each incoming value to ClivListResponse and returns the
 * result of AppApi.mapClivInfo; other input types throw ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ClivListResponse;


import rx.functions.Func1;

final class ClivInfoMapper implements Func1 {
    private static final ClivInfoMapper instance = new ClivInfoMapper();

    private ClivInfoMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapClivInfo((ClivListResponse) response);
    }
}
