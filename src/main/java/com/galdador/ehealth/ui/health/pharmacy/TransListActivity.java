/*
 * Lists the current user's direct-pay pharmacy transactions. onCreate sets the page title from
 * getPageTitle, which subclasses override, then requests the transactions; the subscriber turns
 * each one into a map of store, time and amount and shows them through a SimpleAdapter, with
 * txtEmpty shown when the list is empty.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.Pharmacy.TpyTrans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易查询：当前用户在合作药店的直付交易，新的在前
 */
public class TransListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_trans_list, getPageTitle());
        // Final so the subscriber's callback can set its adapter.
        final ListView listView = (ListView) findViewById(R.id.list1);
        AppApi.getInstance().queryTpyTrans(new LoadingSubscriber<List<TpyTrans>>(this) {
            @Override
            public void onNext(List<TpyTrans> transList) {
                List<Map<String, String>> rows = new ArrayList<>();
                for (TpyTrans trans : transList) {
                    Map<String, String> row = new HashMap<>();
                    row.put("store", trans.getStoreName());
                    row.put("time", trans.getTradeTime());
                    // Amounts are shown as outgoing; for example 12.50 becomes -12.50.
                    row.put("amount", "-" + trans.getAmount());
                    rows.add(row);
                }
                listView.setEmptyView(findViewById(R.id.txtEmpty));
                // The key array and the id array are matched by position: store goes to txtStore,
                // time to txtTime and amount to txtAmount.
                listView.setAdapter(new SimpleAdapter(TransListActivity.this, rows, R.layout.list_trans_item,
                        new String[]{"store", "time", "amount"}, new int[]{R.id.txtStore, R.id.txtTime, R.id.txtAmount}));
            }
        });
    }

    /**
     * Override point for the page title; TradeListActivity replaces it.
     */
    protected String getPageTitle() {
        return "交易查询";
    }
}
