/*
 * Shows the invoices of one claim, identified by the climId extra, fetched with getClivInfoNew for
 * company IDs C000012_ZH and C000012_FH and with getClivInfo otherwise. The image button passes
 * the same climId on to ClaimImageActivity.
 */
package com.galdador.ehealth.ui.health.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.ClivAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TClivbaseInfo;

import java.util.List;

/**
 * 理赔的发票
 */
public class ClivListActivity extends BaseActivity {
    @BindView(R.id.lvCliv)
    ListView lvCliv;

    /**
     * Kept in a field so that showImage can forward the same claim ID later.
     */
    private String climId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_claim_cliv, "发票信息");
        ButterKnife.bind(this);
        climId = getIntent().getStringExtra("climId");

        LoadingSubscriber<List<TClivbaseInfo>> clivs = new LoadingSubscriber<List<TClivbaseInfo>>(this) {
            @Override
            public void onNext(List<TClivbaseInfo> list) {
                // The company ID is handed to the adapter as well, so the adapter receives which
                // company's data it is showing.
                lvCliv.setAdapter(new ClivAdapter(ClivListActivity.this, list, appContext.getCompID()));
            }
        };
        // getCompID must be non-null, because equals is called on it directly.
        if (appContext.getCompID().equals("C000012_ZH") ||
            appContext.getCompID().equals("C000012_FH")) {
            AppApi.getInstance().getClivInfoNew(clivs, climId);
        } else {
            AppApi.getInstance().getClivInfo(clivs, climId);
        }
    }

    @OnClick(R.id.btnImage)
    public void showImage(View v) {
        Intent target = new Intent(this, ClaimImageActivity.class);
        target.putExtra("climId", climId);
        startActivity(target);
    }
}
