/*
 * Stateless singleton Rx Func1 that casts each incoming value to PolicyInfoResponse and returns
 * the result of AppApi.mapPolicyInfo; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.PolicyInfoResponse;


import rx.functions.Func1;

final class PolicyInfoMapper implements Func1 {
    private static final PolicyInfoMapper instance = new PolicyInfoMapper();

    private PolicyInfoMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapPolicyInfo((PolicyInfoResponse) response);
    }
}
