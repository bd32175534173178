/*
 * Shows a closed quick-claim case. The case passed in as the "TReportCaseInfo" extra supplies the
 * report number, the injured person, the status and the review comment, which is shown as the
 * closing reason. The button opens that case's invoice list.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

/**
 * 已关闭的闪赔案件（Q1031）：关闭原因，可查看案件的发票
 */
public class FundReportTurnOffActivity extends BaseActivity {
    @BindView(R.id.tvTurnOffREPT_ID)
    TextView tvTurnOffREPT_ID;
    @BindView(R.id.tvTurnOffMEME_NAME)
    TextView tvTurnOffMEME_NAME;
    @BindView(R.id.tvTurnOffQUEUE_DESC)
    TextView tvTurnOffQUEUE_DESC;
    @BindView(R.id.tvTurnOffReason)
    TextView tvTurnOffReason;

    private TReportCaseInfo caseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_report_turnoff, "关闭原因");
        ButterKnife.bind(this);
        // The extra must be present, because every text below dereferences caseInfo without a null
        // check.
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        tvTurnOffREPT_ID.setText("报案号：" + caseInfo.getREPT_ID());
        tvTurnOffMEME_NAME.setText("出险人：" + caseInfo.getMEME_NAME());
        tvTurnOffQUEUE_DESC.setText("案件状态：" + caseInfo.getQUEUE_DESC());
        tvTurnOffReason.setText(caseInfo.getREPT_REVIEW_COMMENT());
    }

    @OnClick(R.id.btnTurnOffInvoices)
    public void showInvoices(View v) {
        Intent intent = new Intent(this, InvoiceListActivity.class);
        intent.putExtra("TReportCaseInfo", caseInfo);
        // The "read" type makes the invoice list hide its continue-input and next buttons, so the
        // invoices of a closed case can only be viewed.
        intent.putExtra("type", "read");
        startActivity(intent);
    }
}
