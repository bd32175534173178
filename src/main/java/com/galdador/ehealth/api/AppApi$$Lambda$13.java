package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ReportListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to ReportListResponse and delegates to the getReportList
 * mapping.
 */
final class AppApi$$Lambda$13 implements Func1 {
    private static final AppApi$$Lambda$13 instance = new AppApi$$Lambda$13();

    private AppApi$$Lambda$13() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getReportList$12((ReportListResponse) response);
    }
}
