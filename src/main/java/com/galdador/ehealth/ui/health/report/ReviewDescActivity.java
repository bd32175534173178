/*
 * Shows why a reported claim case was reviewed and lets the user edit it, view its invoices or
 * cancel it. The case arrives as a serializable TReportCaseInfo extra, and its case type sets the
 * title, the edit button text and where editing leads. The app's company ID decides whether
 * cancelling is offered and which edit screen opens. Edit screens are opened for a result, and any
 * that returns RESULT_OK makes this screen finish with RESULT_OK too.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.quickFund.InvoiceListActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.YDReportCaseInfo;
import com.galdador.utils.DialogUtil;

public class ReviewDescActivity extends BaseActivity {

    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvOffPrompt)
    TextView tvOffPrompt;
    /**
     * Marked nullable so the binder leaves this field null rather than failing when the layout has
     * no such view.
     */
    @Nullable
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.tvCanceledReportMention)
    TextView tvCanceledReportMention;
    /**
     * The case shown here; cancelling changes it in place, and it is passed on to the edit and
     * invoice screens.
     */
    private TReportCaseInfo caseInfo;
    /**
     * Copy of the case's CASE_TYPE, read once in onCreate and checked again in goEdit.
     */
    private String caseType;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current case under "caseinfo" so it survives the activity being recreated.
        outState.putSerializable("caseinfo", caseInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the saved case replaces the one onCreate read from the intent
        // and keeps in-place changes such as a cancelled queue code.
        super.onRestoreInstanceState(savedInstanceState);
        caseInfo = (TReportCaseInfo) savedInstanceState.getSerializable("caseinfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        this.caseType = caseInfo.getCASE_TYPE();
        super.setContent(R.layout.activity_review_desc, "闪赔".equals(caseType) ? "关闭原因" : "自助理赔");
        ButterKnife.bind(this);
        // Set before any user action, so the caller gets RESULT_OK even when the user just presses
        // Back.
        setResult(RESULT_OK);
        // With no review comment, the reason view keeps its layout text.
        if (caseInfo != null && !TextUtils.isEmpty(caseInfo.getREPT_REVIEW_COMMENT())) {
            txtReason.setText(caseInfo.getREPT_REVIEW_COMMENT());
        }

        // For the "闪赔" type the edit button opens the invoices instead and the prompt is hidden;
        // goEdit branches on the same test.
        if ("闪赔".equals(caseType)) {
            btnEdit.setText("查看案件发票信息");
            tvOffPrompt.setVisibility(View.GONE);
        }

        // Cancelling is offered only for company ID C000023; elsewhere the button and its note
        // keep their layout visibility.
        if ("C000023".equals(appContext.getCompID())) {
            btnCancel.setVisibility(View.VISIBLE);
            tvCanceledReportMention.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation, sets queue code Q1041 on the case and saves the whole case through
     * saveReport; the LoadingSubscriber shows progress while the request runs.
     */
    @OnClick(R.id.btnCancel)
    public void cancelReport(View view) {
        DialogUtil.showAlertDialog(this, "提示", "案件取消后不能修改编辑及查阅影像，" +
                "请确认是否继续取消?", new DialogUtil.AlertDialogListener() {
            @Override
            public void OnPositiveClick() {
                caseInfo.setQUEUE_CODE("Q1041");
                caseInfo.setQUEUE_DESC("已取消");
                AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(ReviewDescActivity.this) {
                    @Override
                    public void onNext(TReportCaseInfo info) {
                        // Only a non-null reply counts as success; once the user confirms the
                        // notice, the screen closes with RESULT_OK.
                        if (info != null) {
                            DialogUtil.showNoticeDialog(ReviewDescActivity.this, "该初审未通过的案件已取消", new DialogUtil.NoticeDialogListener() {
                                @Override
                                public void OnConfirm() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    }
                }, caseInfo);
            }

            // Declining only closes the dialog and leaves the case unchanged.
            @Override
            public void OnNegativeClick() {

            }
        });

    }

    /**
     * Branches on case type first, then on company ID. C000007 and C000041 fetch the schedule
     * report by REPT_KY and open their own edit screens, while other companies edit the local case
     * directly.
     */
    @OnClick(R.id.btnEdit)
    public void goEdit(View v) {

        if ("闪赔".equals(caseType)) {
            // Opened read-only with plain startActivity, so coming back from the invoice list
            // never closes this screen.
            Intent intent = new Intent(this, InvoiceListActivity.class);
            intent.putExtra("TReportCaseInfo", caseInfo);
            intent.putExtra("type", "read");
            startActivity(intent);
        } else {
            if ("C000007".equals(appContext.getCompID())) {
                AppApi.getInstance().getScheduleReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
                    @Override
                    public void onNext(YDReportCaseInfo ydReportCaseInfo) {
                        Intent intent = new Intent(ReviewDescActivity.this, ReportVisitActivity.class);
                        intent.putExtra("YDReportCaseInfo", ydReportCaseInfo);
                        // Forwards the field configuration this screen received, unchanged.
                        intent.putExtra("TFieldConfig", getIntent().getSerializableExtra("TFieldConfig"));
                        intent.putExtra("type", "update");
                        startActivityForResult(intent, 0);
                    }
                }, caseInfo.getREPT_KY());
            } else if ("C000041".equals(appContext.getCompID())) {
                AppApi.getInstance().getScheduleReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
                    @Override
                    public void onNext(YDReportCaseInfo ydReportCaseInfo) {
                        Intent intent = new Intent(ReviewDescActivity.this, HZReportActivity.class);
                        intent.putExtra("YDReportCaseInfo", ydReportCaseInfo);
                        intent.putExtra("TFieldConfig", getIntent().getSerializableExtra("TFieldConfig"));
                        intent.putExtra("type", "update");
                        startActivityForResult(intent, 0);
                    }
                }, caseInfo.getREPT_KY());
            } else {
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("TReportCaseInfo", caseInfo);
                intent.putExtra("TFieldConfig", getIntent().getSerializableExtra("TFieldConfig"));
                intent.putExtra("Type", "update");
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * The request code is ignored: any child finishing with RESULT_OK closes this screen, which
     * passes OK on to its own caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
