/*
 * Lists the invoices saved for one case and lets the user open a detail, add another invoice or
 * move on. The list is fetched again from the server by the case's REPT_KY on every onResume, so
 * coming back after a save shows the new invoice. The case and three pass-through extras ("type",
 * "CREATE_COMMENT", "CLBC_ORI_CLAIM_CNT") are forwarded unchanged to the scan and confirm screens.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TReportCaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 案件的发票列表：点击看发票明细；"继续录入"再扫一张，"下一步"带发票张数去确认信息。type 为 read 时只能查看
 */
public class InvoiceListActivity extends BaseActivity {
    @BindView(R.id.layBottomProgress_sign)
    LinearLayout layBottomProgress_sign;
    @BindView(R.id.percent_sign)
    TextView percent_sign;
    @BindView(R.id.btnContinueInput)
    Button btnContinueInput;
    @BindView(R.id.btnFundNext)
    Button btnFundNext;

    private TReportCaseInfo reportCase;
    /**
     * The adapter reads this list directly, so it is cleared and refilled in place instead of
     * replaced. Being final keeps it from being reassigned.
     */
    private final List<TInvoiceInfo> invoices = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice_list, "发票信息");
        ButterKnife.bind(this);
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        // Hiding both buttons means no invoice can be added and the flow cannot move on from here.
        if ("read".equals(getIntent().getStringExtra("type"))) {
            btnContinueInput.setVisibility(View.GONE);
            btnFundNext.setVisibility(View.GONE);
        }
        ListView lstInvoices = (ListView) findViewById(R.id.lstInvoices);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return invoices.size();
            }

            @Override
            public Object getItem(int position) {
                return invoices.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Ids are just positions, so they shift whenever the list is reloaded.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused, and all four texts are overwritten, so nothing stale
                // from its earlier invoice remains.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_invoice_item, parent, false);
                }
                TInvoiceInfo invoice = invoices.get(position);
                ((TextView) convertView.findViewById(R.id.txtRES_FPHM)).setText("发票号码：" + invoice.getRES_FPHM());
                ((TextView) convertView.findViewById(R.id.txtRES_XFMC)).setText(invoice.getRES_XFMC());
                ((TextView) convertView.findViewById(R.id.txtRES_KPRQ)).setText("开票日期：" + invoice.getRES_KPRQ());
                ((TextView) convertView.findViewById(R.id.txtRES_SUMAMOUNT)).setText("价税合计：¥" + invoice.getRES_SUMAMOUNT());
                return convertView;
            }
        };
        lstInvoices.setAdapter(adapter);
        lstInvoices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InvoiceListActivity.this, InvoiceDetailActivity.class);
                // The detail screen gets the whole invoice object. It reads the printed fields
                // from it and fetches the rest by CLIV_KY.
                intent.putExtra("TInvoiceInfo", invoices.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 录入新发票后回到本页时重新读取
        AppApi.getInstance().getInvoiceList(new LoadingSubscriber<List<TInvoiceInfo>>(this) {
            @Override
            public void onNext(List<TInvoiceInfo> list) {
                // Clearing before adding replaces the whole list, so a reload does not duplicate
                // rows.
                invoices.clear();
                invoices.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }, reportCase.getREPT_KY());
    }

    @OnClick(R.id.btnContinueInput)
    public void continueInput(View v) {
        // The scan screen receives the same case extras that this screen was started with.
        Intent intent = new Intent(this, ScanInvoiceActivity.class);
        putCaseExtras(intent);
        startActivity(intent);
    }

    @OnClick(R.id.btnFundNext)
    public void goFundNext(View v) {
        // Moving on with an empty list is refused. The count passed on is the number of rows
        // loaded at this moment.
        if (invoices.isEmpty()) {
            showToast("请至少录入一张发票");
            return;
        }
        Intent intent = new Intent(this, FundConfirmActivity.class);
        putCaseExtras(intent);
        intent.putExtra("InvoiceCount", invoices.size());
        startActivity(intent);
        // 收款信息页等待本页的结果，流程向前走后它即可关闭
        setResult(RESULT_OK);
    }

    /**
     * Copies the case and the three pass-through extras from this screen's own intent. A missing
     * string extra is forwarded as null.
     */
    private void putCaseExtras(Intent intent) {
        intent.putExtra("TReportCaseInfo", reportCase);
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("CREATE_COMMENT", getIntent().getStringExtra("CREATE_COMMENT"));
        intent.putExtra("CLBC_ORI_CLAIM_CNT", getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT"));
    }
}
