package com.galdador.ehealth.api;

import com.galdador.ehealth.response.ReportListResponse;


import rx.functions.Func1;

/**
 * Stateless shared Func1. It casts to ReportListResponse and delegates to the getReportListNew
 * mapping.
 */
final class AppApi$$Lambda$14 implements Func1 {
    private static final AppApi$$Lambda$14 instance = new AppApi$$Lambda$14();

    private AppApi$$Lambda$14() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        return AppApi._lambda$getReportListNew$13((ReportListResponse) response);
    }
}
