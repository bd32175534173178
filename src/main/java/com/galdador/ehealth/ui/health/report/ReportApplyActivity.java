/*
 * Collects the claim applicant's details as the second step of a report flow and passes the
 * updated case on to ReportBenefitActivity. onCreate reads a YDReportCaseInfo and an "operType"
 * mode from the Intent. In any mode other than "read" it wires the selector dialogs and the
 * checkbox. In any mode other than "create" it fills the form from the case. It then shows or
 * hides the applicant rows by relation. onNextClicked checks the form with checkInput, copies the
 * fields into caseInfo, saves through AppApi and calls nextStep with the saved case; in "read"
 * mode it goes straight to nextStep.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.YDReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.TimeUtil;
import com.galdador.view.EditTextWithDelete;

public class ReportApplyActivity extends BaseActivity {
    @BindView(R.id.applyAddress)
    LinearLayout applyAddress;
    @BindView(R.id.applyAge)
    LinearLayout applyAge;
    @BindView(R.id.applyCareer)
    LinearLayout applyCareer;
    @BindView(R.id.applyName)
    LinearLayout applyName;
    @BindView(R.id.applyNation)
    LinearLayout applyNation;
    @BindView(R.id.applyPhone)
    LinearLayout applyPhone;
    @BindView(R.id.applySex)
    LinearLayout applySex;
    @BindView(R.id.cbCertEnd)
    CheckBox cbCertEnd;
    @BindView(R.id.certEnd)
    LinearLayout certEnd;
    @BindView(R.id.certNo)
    LinearLayout certNo;
    @BindView(R.id.certType)
    LinearLayout certType;
    @BindView(R.id.edtApplyAddress)
    EditTextWithDelete edtApplyAddress;
    @BindView(R.id.edtApplyAge)
    EditTextWithDelete edtApplyAge;
    @BindView(R.id.edtApplyCareer)
    EditTextWithDelete edtApplyCareer;
    @BindView(R.id.edtApplyCertNo)
    EditTextWithDelete edtApplyCertNo;
    @BindView(R.id.edtApplyName)
    EditTextWithDelete edtApplyName;
    @BindView(R.id.edtApplyPhone)
    EditTextWithDelete edtApplyPhone;
    @BindView(R.id.txtApplyNation)
    TextView txtApplyNation;
    @BindView(R.id.txtApplyRelation)
    TextView txtApplyRelation;
    @BindView(R.id.txtApplySex)
    TextView txtApplySex;
    @BindView(R.id.txtCertEnd)
    TextView txtCertEnd;
    @BindView(R.id.txtCertType)
    TextView txtCertType;
    /**
     * Case being edited, received from the previous screen. Selector callbacks write into it at
     * once, and it is replaced by the server's copy after a successful save.
     */
    private YDReportCaseInfo caseInfo;
    /**
     * Mode string from the "operType" extra. "read" makes the form display-only, "create" skips
     * filling the form from caseInfo, and any other value both fills and edits.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_apply_report, "申请人信息");
        ButterKnife.bind(this);
        // Both extra keys must match what nextStep puts, because the next screen is started the
        // same way and reads the same keys.
        caseInfo = (YDReportCaseInfo) getIntent().getSerializableExtra("YDReportCaseInfo");
        type = getIntent().getStringExtra("operType");
        // Keeps the soft keyboard closed on entry, so the first EditTextWithDelete does not pop it
        // up before the user picks a relation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Listeners are attached only outside "read" mode. In read mode, tapping a selector opens
        // nothing and the checkbox changes nothing in caseInfo.
        if (!"read".equals(type)) {
            txtApplyRelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] relations = {"本人", "父母", "其他"};
                    // The chosen relation goes to both the label and caseInfo. The label text is
                    // what checkInput later tests.
                    DialogUtil.showSelectDialog(ReportApplyActivity.this, "请选择申请人与出险人关系", relations, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtApplyRelation.setText(item);
                            caseInfo.setAPPLY_RELATION(item);
                            // "本人" hides every applicant row, because checkInput asks for none of
                            // those fields in that case. Any other choice shows them all again.
                            if ("本人".equals(item)) {
                                applyAddress.setVisibility(View.GONE);
                                applyCareer.setVisibility(View.GONE);
                                applyName.setVisibility(View.GONE);
                                applyNation.setVisibility(View.GONE);
                                applyPhone.setVisibility(View.GONE);
                                applySex.setVisibility(View.GONE);
                                applyAge.setVisibility(View.GONE);
                                certType.setVisibility(View.GONE);
                                certNo.setVisibility(View.GONE);
                                certEnd.setVisibility(View.GONE);
                                // txtCertEnd is toggled along with its row. Showing the row again
                                // shows the date only while cbCertEnd is unchecked.
                                txtCertEnd.setVisibility(View.GONE);
                            } else {
                                applyAddress.setVisibility(View.VISIBLE);
                                applyCareer.setVisibility(View.VISIBLE);
                                applyName.setVisibility(View.VISIBLE);
                                applyNation.setVisibility(View.VISIBLE);
                                applyPhone.setVisibility(View.VISIBLE);
                                applySex.setVisibility(View.VISIBLE);
                                applyAge.setVisibility(View.VISIBLE);
                                certType.setVisibility(View.VISIBLE);
                                certNo.setVisibility(View.VISIBLE);
                                certEnd.setVisibility(View.VISIBLE);
                                // Restores the date view to match the checkbox, since hiding the
                                // row also hid the date. For example, picking "父母" while cbCertEnd
                                // is checked leaves the date hidden.
                                txtCertEnd.setVisibility(cbCertEnd.isChecked() ? View.GONE : View.VISIBLE);
                            }
                        }
                    });
                }
            });
            txtApplySex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] sexes = {"男", "女"};
                    DialogUtil.showSelectDialog(ReportApplyActivity.this, "请选择申请人性别", sexes, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtApplySex.setText(item);
                            caseInfo.setAPPLY_SEX(item);
                        }
                    });
                }
            });
            txtApplyNation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] nations = {"中国", "其它"};
                    DialogUtil.showSelectDialog(ReportApplyActivity.this, "请选择申请人国籍", nations, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtApplyNation.setText(item);
                            caseInfo.setAPPLY_NATION(item);
                        }
                    });
                }
            });
            txtCertType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] certTypes = {"身份证", "护照", "其它"};
                    DialogUtil.showSelectDialog(ReportApplyActivity.this, "请选择申请人证件类型", certTypes, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtCertType.setText(item);
                            caseInfo.setAPPLY_CERT_TYPE(item);
                        }
                    });
                }
            });
            txtCertEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showDatePickerDialog(ReportApplyActivity.this, new DialogUtil.DatePickerDialogListener() {
                        @Override
                        public void OnSetDate(int year, int month, int day) {
                            // The picked parts are joined as year-month-day and passed through
                            // TimeUtil before being shown and stored. The same string reaches both
                            // the label and caseInfo.
                            String certEndDate = TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day);
                            txtCertEnd.setText(certEndDate);
                            caseInfo.setAPPLY_CERT_END_DT(certEndDate);
                        }
                    });
                }
            });
            // A checked box means the certificate has no end date. The date picker is hidden and
            // APPLY_CERT_LAST is stored as "是"; unchecking stores "否" and shows the date again.
            cbCertEnd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        txtCertEnd.setVisibility(View.GONE);
                        caseInfo.setAPPLY_CERT_LAST("是");
                    } else {
                        txtCertEnd.setVisibility(View.VISIBLE);
                        caseInfo.setAPPLY_CERT_LAST("否");
                    }
                }
            });
        } else {
            // Read mode greys the selector labels and disables the text inputs so the loaded
            // values cannot be edited.
            txtApplyRelation.setTextColor(getResources().getColor(R.color.gray));
            txtApplySex.setTextColor(getResources().getColor(R.color.gray));
            txtApplyNation.setTextColor(getResources().getColor(R.color.gray));
            txtCertType.setTextColor(getResources().getColor(R.color.gray));
            txtCertEnd.setTextColor(getResources().getColor(R.color.gray));
            edtApplyName.setEnabled(false);
            edtApplyAge.setEnabled(false);
            edtApplyCertNo.setEnabled(false);
            edtApplyCareer.setEnabled(false);
            edtApplyPhone.setEnabled(false);
            edtApplyAddress.setEnabled(false);
        }
        // For every mode except "create", the form is filled from caseInfo. This must run before
        // the relation check below, because that check reads caseInfo.
        if (!"create".equals(type)) {
            txtApplyRelation.setText(caseInfo.getAPPLY_RELATION());
            edtApplyName.setText(caseInfo.getAPPLY_NAME_SC());
            txtApplySex.setText(caseInfo.getAPPLY_SEX());
            edtApplyAge.setText(caseInfo.getAPPLY_AGE());
            txtApplyNation.setText(caseInfo.getAPPLY_NATION());
            txtCertType.setText(caseInfo.getAPPLY_CERT_TYPE());
            edtApplyCertNo.setText(caseInfo.getAPPLY_CERT_ID_SC());
            // In edit mode, setChecked(true) also fires the listener, which stores "是" and hides
            // the date. In read mode no listener exists, so the date is hidden explicitly here.
            if ("是".equals(caseInfo.getAPPLY_CERT_LAST())) {
                cbCertEnd.setChecked(true);
                txtCertEnd.setVisibility(View.GONE);
            } else {
                // setChecked(false) on an already-unchecked box fires no listener. The stored end
                // date is simply shown.
                cbCertEnd.setChecked(false);
                txtCertEnd.setText(caseInfo.getAPPLY_CERT_END_DT());
            }
            edtApplyCareer.setText(caseInfo.getAPPLY_CAREER());
            edtApplyPhone.setText(caseInfo.getAPPLY_PHONE_SC());
            edtApplyAddress.setText(caseInfo.getAPPLY_ADDRESS());
        }
        // Applies the same row visibility rule as the relation dialog, using the loaded relation.
        // In "create" mode the relation may still be empty, and since "本人".equals(null) is false,
        // all rows are shown.
        if ("本人".equals(caseInfo.getAPPLY_RELATION())) {
            applyAddress.setVisibility(View.GONE);
            applyCareer.setVisibility(View.GONE);
            applyName.setVisibility(View.GONE);
            applyNation.setVisibility(View.GONE);
            applyPhone.setVisibility(View.GONE);
            applySex.setVisibility(View.GONE);
            applyAge.setVisibility(View.GONE);
            certType.setVisibility(View.GONE);
            certNo.setVisibility(View.GONE);
            certEnd.setVisibility(View.GONE);
            txtCertEnd.setVisibility(View.GONE);
        } else {
            applyAddress.setVisibility(View.VISIBLE);
            applyCareer.setVisibility(View.VISIBLE);
            applyName.setVisibility(View.VISIBLE);
            applyNation.setVisibility(View.VISIBLE);
            applyPhone.setVisibility(View.VISIBLE);
            applySex.setVisibility(View.VISIBLE);
            applyAge.setVisibility(View.VISIBLE);
            certType.setVisibility(View.VISIBLE);
            certNo.setVisibility(View.VISIBLE);
            certEnd.setVisibility(View.VISIBLE);
            txtCertEnd.setVisibility(cbCertEnd.isChecked() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Validates the on-screen values and toasts only the first missing field, in the order tested
     * here, returning false on any gap. Reordering the branches changes which message the user
     * sees first.
     */
    private boolean checkInput() {
        boolean result = false;
        // The relation is always required, whatever else is filled.
        if (TextUtils.isEmpty(txtApplyRelation.getText())) {
            showToast("请选择申请人与出险人关系");
        } else if (!"本人".equals(txtApplyRelation.getText().toString())) {
            if (TextUtils.isEmpty(edtApplyName.getText())) {
                showToast("请输入申请人姓名");
            } else if (TextUtils.isEmpty(txtApplySex.getText())) {
                showToast("请选择申请人性别");
            } else if (TextUtils.isEmpty(edtApplyAge.getText())) {
                showToast("请输入申请人年龄");
            } else if (TextUtils.isEmpty(txtApplyNation.getText())) {
                showToast("请选择申请人国籍");
            } else if (TextUtils.isEmpty(txtCertType.getText())) {
                showToast("请选择申请人证件类型");
            } else if (TextUtils.isEmpty(edtApplyCertNo.getText())) {
                showToast("请输入申请人证件号");
            } else if (TextUtils.isEmpty(txtCertEnd.getText()) && !cbCertEnd.isChecked()) {
                showToast("请选择申请人证件终止日期");
            } else if (TextUtils.isEmpty(edtApplyCareer.getText())) {
                showToast("请输入申请人职业");
            } else if (TextUtils.isEmpty(edtApplyPhone.getText())) {
                showToast("请输入申请人电话");
            } else if (TextUtils.isEmpty(edtApplyAddress.getText())) {
                showToast("请输入申请人地址");
            } else {
                result = true;
            }
        } else {
            // With relation "本人", every other field is accepted as is, even if empty.
            result = true;
        }
        return result;
    }

    @OnClick(R.id.btnNext)
    public void onNextClicked() {
        // In "read" mode nothing is validated or saved; the user only moves on.
        if (!type.equals("read")) {
            if (checkInput()) {
                // Copies the screen into caseInfo even though the selectors already wrote their
                // values, so typed fields reach the case. Nationality is not copied here; it
                // reaches caseInfo only through its dialog.
                caseInfo.setAPPLY_RELATION(txtApplyRelation.getText().toString());
                caseInfo.setAPPLY_NAME_SC(edtApplyName.getText().toString());
                caseInfo.setAPPLY_SEX(txtApplySex.getText().toString());
                caseInfo.setAPPLY_AGE(edtApplyAge.getText().toString());
                caseInfo.setAPPLY_CERT_TYPE(txtCertType.getText().toString());
                caseInfo.setAPPLY_CERT_ID_SC(edtApplyCertNo.getText().toString());
                // A checked box stores "是". Otherwise only the shown date is copied, and
                // APPLY_CERT_LAST keeps whatever the checkbox listener or the loaded case last
                // set.
                if (cbCertEnd.isChecked()) {
                    caseInfo.setAPPLY_CERT_LAST("是");
                } else {
                    caseInfo.setAPPLY_CERT_END_DT(txtCertEnd.getText().toString());
                }
                caseInfo.setAPPLY_CAREER(edtApplyCareer.getText().toString());
                caseInfo.setAPPLY_PHONE_SC(edtApplyPhone.getText().toString());
                caseInfo.setAPPLY_ADDRESS(edtApplyAddress.getText().toString());
                // The save is asynchronous. Only onNext moves the flow forward, so the next screen
                // opens only after the server returns a case.
                AppApi.getInstance().saveYDReport(new LoadingSubscriber<YDReportCaseInfo>(ReportApplyActivity.this) {
                    @Override
                    public void onNext(YDReportCaseInfo saveCase) {
                        // The returned case replaces the local one, so the next screen gets the
                        // saved copy rather than the form's copy.
                        caseInfo = saveCase;
                        nextStep();
                    }
                }, caseInfo);
            }
        } else {
            nextStep();
        }
    }

    /**
     * Starts the next step with the current case and the same mode, under the extra keys onCreate
     * reads, with request code 0.
     */
    private void nextStep() {
        Intent intent = new Intent(ReportApplyActivity.this, ReportBenefitActivity.class);
        intent.putExtra("YDReportCaseInfo", caseInfo);
        intent.putExtra("operType", type);
        startActivityForResult(intent, 0);
    }
}
