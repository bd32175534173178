/*
 * Lets the user pick a bank from a list loaded from the server, optionally narrowed by a name
 * search, then returns the chosen TBank to the calling screen as the "bank" extra and closes.
 * onCreate binds the views and starts the asynchronous load. The full result is kept in banks,
 * while mData always holds the rows currently shown, so a tapped position indexes mData. Each
 * search rebuilds mData from banks and installs a new adapter.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.BankAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TBank;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActivity {

    @BindView(R.id.bankList)
    ListView bankList;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.bankName)
    EditText etName;
    /**
     * Full result of the last load; stays null until the server answers, so a search before then
     * does nothing.
     */
    List<TBank> banks;
    /**
     * Mirrors the list given to the adapter currently set on bankList; it stays null if the load
     * returned no banks.
     */
    List<TBank> mData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_bank, "银行信息");
        ButterKnife.bind(this);

        getBankList();

        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BankActivity.this, ReportAccountActivity.class);
                // mData rather than banks is indexed, because after a search the visible rows are
                // the filtered list.
                intent.putExtra("bank", mData.get(position));
                // The result code is RESULT_CANCELED, so the caller must read the extra without
                // checking for RESULT_OK.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    public void getBankList() {
        AppApi.getInstance().getBankList(new LoadingSubscriber<List<TBank>>(this) {
            @Override
            public void onNext(List<TBank> tBanks) {
                banks = tBanks;
                // On an empty result only a toast is shown; no adapter is set, so there are no
                // rows to tap.
                if (banks.size() == 0) {
                    showToast("没有银行信息！");
                } else {
                    mData = banks;
                    BankAdapter adapter = new BankAdapter(BankActivity.this, banks);
                    bankList.setAdapter(adapter);
                }
            }
        });
    }

    @OnClick(R.id.btnSearch)
    public void Search(View v) {
        LoadBank();
    }


    public void LoadBank() {
        if (banks != null) {
            mData = new ArrayList<>();
            for (TBank bk : banks) {
                // A bank with an empty name is kept whatever the search text is.
                if (bk.getBANK_NAME().equals("")) {
                    mData.add(bk);
                } else if (bk.getBANK_NAME().contains(etName.getText().toString())) {
                    mData.add(bk);
                }
            }
            // A new adapter is built because mData is now a different list object from the one the
            // old adapter holds.
            BankAdapter adapter = new BankAdapter(this, mData);
            bankList.setAdapter(adapter);
        }

    }

}
