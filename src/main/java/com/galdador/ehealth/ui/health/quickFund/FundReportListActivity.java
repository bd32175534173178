/*
 * Lists the user's quick-claim cases on three ViewPager tabs and starts a new case. Each onResume
 * reloads the cases, keeps only those of this case type, splits them into unfinished (queue code
 * Q1001) and submitted, and gives a new ViewPagerAdapter the titles with a map from tab index to
 * list. The add button asks the user to pick a member, prefills a case for that member and opens
 * FundAccountActivity in create mode. Because the list is rebuilt on resume, a case made there
 * appears on return.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 闪赔（健康模块）：用户的闪赔案件分"全部 / 已提交 / 未完成"三页；新增时选出险人，先填收款信息
 */
public class FundReportListActivity extends BaseActivity {
    /**
     * One value with four uses: page title, filter on fetched cases, case type of a new case, and
     * its CREATE_COMMENT extra.
     */
    static final String CASE_TYPE = "闪赔";

    @BindView(R.id.vpFundReport)
    ViewPager vpFundReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_report_list, CASE_TYPE);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppApi.getInstance().getReportList(new LoadingSubscriber<List<TReportCaseInfo>>(this) {
            @Override
            public void onNext(List<TReportCaseInfo> reports) {
                // 未完成的排在"全部"的最前面，与"未完成"页同序
                List<TReportCaseInfo> all = new ArrayList<>();
                List<TReportCaseInfo> submitted = new ArrayList<>();
                List<TReportCaseInfo> unfinished = new ArrayList<>();
                for (TReportCaseInfo report : reports) {
                    // Cases of any other type are dropped; those kept are split by queue code,
                    // Q1001 being unfinished.
                    if (CASE_TYPE.equals(report.getCASE_TYPE())) {
                        ("Q1001".equals(report.getQUEUE_CODE()) ? unfinished : submitted).add(report);
                    }
                }
                // Example: fetched A submitted, B Q1001, C submitted, D of another type gives all
                // B, A, C, submitted A, C, unfinished B; D appears nowhere.
                all.addAll(unfinished);
                all.addAll(submitted);
                // Keys 0, 1, 2 line up with the order of the three titles passed below.
                HashMap<Integer, List<TReportCaseInfo>> reportsMap = new HashMap<>();
                reportsMap.put(0, all);
                reportsMap.put(1, submitted);
                reportsMap.put(2, unfinished);
                // Setting a new adapter resets the pager, so the current tab is saved first and
                // restored after; on the 未完成 tab the user stays there after a reload.
                int page = vpFundReport.getCurrentItem();
                vpFundReport.setAdapter(new ViewPagerAdapter(FundReportListActivity.this,
                        Arrays.asList("全部", "已提交", "未完成"), reportsMap));
                vpFundReport.setCurrentItem(page);
            }
        });
    }

    @OnClick(R.id.btnNewFundReport)
    public void newFundReport(View v) {
        // Builds the choice list from the members held by appContext, in the same order.
        final List<TMemberInfo> members = appContext.getMemebers();
        String[] names = new String[members.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = members.get(i).getMEME_NAME();
        }
        DialogUtil.showSelectDialog(this, "请选择出险人", names, new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                // The chosen name is matched back to a member; with duplicate names the first
                // member found is used, and return stops after it.
                for (TMemberInfo member : members) {
                    if (member.getMEME_NAME().equals(item)) {
                        TReportCaseInfo caseInfo = new TReportCaseInfo();
                        caseInfo.setCOMP_ID(appContext.getCompID());
                        caseInfo.setCASE_TYPE(CASE_TYPE);
                        caseInfo.setMEME_KY(member.getMEME_KY());
                        caseInfo.setMEME_NAME(member.getMEME_NAME());
                        caseInfo.setMEME_CERT_ID(member.getMEME_CERT_ID());
                        Intent intent = new Intent(FundReportListActivity.this, FundAccountActivity.class);
                        intent.putExtra("TReportCaseInfo", caseInfo);
                        // create tells the next screen to start a new case rather than open one.
                        intent.putExtra("operType", "create");
                        intent.putExtra("CREATE_COMMENT", CASE_TYPE);
                        startActivity(intent);
                        return;
                    }
                }
            }
        });
    }
}
