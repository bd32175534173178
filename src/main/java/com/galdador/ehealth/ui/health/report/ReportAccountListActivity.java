/*
 * Lists the user's saved payout accounts from getAccountList as two-line rows showing bank name
 * plus account name, and account number. A tap either returns the account to a caller that asked
 * for a result or opens ReportAccountActivity to edit it. The add button also opens that editor. A
 * save there returns RESULT_OK, which reloads the list.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserReportConfigInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本人的领款账户。为取结果而打开时（报案、闪赔确认），点选的账户以 RESULT_CANCELED 和
 * "TUserReportConfigInfo" 交回；否则（更多）点选即修改该账户
 */
public class ReportAccountListActivity extends BaseActivity {
    @BindView(R.id.list1)
    ListView list1;
    @BindView(R.id.btnAdd)
    Button btnAdd;

    /**
     * Replaced on every load and kept in the same order as the adapter rows, so a clicked position
     * indexes the right account.
     */
    private List<TUserReportConfigInfo> accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account_list, "领款账户");
        ButterKnife.bind(this);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCallingActivity is non-null only when this screen was started for a result,
                // as ReportAccountActivity does when picking an account.
                if (getCallingActivity() != null) {
                    Intent data = new Intent();
                    data.putExtra("TUserReportConfigInfo", accounts.get(position));
                    // The caller recognises the pick by the "TUserReportConfigInfo" extra, not by
                    // the result code.
                    setResult(RESULT_CANCELED, data);
                    finish();
                } else {
                    Intent intent = new Intent(ReportAccountListActivity.this, ReportAccountActivity.class);
                    intent.putExtra("TUserReportConfigInfo", accounts.get(position));
                    startActivityForResult(intent, 0);
                }
            }
        });
        loadAccounts();
    }

    private void loadAccounts() {
        AppApi.getInstance().getAccountList(new LoadingSubscriber<List<TUserReportConfigInfo>>(this) {
            @Override
            public void onNext(List<TUserReportConfigInfo> list) {
                // An empty list still builds an empty adapter, clearing any rows from an earlier
                // load.
                accounts = list;
                if (list.isEmpty()) {
                    showToast("还没有领款账户，请新增");
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (TUserReportConfigInfo account : list) {
                    Map<String, String> row = new HashMap<>();
                    // String concatenation turns a null bank or account name into the text "null"
                    // in the row.
                    row.put("bank", account.getBANK_NAME() + "  " + account.getACCOUNT_NAME());
                    row.put("no", account.getACCOUNT_NO());
                    rows.add(row);
                }
                list1.setAdapter(new SimpleAdapter(ReportAccountListActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"bank", "no"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
    }

    @OnClick(R.id.btnAdd)
    public void AddAccount(View v) {
        startActivityForResult(new Intent(this, ReportAccountActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save in the editor returns RESULT_OK; backing out leaves the list as
        // it was.
        if (resultCode == RESULT_OK) {
            loadAccounts();
        }
    }
}
