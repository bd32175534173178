/*
 * Collects the payout account for a report. onCreate fetches the full case by the REPT_KY of the
 * incoming TReportCaseInfo and fills the account and contact fields. The bank can be picked in
 * BankActivity, or a whole saved account in ReportAccountListActivity; both results arrive in
 * onActivityResult and update the views and bankCode. goNext validates, copies the views into the
 * case, saves it and opens ReportInfoConfirmActivity with a reduced copy. A RESULT_OK from that
 * screen is passed back to the caller and closes this one.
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
import com.galdador.model.YDReportCaseInfo;

/**
 * 领款账户（C000007、C000041 的报案）：取回完整的案件，填写或选用领款账户，保存后确认报案信息
 */
public class YDReportAccountActivity extends BaseActivity {
    /**
     * Request codes that tell the two pickers apart in onActivityResult. The confirm screen is
     * started with 0, which reaches only the last branch there.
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
     * Null until getScheduleReport delivers. checkInput refuses to go on while it is null, so
     * tapping next before loading finishes only shows a toast.
     */
    private YDReportCaseInfo caseInfo;
    /**
     * Kept apart from the views because only the bank name is displayed. Set from the loaded case,
     * the bank picker or a saved account, and written into the case in goNext.
     */
    private String bankCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account, "领款账户");
        ButterKnife.bind(this);
        layBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(YDReportAccountActivity.this, BankActivity.class), REQUEST_BANK);
            }
        });
        // The incoming extra supplies only the REPT_KY; everything shown comes from the fetched
        // case.
        TReportCaseInfo info = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        AppApi.getInstance().getScheduleReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
            @Override
            public void onNext(YDReportCaseInfo ydReportCaseInfo) {
                caseInfo = ydReportCaseInfo;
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
            }
        }, info.getREPT_KY());
    }

    @OnClick(R.id.reAccountInfo)
    public void SelectAccountInfo(View v) {
        startActivityForResult(new Intent(this, ReportAccountListActivity.class), REQUEST_ACCOUNT);
    }

    /**
     * Requires a loaded case and non-empty bank name, account name and account number. Branch,
     * phone, address, zip code and email may be empty. Only the first problem gets a toast.
     */
    private boolean checkInput() {
        boolean passed = false;
        if (caseInfo == null) {
            showToast("案件信息异常");
        } else if (TextUtils.isEmpty(txtBANK_NAME.getText())) {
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
        // Every displayed field is copied back, overwriting the values fetched in onCreate.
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
        // The confirm screen receives the case returned by the save, plus its APPLY_RELATION as
        // "relation".
        AppApi.getInstance().saveYDReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
            @Override
            public void onNext(YDReportCaseInfo saved) {
                caseInfo = saved;
                Intent intent = new Intent(YDReportAccountActivity.this, ReportInfoConfirmActivity.class);
                intent.putExtra("TReportCaseInfo", toReportCase(saved));
                intent.putExtra("relation", saved.getAPPLY_RELATION());
                startActivityForResult(intent, 0);
            }
        }, caseInfo);
    }

    /**
     * 确认与授权界面所用的案件信息
     */
    private static TReportCaseInfo toReportCase(YDReportCaseInfo yd) {
        // Copies 18 fields. VISIT_TO_DT, accident date and place, BANK_CODE, CON_KY, address, zip
        // code and email are not carried over.
        TReportCaseInfo info = new TReportCaseInfo();
        info.setREPT_KY(yd.getREPT_KY());
        info.setREPT_ID(yd.getREPT_ID());
        info.setMEME_KY(yd.getMEME_KY());
        info.setMEME_NAME(yd.getMEME_NAME());
        info.setMEME_CERT_ID(yd.getMEME_CERT_ID());
        info.setCASE_TYPE(yd.getCASE_TYPE());
        info.setVISIT_FRM_DT(yd.getVISIT_FRM_DT());
        info.setHPHP_NAME(yd.getHPHP_NAME());
        info.setDEDE_NAME(yd.getDEDE_NAME());
        info.setAPPL_AMT(yd.getAPPL_AMT());
        info.setIMG_COUNT(yd.getIMG_COUNT());
        info.setACCOUNT_NAME(yd.getACCOUNT_NAME());
        info.setCARD_HOLDER_CERT_ID(yd.getCARD_HOLDER_CERT_ID());
        info.setBANK_NAME(yd.getBANK_NAME());
        info.setBANK_SITE(yd.getBANK_SITE());
        info.setACCOUNT_NO(yd.getACCOUNT_NO());
        info.setPHONE_NUM(yd.getPHONE_NUM());
        info.setCOMP_ID(yd.getCOMP_ID());
        return info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are tried in order. A bank result with a "bank" extra sets the code and name.
        // An account result with its extra fills the account fields. Anything else, including the
        // confirm screen's result, closes this screen with RESULT_OK only when its own result was
        // RESULT_OK.
        if (requestCode == REQUEST_BANK && data != null && data.hasExtra("bank")) {
            TBank bank = (TBank) data.getSerializableExtra("bank");
            bankCode = bank.getBANK_CODE();
            txtBANK_NAME.setText(bank.getBANK_NAME());
        } else if (requestCode == REQUEST_ACCOUNT && data != null && data.hasExtra("TUserReportConfigInfo")) {
            TUserReportConfigInfo picked = (TUserReportConfigInfo) data.getSerializableExtra("TUserReportConfigInfo");
            // Only CON_KY goes straight into the case, and that requires caseInfo to be loaded.
            // The other values land in the views and reach the case in goNext. Address, zip code
            // and email keep their earlier text.
            caseInfo.setCON_KY(picked.getCON_KY());
            bankCode = picked.getBANK_CODE();
            txtBANK_NAME.setText(picked.getBANK_NAME());
            txtBANK_SITE.setText(picked.getBANK_SITE());
            txtACCOUNT_NAME.setText(picked.getACCOUNT_NAME());
            txtACCOUNT_NO.setText(picked.getACCOUNT_NO());
            txtCARD_HOLDER_CERT_ID.setText(picked.getCARD_HOLDER_CERT_ID());
            txtPHONE.setText(picked.getPHONE_NUM());
        } else if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
