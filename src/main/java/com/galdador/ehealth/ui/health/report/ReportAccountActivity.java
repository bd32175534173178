/*
 * Edits a payout bank account in one of two modes chosen by the incoming extras. With a case, the
 * form starts from the case's own account fields, an existing account can be picked to fill it,
 * and saving stores the case and then opens ReportInfoConfirmActivity. Without a case, the form
 * adds a new account or edits the one passed in, saves it with saveAccount and returns RESULT_OK
 * to ReportAccountListActivity. In both modes the bank code is held in its own field, because the
 * form shows only the bank name.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TBank;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserReportConfigInfo;

/**
 * 领款账户。带 "TReportCaseInfo" 时填写该报案的领款账户（可选用已有账户），保存后确认报案信息；
 * 否则新增或修改（"TUserReportConfigInfo"）本人的一个领款账户
 */
public class ReportAccountActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult whether a bank or a saved account is coming back;
     * the confirm screen is started with 0, so its result falls through to the last branch there.
     */
    private static final int REQUEST_BANK = 1;
    private static final int REQUEST_ACCOUNT = 2;

    @BindView(R.id.layBank)
    LinearLayout layBank;
    @BindView(R.id.etxtBANK_NAME)
    TextView txtBANK_NAME;
    @BindView(R.id.etxtACCOUNT_NO)
    TextView txtACCOUNT_NO;
    @BindView(R.id.etxtACCOUNT_NAME)
    TextView txtACCOUNT_NAME;
    @BindView(R.id.etxtPHONE_NUM)
    TextView txtPHONE;
    @BindView(R.id.etxtADDRESS)
    TextView txtADDRESS;
    @BindView(R.id.etxtZIP_CODE)
    TextView txtZIP_CODE;
    @BindView(R.id.etxtBANK_SITE)
    TextView txtBANK_SITE;
    @BindView(R.id.etxtEmail)
    TextView txtEmail;
    @BindView(R.id.reAccountInfo)
    RelativeLayout reAccountInfo;
    @Nullable
    @BindView(R.id.layInfo)
    LinearLayout layInfo;
    @BindView(R.id.layAdd)
    LinearLayout layAdd;
    @Nullable
    @BindView(R.id.layout_mention)
    LinearLayout layout_mention;
    @BindView(R.id.comment)
    TextView comment;
    @Nullable
    @BindView(R.id.etxtCARD_HOLDER_CERT_ID)
    TextView txtCARD_HOLDER_CERT_ID;
    @Nullable
    @BindView(R.id.CARD_HOLDER_CERT_ID)
    LinearLayout llCardHolder;

    /**
     * When non-null, the screen is in case mode and goNext saves this case. When null, it is in
     * account mode.
     */
    private TReportCaseInfo caseInfo;
    /**
     * Used only in account mode: either the object passed in for editing or a new blank one,
     * filled from the form in goNext and sent to saveAccount.
     */
    private TUserReportConfigInfo account;
    /**
     * Set from the case, from a shown account or from a bank pick, and written back on save; the
     * bank name field alone cannot supply it.
     */
    private String bankCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account, "领款账户");
        ButterKnife.bind(this);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        account = (TUserReportConfigInfo) getIntent().getSerializableExtra("TUserReportConfigInfo");
        layBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ReportAccountActivity.this, BankActivity.class), REQUEST_BANK);
            }
        });
        // Case mode prefills from the case, whose account fields may still be empty on a first
        // visit.
        if (caseInfo != null) {
            bankCode = caseInfo.getBANK_CODE();
            txtBANK_NAME.setText(caseInfo.getBANK_NAME());
            txtBANK_SITE.setText(caseInfo.getBANK_SITE());
            txtACCOUNT_NAME.setText(caseInfo.getACCOUNT_NAME());
            txtACCOUNT_NO.setText(caseInfo.getACCOUNT_NO());
            txtCARD_HOLDER_CERT_ID.setText(caseInfo.getCARD_HOLDER_CERT_ID());
            txtPHONE.setText(caseInfo.getPHONE_NUM());
            txtADDRESS.setText(caseInfo.getADDRESS());
            txtZIP_CODE.setText(caseInfo.getZIP_CODE());
            txtEmail.setText(caseInfo.getEMAIL());
        } else {
            // Account mode hides the picker of existing accounts and the comment, since there is
            // no case to link an account to.
            reAccountInfo.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            // No account passed means adding one; a passed account is edited on that same object,
            // so any fields the form does not show go to saveAccount unchanged.
            if (account == null) {
                account = new TUserReportConfigInfo();
            } else {
                showAccount(account);
            }
        }
    }

    private void showAccount(TUserReportConfigInfo info) {
        bankCode = info.getBANK_CODE();
        txtBANK_NAME.setText(info.getBANK_NAME());
        txtBANK_SITE.setText(info.getBANK_SITE());
        txtACCOUNT_NAME.setText(info.getACCOUNT_NAME());
        txtACCOUNT_NO.setText(info.getACCOUNT_NO());
        txtCARD_HOLDER_CERT_ID.setText(info.getCARD_HOLDER_CERT_ID());
        txtPHONE.setText(info.getPHONE_NUM());
        txtADDRESS.setText(info.getADDRESS());
        txtZIP_CODE.setText(info.getZIP_CODE());
        txtEmail.setText(info.getEMAIL());
    }

    /**
     * 选用已有的领款账户
     */
    @OnClick(R.id.reAccountInfo)
    public void SelectAccountInfo(View v) {
        startActivityForResult(new Intent(this, ReportAccountListActivity.class), REQUEST_ACCOUNT);
    }

    /**
     * Only bank name, account name and account number are required; the other fields are saved as
     * empty strings when left blank.
     */
    private boolean checkInput() {
        boolean passed = false;
        if (TextUtils.isEmpty(txtBANK_NAME.getText())) {
            showToast("银行名称不能为空");
        } else if (TextUtils.isEmpty(txtACCOUNT_NAME.getText())) {
            showToast("账户名不能为空");
        } else if (TextUtils.isEmpty(txtACCOUNT_NO.getText())) {
            showToast("银行帐号不能为空");
        } else {
            passed = true;
        }
        return passed;
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        if (!checkInput()) {
            return;
        }
        // Account mode: copy the form into the account and save it; on success RESULT_OK makes the
        // list screen reload.
        if (caseInfo == null) {
            account.setBANK_CODE(bankCode);
            account.setBANK_NAME(txtBANK_NAME.getText().toString());
            account.setBANK_SITE(txtBANK_SITE.getText().toString());
            account.setACCOUNT_NAME(txtACCOUNT_NAME.getText().toString());
            account.setACCOUNT_NO(txtACCOUNT_NO.getText().toString());
            account.setCARD_HOLDER_CERT_ID(txtCARD_HOLDER_CERT_ID.getText().toString());
            account.setPHONE_NUM(txtPHONE.getText().toString());
            account.setADDRESS(txtADDRESS.getText().toString());
            account.setZIP_CODE(txtZIP_CODE.getText().toString());
            account.setEMAIL(txtEmail.getText().toString());
            AppApi.getInstance().saveAccount(new LoadingSubscriber<TUserReportConfigInfo>(this) {
                @Override
                public void onNext(TUserReportConfigInfo saved) {
                    showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }, account);
            return;
        }
        // Case mode: the form overwrites the case's account fields, including any that came from a
        // picked account and were edited afterwards.
        caseInfo.setBANK_CODE(bankCode);
        caseInfo.setBANK_NAME(txtBANK_NAME.getText().toString());
        caseInfo.setBANK_SITE(txtBANK_SITE.getText().toString());
        caseInfo.setACCOUNT_NAME(txtACCOUNT_NAME.getText().toString());
        caseInfo.setACCOUNT_NO(txtACCOUNT_NO.getText().toString());
        caseInfo.setCARD_HOLDER_CERT_ID(txtCARD_HOLDER_CERT_ID.getText().toString());
        caseInfo.setPHONE_NUM(txtPHONE.getText().toString());
        caseInfo.setADDRESS(txtADDRESS.getText().toString());
        caseInfo.setZIP_CODE(txtZIP_CODE.getText().toString());
        caseInfo.setEMAIL(txtEmail.getText().toString());
        AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo saved) {
                // Keep the server's copy so later saves carry whatever the server filled in.
                caseInfo = saved;
                Intent intent = new Intent(ReportAccountActivity.this, ReportInfoConfirmActivity.class);
                intent.putExtra("TReportCaseInfo", saved);
                // 出险人的证件号是用户本人的即为本人，否则为家属
                intent.putExtra("relation", appContext.getUserInfo().getUSUS_CERT_NO().equalsIgnoreCase(saved.getMEME_CERT_ID()) ? "本人" : "家属");
                startActivityForResult(intent, 0);
            }
        }, caseInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result or a missing "bank" extra leaves the form unchanged for this branch.
        if (requestCode == REQUEST_BANK && data != null && data.hasExtra("bank")) {
            TBank bank = (TBank) data.getSerializableExtra("bank");
            bankCode = bank.getBANK_CODE();
            txtBANK_NAME.setText(bank.getBANK_NAME());
        } else if (requestCode == REQUEST_ACCOUNT && data != null && data.hasExtra("TUserReportConfigInfo")) {
            TUserReportConfigInfo picked = (TUserReportConfigInfo) data.getSerializableExtra("TUserReportConfigInfo");
            // Only the account key is linked into the case here; the shown values are copied into
            // the case later by goNext.
            caseInfo.setCON_KY(picked.getCON_KY());
            showAccount(picked);
        } else if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
