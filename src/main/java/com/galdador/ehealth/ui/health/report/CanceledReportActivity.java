/*
 * Lists the canceled report cases handed over in the starting Intent, using ReportAdapter with the
 * member name for display. The field configuration list is kept only so a case can be opened in
 * ReportActivity with it.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.ReportAdapter;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TReportCaseInfo;

import java.io.Serializable;
import java.util.List;

public class CanceledReportActivity extends BaseActivity {

    @BindView(R.id.lstCanceledReport)
    ListView lstCanceledReport;

    private List<TFieldConfig> configs; // 字典信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_canceled, "已取消案件");
        ButterKnife.bind(this);

        // Both extras are cast without checks, so the caller must put serializable lists of these
        // element types; if CanceledReport is absent no adapter is set and the list stays empty.
        List<TReportCaseInfo> canceledReport = (List<TReportCaseInfo>) getIntent().getSerializableExtra("CanceledReport");
        configs = (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig");
        String memeName = getIntent().getStringExtra("MEME_NAME");

        if (canceledReport != null) {
            ReportAdapter adapter = new ReportAdapter(this, canceledReport, memeName);
            lstCanceledReport.setAdapter(adapter);
        }
    }

    // 载入案件信息
    private void loadReportCase(TReportCaseInfo report, String type) {
        // Unlike the batch screen, the mode travels under the key "Type" with a capital T,
        // together with the field configuration list the caller passed in.
        Intent intent = new Intent(CanceledReportActivity.this, ReportActivity.class);
        intent.putExtra("TReportCaseInfo", report);
        intent.putExtra("TFieldConfig", (Serializable) configs);
        intent.putExtra("Type", type);
        startActivityForResult(intent, 0);
    }
}
