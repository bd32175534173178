/*
 * Shows a summary of a claim report for the user to confirm before authorization. The user's name,
 * certificate number and the invoice count come from the app's user info and the intent. The
 * default payout account is fetched from the server and copied into the shared reportCase. The
 * user can pick another account from a list, which updates the same fields. Confirm checks that
 * the account fields are present, saves the case and then opens the authorization screen with the
 * saved copy.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.autherization.view.AutherizationActivity;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserReportConfigInfo;

public class FundConfirmActivity extends BaseActivity {
    @BindView(R.id.tvFundUserName)
    TextView tvFundUserName;
    @BindView(R.id.tvFundUserCertNo)
    TextView tvFundUserCertNo;
    @BindView(R.id.tvFundInvoiceCount)
    TextView tvFundInvoiceCount;
    @BindView(R.id.tvFundBankName)
    TextView tvFundBankName;
    @BindView(R.id.tvFundAccountName)
    TextView tvFundAccountName;
    @BindView(R.id.tvFundAccountNo)
    TextView tvFundAccountNo;
    @BindView(R.id.tvFundCellphone)
    TextView tvFundCellphone;

    /**
     * Comes from the intent and gets its account fields from the default config or the chosen
     * account; it is the object sent to saveReport.
     */
    private TReportCaseInfo reportCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_confirm, "确认信息");
        ButterKnife.bind(this);
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        // The count falls back to 0 when the caller supplies no "InvoiceCount" extra.
        int count = getIntent().getIntExtra("InvoiceCount", 0);
        tvFundUserName.setText(appContext.getUserInfo().getUSUS_NAME());
        tvFundInvoiceCount.setText(String.valueOf(count));
        tvFundUserCertNo.setText(appContext.getUserInfo().getUSUS_CERT_NO());
        // A null config reply leaves the account fields unset, so checkAccount later blocks
        // confirmation until an account is chosen.
        AppApi.getInstance().getDefaultAccountConfigNew(new LoadingSubscriber<TUserReportConfigInfo>(this) {
            @Override
            public void onNext(TUserReportConfigInfo tUserConfigInfo) {
                if (tUserConfigInfo != null) {
                    // CON_KY is copied along with the visible fields, so the saved case refers to
                    // the selected account config.
                    reportCase.setCON_KY(tUserConfigInfo.getCON_KY());
                    reportCase.setBANK_NAME(tUserConfigInfo.getBANK_NAME());
                    reportCase.setACCOUNT_NAME(tUserConfigInfo.getACCOUNT_NAME());
                    reportCase.setACCOUNT_NO(tUserConfigInfo.getACCOUNT_NO());
                    reportCase.setPHONE_NUM(tUserConfigInfo.getPHONE_NUM());
                    tvFundBankName.setText(reportCase.getBANK_NAME());
                    tvFundAccountName.setText(reportCase.getACCOUNT_NAME());
                    tvFundAccountNo.setText(reportCase.getACCOUNT_NO());
                    tvFundCellphone.setText(reportCase.getPHONE_NUM());
                }
            }
        });
    }

    /**
     * Checks bank name, account name, account number and then phone, and toasts only for the first
     * one that is empty.
     */
    private boolean checkAccount() {
        boolean passed = false;
        if (TextUtils.isEmpty(reportCase.getBANK_NAME())) {
            showToast("银行名称不能为空");
        } else if (TextUtils.isEmpty(reportCase.getACCOUNT_NAME())) {
            showToast("账户名不能为空");
        } else if (TextUtils.isEmpty(reportCase.getACCOUNT_NO())) {
            showToast("银行帐号不能为空");
        } else if (TextUtils.isEmpty(reportCase.getPHONE_NUM())) {
            showToast("手机号不能为空");
        } else {
            passed = true;
        }
        return passed;
    }

    @OnClick(R.id.tvChooseAccount)
    public void chooseAccount(View v) {
        Intent intent = new Intent(this, ReportAccountListActivity.class);
        // The request code is never checked in onActivityResult; only the result code and the
        // extra decide whether the choice is applied.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnFundConfirm)
    public void confirmFundReport(View v) {
        if (checkAccount()) {
            AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(this) {
                @Override
                public void onNext(TReportCaseInfo tReportCaseInfo) {
                    // A null save result shows an error toast and keeps the user on this screen.
                    if (tReportCaseInfo != null) {
                        Intent intent = new Intent(FundConfirmActivity.this, AutherizationActivity.class);
                        intent.putExtra("TReportCaseInfo", tReportCaseInfo);
                        startActivity(intent);
                    } else {
                        showToast("保存报案异常");
                    }
                }
            }, reportCase);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CANCELED result carrying a "TUserReportConfigInfo" extra replaces the
        // account; a RESULT_OK result or a result with no data changes nothing.
        if (resultCode == RESULT_CANCELED && data != null) {
            if (data.hasExtra("TUserReportConfigInfo")) {
                TUserReportConfigInfo tUserConfigInfo = (TUserReportConfigInfo) data.getSerializableExtra("TUserReportConfigInfo");
                if (tUserConfigInfo != null) {
                    reportCase.setCON_KY(tUserConfigInfo.getCON_KY());
                    reportCase.setBANK_NAME(tUserConfigInfo.getBANK_NAME());
                    reportCase.setACCOUNT_NAME(tUserConfigInfo.getACCOUNT_NAME());
                    reportCase.setACCOUNT_NO(tUserConfigInfo.getACCOUNT_NO());
                    reportCase.setPHONE_NUM(tUserConfigInfo.getPHONE_NUM());
                    tvFundBankName.setText(reportCase.getBANK_NAME());
                    tvFundAccountName.setText(reportCase.getACCOUNT_NAME());
                    tvFundAccountNo.setText(reportCase.getACCOUNT_NO());
                    tvFundCellphone.setText(reportCase.getPHONE_NUM());
                }
            }
        }
    }
}
