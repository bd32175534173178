/*
 * Shows the status history of one report. onCreate reads the report key from the "REPT_KY" extra
 * and asks AppApi for that report's progress entries. When they arrive, it fills a two-line list
 * with each entry's description above its date.
 */
package com.galdador.ehealth.ui.health.report;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报案进度：案件（REPT_KY）每次状态变更的时间
 */
public class ReportProgressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_progress, "报案进度");
        // The report key is the last argument, after the subscriber; the entries reach onNext of
        // this LoadingSubscriber.
        AppApi.getInstance().getReportProgress(new LoadingSubscriber<List<TReportProgress>>(this) {
            @Override
            public void onNext(List<TReportProgress> progresses) {
                // Each entry becomes a map with keys "desc" and "date". SimpleAdapter copies those
                // keys into text1 and text2 of the built-in two-line row. Three entries therefore
                // give three rows, in the order the list was returned.
                List<Map<String, String>> rows = new ArrayList<>();
                for (TReportProgress progress : progresses) {
                    Map<String, String> row = new HashMap<>();
                    row.put("desc", progress.getQUEUE_DESC());
                    row.put("date", progress.getPROGRESS_DT());
                    rows.add(row);
                }
                ((ListView) findViewById(R.id.lstProgress)).setAdapter(new SimpleAdapter(ReportProgressActivity.this, rows,
                        android.R.layout.simple_list_item_2, new String[]{"desc", "date"},
                        new int[]{android.R.id.text1, android.R.id.text2}));
            }
        }, getIntent().getStringExtra("REPT_KY"));
    }
}
