/*
 * Collects the invoice code, number, issue date, amount and check code for one case, and sends
 * them to the server with the case key and the input type. When a "QRCode" extra is present, the
 * fields are pre-filled from its comma-separated parts and stay editable. Save checks the fields
 * in form order and then calls saveInvoice. On success it brings up the case's invoice list and
 * finishes with RESULT_OK.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.view.EditTextWithDelete;

/**
 * 发票录入：扫码时由二维码内容（"01,类型,发票代码,发票号码,金额,开票日期,校验码,..."）填好各项，手动时由用户填写；
 * 查验通过即保存到案件，打开案件的发票列表并以 RESULT_OK 结束（扫码页随之关闭）
 */
public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.etFPDM)
    EditTextWithDelete etFPDM;
    @BindView(R.id.etFPHM)
    EditTextWithDelete etFPHM;
    @BindView(R.id.etKPRQ)
    EditTextWithDelete etKPRQ;
    @BindView(R.id.etGOODSAMOUNT)
    EditTextWithDelete etGOODSAMOUNT;
    @BindView(R.id.etCODE)
    EditTextWithDelete etCODE;

    /**
     * The case the invoice belongs to. Its REPT_KY is sent with every save, so the extra must be
     * present before saving.
     */
    private TReportCaseInfo reportCase;
    private String inputType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice, "发票信息");
        ButterKnife.bind(this);
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        inputType = getIntent().getStringExtra("InputType");
        String qrCode = getIntent().getStringExtra("QRCode");
        if (!TextUtils.isEmpty(qrCode)) {
            String[] fields = qrCode.split(",");
            // Fewer than six parts means the scan is not an invoice code. Index 5, the issue date,
            // is the last part read without a further length check.
            if (fields.length >= 6) {
                etFPDM.setText(fields[2].trim());
                etFPHM.setText(fields[3].trim());
                etGOODSAMOUNT.setText(fields[4].trim());
                etKPRQ.setText(fields[5].trim());
                if (fields.length > 6) {
                    String code = fields[6].trim();
                    // Only the last six characters of the check code are kept. A twenty-character
                    // code 12345678901234567890 becomes 567890, while a code of six or fewer
                    // characters is used whole.
                    etCODE.setText(code.length() > 6 ? code.substring(code.length() - 6) : code);
                }
            } else {
                showToast("二维码不是发票二维码，请手动录入");
            }
        }
    }

    @OnClick(R.id.btnSaveInvoice)
    public void saveInvoice(View v) {
        if (TextUtils.isEmpty(etFPDM.getText())) {
            showToast("请输入发票代码");
        } else if (TextUtils.isEmpty(etFPHM.getText())) {
            showToast("请输入发票号码");
        } else if (TextUtils.isEmpty(etKPRQ.getText())) {
            showToast("请输入开票日期");
        } else if (TextUtils.isEmpty(etGOODSAMOUNT.getText()) && TextUtils.isEmpty(etCODE.getText())) {
            showToast("请输入金额或校验码后6位");
        } else {
            AppApi.getInstance().saveInvoice(new LoadingSubscriber<TInvoiceInfo>(this) {
                @Override
                public void onNext(TInvoiceInfo invoice) {
                    // 从发票列表"继续录入"而来时回到那个列表（其上的扫码页一并关闭），否则新开列表
                    Intent intent = new Intent(InvoiceActivity.this, InvoiceListActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an invoice list already on the back stack is
                    // brought forward with everything above it closed, and its onResume reloads
                    // the invoices. Without one, a new list is started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("TReportCaseInfo", reportCase);
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    intent.putExtra("CREATE_COMMENT", getIntent().getStringExtra("CREATE_COMMENT"));
                    intent.putExtra("CLBC_ORI_CLAIM_CNT", getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT"));
                    startActivity(intent);
                    // RESULT_OK tells whichever activity started this one for a result that the
                    // invoice was saved.
                    setResult(RESULT_OK);
                    finish();
                }
            }, reportCase.getREPT_KY(), inputType, etFPDM.getText().toString().trim(), etFPHM.getText().toString().trim(),
                    etKPRQ.getText().toString().trim(), etGOODSAMOUNT.getText().toString().trim(), etCODE.getText().toString().trim());
        }
    }
}
