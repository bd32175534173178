/*
 * Shows the coverage text and the duty list for one policy plan. onCreate reads the policyId and
 * planCode extras and makes two separate requests: one subscriber writes the description into
 * txtDutyDesc, the other builds a DutyAdapter over the returned duties. Which duty request is used
 * depends on the company ID from appContext.
 */
package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.DutyAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TDutybaseInfo;

import java.util.List;

/**
 * 保障责任：保单（险种计划）的责任说明与各项责任
 */
public class DutyDescActivity extends BaseActivity {
    @BindView(R.id.txtDutyDesc)
    TextView txtDutyDesc;
    @BindView(R.id.lvDuty)
    ListView lvDuty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_duty_desc, "保障责任");
        ButterKnife.bind(this);
        String policyId = getIntent().getStringExtra("policyId");
        String planCode = getIntent().getStringExtra("planCode");

        // This call only fills the description; the list comes from a separate request below.
        AppApi.getInstance().getDutyDescInfo(new LoadingSubscriber<String>(this) {
            @Override
            public void onNext(String desc) {
                txtDutyDesc.setText(desc);
            }
        }, policyId, planCode);

        // One subscriber serves both duty requests, so either endpoint must return a list of
        // TDutybaseInfo.
        LoadingSubscriber<List<TDutybaseInfo>> duties = new LoadingSubscriber<List<TDutybaseInfo>>(this) {
            @Override
            public void onNext(List<TDutybaseInfo> list) {
                lvDuty.setAdapter(new DutyAdapter(DutyDescActivity.this, list, appContext.getCompID()));
            }
        };
        // Only the ZH and FH variants of C000012 use getDutyInfoNew; any other ID uses
        // getDutyInfo. getCompID must not be null, since equals is called on it.
        if (appContext.getCompID().equals("C000012_ZH") ||
            appContext.getCompID().equals("C000012_FH")) {//查询->理赔范围
            AppApi.getInstance().getDutyInfoNew(duties, policyId, planCode);
        } else {
            AppApi.getInstance().getDutyInfo(duties, policyId, planCode);
        }
    }
}
