/*
 * Stateless singleton Rx Func1 that casts its input to ReportListResponse and returns what
 * AppApi.mapReportListNew produces from it; any other input type throws ClassCastException.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ReportListResponse;


import rx.functions.Func1;

final class ReportListNewMapper implements Func1 {
    private static final ReportListNewMapper instance = new ReportListNewMapper();

    private ReportListNewMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi.mapReportListNew((ReportListResponse) response);
    }
}
