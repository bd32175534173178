/*
 * Shows the user's claim reports and routes each one to a screen chosen by its queue code and the
 * user's company ID. The first load, from getReportListNew, also brings the field dictionary.
 * Later reloads, from getReportList, reuse that dictionary. Reports with queue code Q1041 are kept
 * apart for the canceled screen. Every return from a screen started for a result reloads the list.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.ReportAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.ReportListResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.YDReportCaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 理赔报案（健康模块）：本人的报案，按状态打开；已取消的案件另列；报案向导；新增报案
 */
public class ReportListActivity extends BaseActivity {

    @BindView(R.id.lstReport)
    ListView lstReport;

    // 报案字典：案件类型、方案、列表标签
    private ArrayList<TFieldConfig> configs = new ArrayList<>();
    /**
     * Reports shown in the list; item positions index into this list.
     */
    private List<TReportCaseInfo> reports = new ArrayList<>();
    /**
     * An ArrayList, so it can be put into an Intent as a Serializable extra.
     */
    private ArrayList<TReportCaseInfo> canceled = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_list, "理赔报案");
        ButterKnife.bind(this);
        lstReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openReport(reports.get(position));
            }
        });
        // Only this first load replaces configs; refresh keeps the dictionary from here.
        AppApi.getInstance().getReportListNew(new LoadingSubscriber<ReportListResponse>(this) {
            @Override
            public void onNext(ReportListResponse response) {
                configs = new ArrayList<>(response.getFieldConfig());
                show(response.getData());
            }
        });
    }

    private void refresh() {
        AppApi.getInstance().getReportList(new LoadingSubscriber<List<TReportCaseInfo>>(this) {
            @Override
            public void onNext(List<TReportCaseInfo> list) {
                show(list);
            }
        });
    }

    /**
     * Both lists are rebuilt on every load, and the adapter is given the same reports list that
     * the click handler reads.
     */
    private void show(List<TReportCaseInfo> list) {
        reports = new ArrayList<>();
        canceled = new ArrayList<>();
        for (TReportCaseInfo report : list) {
            if ("Q1041".equals(report.getQUEUE_CODE())) {
                canceled.add(report);
            } else {
                reports.add(report);
            }
        }
        lstReport.setAdapter(new ReportAdapter(this, reports, memeLabel()));
    }

    /**
     * 列表中被保险人一栏的标签，由字典的 MEME_NAME 给出
     */
    private String memeLabel() {
        for (TFieldConfig config : configs) {
            if ("MEME_NAME".equals(config.getFIELD_NAME())) {
                return config.getFIELD_VALUE();
            }
        }
        return "出险人";
    }

    // 初审未通过（闪赔为关闭）的看原因，未完成的报案继续填写，其余只读
    private void openReport(TReportCaseInfo report) {
        // Q1031 opens ReviewDescActivity with the dictionary.
        if ("Q1031".equals(report.getQUEUE_CODE())) {
            Intent intent = new Intent(this, ReviewDescActivity.class);
            intent.putExtra("TReportCaseInfo", report);
            intent.putExtra("TFieldConfig", configs);
            startActivityForResult(intent, 0);
        } else {
            // Only a Q1001 report whose case type is not 闪赔 reopens for editing; a Q1001 闪赔 case,
            // like every other code, opens read-only.
            boolean draft = "Q1001".equals(report.getQUEUE_CODE()) && !"闪赔".equals(report.getCASE_TYPE());
            openForm(report, draft ? "update" : "read");
        }
    }

    /**
     * 按公司打开报案表单；C000007、C000041 先取完整的案件
     */
    private void openForm(TReportCaseInfo report, final String type) {
        String compId = appContext.getCompID();
        // Companies other than these two use ReportActivity, with the mode passed under "Type".
        if (!"C000007".equals(compId) && !"C000041".equals(compId)) {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("TReportCaseInfo", report);
            intent.putExtra("TFieldConfig", configs);
            intent.putExtra("Type", type);
            startActivityForResult(intent, 0);
        } else if (report == null) {
            openYDForm(new YDReportCaseInfo(), type);
        } else {
            // For these companies the list item is not opened directly; the full case is fetched
            // by REPT_KY first.
            AppApi.getInstance().getScheduleReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
                @Override
                public void onNext(YDReportCaseInfo ydReportCaseInfo) {
                    openYDForm(ydReportCaseInfo, type);
                }
            }, report.getREPT_KY());
        }
    }

    private void openYDForm(YDReportCaseInfo caseInfo, String type) {
        // C000007 uses ReportVisitActivity; the only other company that reaches this method,
        // C000041, uses HZReportActivity.
        Class<?> form = "C000007".equals(appContext.getCompID()) ? ReportVisitActivity.class : HZReportActivity.class;
        Intent intent = new Intent(this, form);
        intent.putExtra("YDReportCaseInfo", caseInfo);
        intent.putExtra("TFieldConfig", configs);
        // These forms get the mode under the lowercase key "type", not the "Type" key used for
        // ReportActivity.
        intent.putExtra("type", type);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnNew)
    public void newReport(View v) {
        openForm(null, "create");
    }

    @OnClick(R.id.btnGuide)
    public void showGuide(View v) {
        // Started without a request code, so closing the guide does not reload the list.
        Intent intent = new Intent(this, ReportGuardActivity.class);
        intent.putExtra("COMPID", appContext.getCompID());
        intent.putExtra("ReportType", "Report");
        startActivity(intent);
    }

    @OnClick(R.id.btnCanceled)
    public void showCanceled(View v) {
        Intent intent = new Intent(this, CanceledReportActivity.class);
        // The canceled list from the latest load, with the dictionary and the same member label
        // the main list uses.
        intent.putExtra("CanceledReport", canceled);
        intent.putExtra("TFieldConfig", configs);
        intent.putExtra("MEME_NAME", memeLabel());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancel, reloads the list but keeps the dictionary from the first
        // load.
        refresh();
    }
}
