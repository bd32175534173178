/*
 * Direct-pay screen that shows the remaining medical fund balance and links to instructions,
 * transaction history, the pharmacy list and contact info. onCreate binds views, adapts labels to
 * the company ID and starts a load; pull-to-refresh reloads through the same loadData call, which
 * writes the account total into txtFund. Click handlers only start other activities, with the
 * transaction screen chosen by company ID.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.model.Pharmacy.TpyAccount;

/**
 * 药房直付界面
 */
public class PharmacyPayActivity extends BaseActivity {

    @BindView(R.id.txtFund)
    TextView txtFund;//医药基金
    @BindView(R.id.txtYueComment)
    TextView txtYueComment;
    @BindView(R.id.queryTrans)
    RelativeLayout queryTrans;//交易查询
    @BindView(R.id.PharmacyDesc)
    RelativeLayout pharmacyDesc;
    @BindView(R.id.allPharmacy)
    RelativeLayout allPharmacy;//全部药房
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Optional binding: left null when the layout has no tv_info view.
     */
    @Nullable
    @BindView(R.id.tv_info)
    TextView tvInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacy_pay, "药房直付");
        // Binding must follow setContent, because it looks views up in the layout just inflated.
        ButterKnife.bind(this);
        // Only these two company IDs change the balance label; any other ID keeps the layout's
        // text, and only the FH ID reveals tvInfo.
        if ("C000012_FH".equals(appContext.getCompID())) {
            txtYueComment.setText("药房购药剩余保额(元):");
            tvInfo.setVisibility(View.VISIBLE);
        } else if ("C000012_ZH".equals(appContext.getCompID())) {
            txtYueComment.setText("当年剩余保额(元):");
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // show before the request starts.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    private void loadData() {
        // The query runs asynchronously through LoadingSubscriber; onNext writes the account total
        // as text.
        AppApi.getInstance().queryTpyAccount(new LoadingSubscriber<TpyAccount>(this) {
                     @Override
                     public void onNext(TpyAccount tpy) {
                         txtFund.setText(tpy.getTotal());//医药基金剩余
                     }
                });
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.PharmacyDesc)
    public void goPharmacyDesc(View view) {      //直付说明
        Intent intent = new Intent(PharmacyPayActivity.this, PharmacyDescActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.queryTrans)
    public void goTrans(View view) {          //交易查询
        // FH users get TradeListActivity; every other company, including a null ID, gets
        // TransListActivity, since equals is called on the literal.
        if ("C000012_FH".equals(appContext.getCompID())) {
            Intent intent = new Intent(PharmacyPayActivity.this, TradeListActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PharmacyPayActivity.this, TransListActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.allPharmacy)
    public void goPharmacies(View view) {          //查询所有药房
        Intent intent = new Intent(PharmacyPayActivity.this, PharmaciesActivity.class);
        startActivity(intent);
    }


    /**
     * PharmacyPhone has no field; it is bound for clicks only and opens the about-us screen.
     */
    @OnClick(R.id.PharmacyPhone)
    public void goPharmacyPhone(View view) {
        Intent intent = new Intent(PharmacyPayActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }
}
