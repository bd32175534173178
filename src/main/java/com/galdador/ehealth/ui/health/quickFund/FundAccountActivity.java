/*
 * Lets the user view or enter the payee bank account for a claim case passed in through the
 * intent, then moves on to the next step of the claim. The "operType" extra picks the mode. "read"
 * shows the stored values in disabled fields and routes the Next button by the case's queue code.
 * "update" pre-fills editable fields from the case. Any other value fetches the member's bank info
 * from the server. In the editable modes Next copies the form into the case, saves it and opens an
 * invoice screen. Bank search results come back under request code 99, and the invoice screen's
 * result either closes this screen or turns "create" into "update".
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.BankActivity;
import com.galdador.model.TBank;
import com.galdador.model.TBankInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.view.EditTextWithDelete;

import java.io.Serializable;
import java.util.List;

public class FundAccountActivity extends BaseActivity {
    @BindView(R.id.etxtBANK_NAME)
    EditTextWithDelete txtBANK_NAME;
    @BindView(R.id.etxtACCOUNT_NO)
    EditTextWithDelete txtACCOUNT_NO;
    @BindView(R.id.etxtACCOUNT_NAME)
    EditTextWithDelete txtACCOUNT_NAME;
    @BindView(R.id.etxtBANK_SITE)
    EditTextWithDelete txtBANK_SITE;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    /**
     * Both extras are never read here, only forwarded unchanged to whichever screen comes next.
     */
    private String CREATE_COMMENT;
    private String CLBC_ORI_CLAIM_CNT;

    /**
     * Holds "read", "update", "create" or any other value from the intent; onActivityResult can
     * switch "create" to "update" after the case has been saved once.
     */
    private String type;

    /**
     * The case being edited. The server reply, the bank picker and the form all write into it, and
     * a successful save replaces it with the server's copy.
     */
    private TReportCaseInfo caseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_account_fund, "收款信息");
        ButterKnife.bind(this);
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        type = getIntent().getStringExtra("operType");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A missing case or an empty CREATE_COMMENT shows a dialog that closes the screen, and
        // none of the fields are filled or locked.
        if (caseInfo == null || TextUtils.isEmpty(CREATE_COMMENT)) {
            DialogUtil.showNoticeDialog(this, "案件创建失败或参数有误，请重试", new DialogUtil.NoticeDialogListener() {
                @Override
                public void OnConfirm() {
                    FundAccountActivity.this.finish();
                }
            });
        } else {
            // Read-only mode hides the search button outright and disables every field, so the
            // values shown are exactly what the case holds, with null turned into "".
            if ("read".equals(type)) {
                btnSearch.setVisibility(View.GONE);
                txtBANK_NAME.setEnabled(false);
                txtACCOUNT_NO.setEnabled(false);
                txtACCOUNT_NAME.setEnabled(false);
                txtBANK_SITE.setEnabled(false);
                txtBANK_NAME.setText(nullToBlank(caseInfo.getBANK_NAME()));
                txtACCOUNT_NO.setText(nullToBlank(caseInfo.getACCOUNT_NO()));
                txtACCOUNT_NAME.setText(nullToBlank(caseInfo.getACCOUNT_NAME()));
                txtBANK_SITE.setText(nullToBlank(caseInfo.getBANK_SITE()));
            } else if ("update".equals(type)) {
                // hideSearchBtn hides the button only if the company's bank list comes back empty;
                // otherwise the search stays available while editing.
                hideSearchBtn();
                txtBANK_NAME.setText(nullToBlank(caseInfo.getBANK_NAME()));
                txtACCOUNT_NO.setText(nullToBlank(caseInfo.getACCOUNT_NO()));
                txtACCOUNT_NAME.setText(nullToBlank(caseInfo.getACCOUNT_NAME()));
                txtBANK_SITE.setText(nullToBlank(caseInfo.getBANK_SITE()));
            } else {
                hideSearchBtn();
                // Any mode other than read or update pre-fills from the server by member key. If
                // the key is empty nothing is fetched and the fields stay blank.
                final String memeKy = caseInfo.getMEME_KY();
                if (!TextUtils.isEmpty(memeKy)) {
                    AppApi.getInstance().getBankInfoNew(new LoadingSubscriber<TBankInfo>(this) {
                        @Override
                        public void onNext(TBankInfo tBankInfo) {
                            // The reply is stored in caseInfo before it is shown, so the bank
                            // code, which has no field on screen, is sent with the later save; a
                            // null reply leaves everything blank.
                            if (tBankInfo != null) {
                                caseInfo.setBANK_CODE(tBankInfo.getACCT_BANK_CODE());
                                caseInfo.setBANK_NAME(tBankInfo.getACCT_BANK_NAME());
                                caseInfo.setBANK_SITE(tBankInfo.getACCT_BANKSITE());
                                caseInfo.setACCOUNT_NAME(tBankInfo.getACCT_NAME());
                                caseInfo.setACCOUNT_NO(tBankInfo.getACCT_NO());
                                txtBANK_NAME.setText(caseInfo.getBANK_NAME());
                                txtBANK_SITE.setText(caseInfo.getBANK_SITE());
                                txtACCOUNT_NAME.setText(caseInfo.getACCOUNT_NAME());
                                txtACCOUNT_NO.setText(caseInfo.getACCOUNT_NO());
                            }
                        }
                    }, "", "", appContext.getUserInfo().getCOMP_ID(), memeKy);
                }
            }
        }
    }

    @OnClick(R.id.btnNext)
    public void goNext() {
        // In read mode Next never saves; it only navigates according to the case's processing
        // queue.
        if ("read".equals(type)) {
            String code = caseInfo.getQUEUE_CODE();
            // Q1031 is tested before the range check, so it goes to the turn-off screen even
            // though "Q1031" sorts after "Q1013". The range check is a plain string comparison:
            // "Q1020" fetches results, while "Q1005" or a null code shows the still-processing
            // toast.
            if ("Q1031".equals(code)) {
                Intent intent = new Intent(this, FundReportTurnOffActivity.class);
                intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
                intent.putExtra("TReportCaseInfo", caseInfo);
                startActivity(intent);
            } else if (code != null && "Q1013".compareTo(code) <= 0) {
                // Queue codes from Q1013 onward have a result to show
                AppApi.getInstance().getFundReportResult(new LoadingSubscriber<List<FundReportResult>>(this) {
                    @Override
                    public void onNext(List<FundReportResult> fundReportResults) {
                        Intent intent = new Intent(FundAccountActivity.this, FundReportResultActivity.class);
                        intent.putExtra("TReportCaseInfo", caseInfo);
                        // The cast selects the Serializable overload of putExtra, so the list's
                        // runtime class must itself be serializable for the intent to carry it.
                        intent.putExtra("FundReportResults", (Serializable) fundReportResults);
                        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
                        intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
                        startActivity(intent);
                    }
                }, caseInfo.getREPT_ID());
            } else {
                showToast("案件正在处理中，请稍后查看");
            }
        } else {
            // Create and update modes save only after the three required fields pass checkInput.
            if (checkInput()) {
                // The form is copied into caseInfo first because saveReport sends caseInfo itself;
                // the bank code is not touched here, so typing a bank name by hand keeps whatever
                // code the picker or server set.
                caseInfo.setBANK_NAME(txtBANK_NAME.getText().toString());
                caseInfo.setBANK_SITE(txtBANK_SITE.getText().toString());
                caseInfo.setACCOUNT_NAME(txtACCOUNT_NAME.getText().toString());
                caseInfo.setACCOUNT_NO(txtACCOUNT_NO.getText().toString());
                AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(this) {
                    @Override
                    public void onNext(TReportCaseInfo tReportCaseInfo) {
                        // Later saves from this screen send the server's returned copy rather than
                        // the local one.
                        FundAccountActivity.this.caseInfo = tReportCaseInfo;
                        Intent intent;
                        // An update continues to the existing invoice list, while create or any
                        // other mode goes to invoice scanning.
                        if ("update".equals(type)) {
                            intent = new Intent(FundAccountActivity.this, InvoiceListActivity.class);
                        } else {
                            intent = new Intent(FundAccountActivity.this, ScanInvoiceActivity.class);
                        }
                        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
                        intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
                        intent.putExtra("TReportCaseInfo", tReportCaseInfo);
                        intent.putExtra("type", type);
                        // Request code 0 routes the outcome to the non-99 branch of
                        // onActivityResult.
                        startActivityForResult(intent, 0);
                    }
                }, caseInfo);
            }
        }
    }

    /**
     * Checks bank name, then account name, then account number, and toasts only for the first one
     * that is empty; the branch field is optional.
     */
    private boolean checkInput() {
        boolean passed = false;
        if (TextUtils.isEmpty(txtBANK_NAME.getText())) {
            showToast("请输入银行名称");
        } else if (TextUtils.isEmpty(txtACCOUNT_NAME.getText())) {
            showToast("请输入账户名");
        } else if (TextUtils.isEmpty(txtACCOUNT_NO.getText())) {
            showToast("请输入账户");
        } else {
            passed = true;
        }
        return passed;
    }

    @OnClick(R.id.btnSearch)
    public void getBank(View v) {
        Intent intent = new Intent(this, BankActivity.class);
        // Request code 99 marks the bank picker's reply in onActivityResult.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker reply with no data or no "bank" extra leaves the case and the field unchanged;
        // a chosen bank sets both its code and its name.
        if (requestCode == 99) {
            if (data != null && data.hasExtra("bank")) {
                TBank bank = (TBank) data.getSerializableExtra("bank");
                if (bank != null) {
                    caseInfo.setBANK_CODE(bank.getBANK_CODE());
                    caseInfo.setBANK_NAME(bank.getBANK_NAME());
                    txtBANK_NAME.setText(bank.getBANK_NAME());
                }
            }
        } else {
            // Any other request code comes from the invoice screen. RESULT_OK there closes this
            // screen with RESULT_OK too, passing success back down the chain.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else {
                // Any other result means the saved case still exists, so a "create" screen behaves
                // as "update" from now on and a second Next opens the invoice list instead of the
                // scanner.
                if ("create".equals(type)) {
                    type = "update";
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps both null and "" to "" so setText never receives null.
     */
    private String nullToBlank(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }

    // Hides the bank search button when the company has no banks to choose from
    @SuppressWarnings("ConstantConditions")
    private void hideSearchBtn() {
        AppApi.getInstance().getBankList(new LoadingSubscriber<List<TBank>>(this) {
            @Override
            public void onNext(List<TBank> tBanks) {
                // A non-empty list leaves the button as it was.
                if (tBanks.size() == 0)
                    btnSearch.setVisibility(View.GONE);
            }
        }, appContext.getUserInfo().getCOMP_ID());
    }
}
