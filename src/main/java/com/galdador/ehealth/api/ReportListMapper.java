/*
 * Stateless singleton Rx Func1 that casts each incoming value to ReportListResponse and returns
 * the result of AppApi.mapReportList; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ReportListResponse;


import rx.functions.Func1;

final class ReportListMapper implements Func1 {
    private static final ReportListMapper instance = new ReportListMapper();

    private ReportListMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapReportList((ReportListResponse) response);
    }
}
