/*
 * Shows the payout of one quick-claim case, reading the case and its list of invoice results from
 * the TReportCaseInfo and FundReportResults extras. onCreate fills the header with report number,
 * person and payee account, adds up the paid amounts into a total, then shows one row per invoice
 * through an inline adapter. Tapping a row opens FundDutyDialogActivity with that invoice's duty
 * list. Both extras must be present, since the header and the loop use them without checks.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 闪赔赔付结果："FundReportResults" 中每张发票的赔付金额与拒赔原因，点击一行看其责任明细
 */
public class FundReportResultActivity extends BaseActivity {
    @BindView(R.id.tvResultREPT_ID)
    TextView tvResultREPT_ID;
    @BindView(R.id.tvResultMEME_NAME)
    TextView tvResultMEME_NAME;
    @BindView(R.id.tvResultAccount)
    TextView tvResultAccount;
    @BindView(R.id.tvResultPayAmt)
    TextView tvResultPayAmt;
    @BindView(R.id.lstFundResults)
    ListView lstFundResults;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_report_result, "赔付结果");
        ButterKnife.bind(this);
        TReportCaseInfo caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        // The extra's type is not checked; the unchecked cast assumes the sender put a list of
        // FundReportResult.
        final List<FundReportResult> results = (List<FundReportResult>) getIntent().getSerializableExtra("FundReportResults");
        tvResultREPT_ID.setText("报案号：" + caseInfo.getREPT_ID());
        tvResultMEME_NAME.setText("出险人：" + caseInfo.getMEME_NAME());
        tvResultAccount.setText("领款账户：" + caseInfo.getBANK_NAME() + " " + caseInfo.getACCOUNT_NO());
        // BigDecimal keeps the sum exact where double would drift; empty or null amounts are
        // skipped rather than parsed.
        BigDecimal total = BigDecimal.ZERO;
        for (FundReportResult result : results) {
            if (!TextUtils.isEmpty(result.getCLSV_REALPAY_AMT())) {
                total = total.add(new BigDecimal(result.getCLSV_REALPAY_AMT()));
            }
        }
        // Example: paid amounts "100.5", "" and "20" sum to 120.5, shown as 赔付总额：¥120.50.
        tvResultPayAmt.setText("赔付总额：¥" + total.setScale(2).toPlainString());

        // The adapter reads the same results list used for the total, so rows and total always
        // agree.
        lstFundResults.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return results.size();
            }

            @Override
            public Object getItem(int position) {
                return results.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are inflated only when no view is offered for reuse; every field is
                // refilled below.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_fund_result_item, parent, false);
                }
                FundReportResult result = results.get(position);
                ((TextView) convertView.findViewById(R.id.txtResultFPHM)).setText("发票号码：" + result.getRES_FPHM());
                ((TextView) convertView.findViewById(R.id.txtResultKPRQ)).setText("开票日期：" + result.getRES_KPRQ());
                ((TextView) convertView.findViewById(R.id.txtResultSumAmt)).setText("发票金额：¥" + result.getRES_SUMAMOUNT());
                ((TextView) convertView.findViewById(R.id.txtResultPayAmt)).setText("赔付金额：¥" + result.getCLSV_REALPAY_AMT());
                TextView reject = (TextView) convertView.findViewById(R.id.txtResultReject);
                // The reject line shows only when a reason exists, and visibility is reset on
                // every bind so recycled rows don't keep it.
                reject.setVisibility(TextUtils.isEmpty(result.getCLSV_REJECT_DESC()) ? View.GONE : View.VISIBLE);
                // Set even when hidden; the text is never visible in that case.
                reject.setText("拒赔原因：" + result.getCLSV_REJECT_DESC());
                return convertView;
            }
        });
        lstFundResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FundReportResultActivity.this, FundDutyDialogActivity.class);
                // getDUTY_LIST is typed as a plain List, so it is cast to Serializable for
                // putExtra; the position matches the row tapped.
                intent.putExtra("DutyBaseList", (Serializable) results.get(position).getDUTY_LIST());
                startActivity(intent);
            }
        });
    }
}
