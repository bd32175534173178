/*
 * Shows the closing screen after a claim report is submitted: the confirmation text, a process
 * table and some per-company view changes, then sends the user on when they leave. onCreate reads
 * the confirmation text, case info and other extras from the launching intent into fields that
 * printTag and goBack read later. The close button and the system back key both go through goBack,
 * which picks the next list screen from caseType and the company ID and then finishes this
 * activity. caseInfo is also kept across state save and restore.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.quickFund.FundReportListActivity;
import com.galdador.ehealth.ui.health.quickFund.InvoiceListActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReportFinalActivity extends BaseActivity {

    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tlProcess)
    TableLayout tlProcess;
    @BindView(R.id.btnPrint)
    Button btnPrint;
    /**
     * Confirmation text from the REPT_CONFIRM_DESC extra; it is shown as HTML and also searched
     * for fixed marker phrases in onCreate and goBack.
     */
    private String message;
    /**
     * Holds the CaseType extra; any non-empty value hides the process table and makes goBack open
     * FundReportListActivity.
     */
    private String caseType;
    TReportCaseInfo caseInfo;
    /**
     * CREATE_COMMENT and CLBC_ORI_CLAIM_CNT are read from the intent only to be passed on
     * unchanged to BatchReportListActivity in goBack.
     */
    private String CREATE_COMMENT;
    private String CLBC_ORI_CLAIM_CNT;

    /**
     * Keeps caseInfo under the key caseinfo so printTag and goBack still have it if the activity
     * is recreated; the other fields are read again from the intent in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("caseinfo",caseInfo);
    }

    /**
     * Runs after onCreate, so the restored caseInfo replaces the one onCreate took from the
     * intent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        caseInfo =(TReportCaseInfo) savedInstanceState.getSerializable("caseinfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack = false;
        setContent(R.layout.activity_report_final, "完成报案");

        // Binding must come before any use of tvID, tlProcess or btnPrint below.
        ButterKnife.bind(ReportFinalActivity.this);
        message = (String) getIntent().getSerializableExtra("REPT_CONFIRM_DESC");
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("CLBC_INFO");
        caseType = getIntent().getStringExtra("CaseType");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");

        // The value itself is not checked: any non-empty CaseType hides the process table.
        if(!TextUtils.isEmpty(caseType)){
            tlProcess.setVisibility(View.GONE);
        }

        // The message is rendered as HTML.
        tvID.setText(Html.fromHtml(message));

        // For these two company IDs, children 2 and 3 of the first row and child 1 of the second
        // row are hidden; the indexes are positions inside each TableRow, so reordering the
        // layout's cells changes which ones disappear.
        if ("C000006_SH".equals(appContext.getCompID()) || "PH".equals(appContext.getCompID())) {
            TableRow item = (TableRow) findViewById(R.id.tableRow1);
            item.getChildAt(2).setVisibility(View.GONE);
            item.getChildAt(3).setVisibility(View.GONE);
            item = (TableRow) findViewById(R.id.tableRow2);
            item.getChildAt(1).setVisibility(View.GONE);
        }
        // The notice dialog appears only when the company ID matches and the confirmation text
        // also contains the fixed marker phrase.
        if ("C000015".equals(appContext.getCompID()) && message.contains("被抽检")) {
            String msg = "您此次提交的申请案件已被抽中，请于本月保险公司工作人员上门服务时提交此次理赔资料原件，如果超过两个月时间未交回此次理赔申请原件，系统将自动关闭您在线申请功能直至您交回后方可开通。感谢您的配合。";
            DialogUtil.showNoticeDialog(this, msg);
        }
        // Only the PH company ID sets the print button visible here.
        if("PH".equals(appContext.getCompID())){
            btnPrint.setVisibility(View.VISIBLE);
        }
        // For C000007 the confirmation text is hidden even though it was set above.
        if("C000007".equals(appContext.getCompID())){
            tvID.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnClose)
    protected void finalClose(View v) {
        goBack();
    }

    /**
     * Sends the case fields to TagPrintActivity as separate extras and also as one JSON object
     * under QrcodeText. CLBC_ID appears only in the JSON, and the certificate ID uses the key
     * MEME_CERT_NO there but CertID as an extra. Relies on caseInfo having come from the CLBC_INFO
     * extra or from saved state.
     */
    @OnClick(R.id.btnPrint)
    public void printTag(View view) {
        Intent intent=new Intent(this, TagPrintActivity.class);
        intent.putExtra("TagType","Report");
        intent.putExtra("ReportID",caseInfo.getREPT_ID());
        intent.putExtra("ReportName",caseInfo.getMEME_NAME());
        intent.putExtra("CertID",caseInfo.getMEME_CERT_ID());
        intent.putExtra("ReportDate",caseInfo.getREPT_CREATE_DT());
        intent.putExtra("ReportAmt",caseInfo.getAPPL_AMT());

        Map<String,String> qrcode=new HashMap<>();
        qrcode.put("CLBC_ID",caseInfo.getCLBC_ID());
        qrcode.put("REPT_ID",caseInfo.getREPT_ID());
        qrcode.put("MEME_NAME",caseInfo.getMEME_NAME());
        qrcode.put("MEME_CERT_NO",caseInfo.getMEME_CERT_ID());
        qrcode.put("REPT_DATE",caseInfo.getREPT_CREATE_DT());
        qrcode.put("APPL_AMT",caseInfo.getAPPL_AMT());
        String qrcodeText= JSON.toJSONString(qrcode);

        intent.putExtra("QrcodeText",qrcodeText);

        startActivity(intent);
    }

    /**
     * Any non-empty caseType opens FundReportListActivity and closes InvoiceListActivity through
     * AppManager. Otherwise PH opens BatchReportListActivity with the batch fields, and every
     * other company opens ReportListActivity. Every branch ends in finish(), so this screen does
     * not stay on the back stack.
     */
    @Override
    protected void goBack() {
        if(!TextUtils.isEmpty(caseType)){
            startActivity(new Intent(this, FundReportListActivity.class));
            AppManager.getAppManager().finishActivity(InvoiceListActivity.class);
        }else {
            if ("PH".equals(appContext.getCompID())) {
                Intent intent = new Intent(this, BatchReportListActivity.class);
                intent.putExtra("CLBC_ID", caseInfo.getCLBC_ID());
                intent.putExtra("CLBC_KY", caseInfo.getCLBC_KY());
                intent.putExtra("COMP_ID", caseInfo.getCOMP_ID());
                intent.putExtra("COMP_NAME", caseInfo.getCOMP_NAME());
                intent.putExtra("MNG_ID", caseInfo.getMNG_ID());
                intent.putExtra("MNG_NAME", caseInfo.getMNG_NAME());
                intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
                intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
                // REPT_ENABLE is set to N only when the confirmation text contains the fixed
                // marker phrase; otherwise the extra is not added at all.
                if(message.contains("已完成")){
                    intent.putExtra("REPT_ENABLE", "N");
                }
                startActivity(intent);
                // Posts a sticky Boolean true on the default EventBus after starting the batch
                // list; because it is sticky, a subscriber that registers after this post still
                // receives it.
                EventBus.getDefault().postSticky(true);
            } else {
                startActivity(new Intent(this, ReportListActivity.class));
            }
        }
        finish();
    }

    /**
     * Sends the system back key through goBack, so it navigates the same way as the close button.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }
}
