package com.galdador.ehealth.response;

import com.galdador.model.TFieldConfig;
import com.galdador.model.TReportCaseInfo;

import java.util.List;

/**
 * 报案列表；getReportListNew 同时返回本公司的报案字典
 */
public class ReportListResponse extends ResultResponse {
    /**
     * Report case rows. The name matches CommonResponse's payload field, but this class extends
     * ResultResponse directly.
     */
    private List<TReportCaseInfo> Data;
    /**
     * Per-field configuration; it stays null for any reply that fills only Data.
     */
    private List<TFieldConfig> FieldConfig;

    public List<TReportCaseInfo> getData() {
        return Data;
    }

    public void setData(List<TReportCaseInfo> data) {
        Data = data;
    }

    public List<TFieldConfig> getFieldConfig() {
        return FieldConfig;
    }

    public void setFieldConfig(List<TFieldConfig> fieldConfig) {
        FieldConfig = fieldConfig;
    }
}
