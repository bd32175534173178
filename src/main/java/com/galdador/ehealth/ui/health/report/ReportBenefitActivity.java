/*
 * Collects or shows the beneficiary part of a claim report held in a YDReportCaseInfo passed in
 * the intent, then hands its keys on to the upload screen. The intent's operType sets the mode:
 * any value but "read" wires picker dialogs that write choices into caseInfo, "read" greys the
 * pickers and disables the text fields, and any value but "create" pre-fills every widget from
 * caseInfo. Choosing the relation "本人" hides every other beneficiary row, and both onCreate and
 * the relation dialog apply that show/hide rule. Next validates through checkInput, copies widget
 * text into caseInfo, saves it through AppApi and opens UploadActivity with the saved record's
 * keys.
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
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.YDReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.TimeUtil;
import com.galdador.view.EditTextWithDelete;

// 理赔申请 res.layout activity_benefit_report
public class ReportBenefitActivity extends BaseActivity {
    /**
     * Each TextView or EditText here holds one value, and the LinearLayout after it is the whole
     * row that the relation rule hides or shows; the relation TextView itself never changes
     * visibility.
     */
    @BindView(R.id.txtBenefitRelation)//申请人与出险人关系
            TextView txtBenefitRelation;
    @BindView(R.id.edtBenefitName)//姓名
            EditTextWithDelete edtBenefitName;
    @BindView(R.id.benefitName)
    LinearLayout benefitName;
    @BindView(R.id.txtBenefitSex)//性别
            TextView txtBenefitSex;
    @BindView(R.id.benefitSex)
    LinearLayout benefitSex;
    @BindView(R.id.txtBenefitNation)//国籍
            TextView txtBenefitNation;
    @BindView(R.id.benefitNation)
    LinearLayout benefitNation;
    @BindView(R.id.txtCertType)//证件类型
            TextView txtCertType;
    @BindView(R.id.certType)
    LinearLayout certType;
    @BindView(R.id.edtBenefitCertNo)//证件号码
            EditTextWithDelete edtBenefitCertNo;
    @BindView(R.id.certNo)
    LinearLayout certNo;
    @BindView(R.id.txtCertEnd)//证件终止日期
            TextView txtCertEnd;
    @BindView(R.id.certEnd)
    LinearLayout certEnd;
    @BindView(R.id.edtBenefitCareer)//职业
            EditTextWithDelete edtBenefitCareer;
    @BindView(R.id.benefitCareer)
    LinearLayout benefitCareer;
    @BindView(R.id.edtBenefitPhone)//电话
            EditTextWithDelete edtBenefitPhone;
    @BindView(R.id.benefitPhone)
    LinearLayout benefitPhone;
    @BindView(R.id.edtBenefitAddress)//地址
            EditTextWithDelete edtBenefitAddress;
    /**
     * Checked means the certificate has no end date: txtCertEnd is hidden, BENEFIT_CERT_LAST
     * becomes "是", and checkInput stops asking for a date.
     */
    @BindView(R.id.cbCertEnd)//证件长期
            CheckBox cbCertEnd;
    @BindView(R.id.benefitAddress)
    LinearLayout benefitAddress;

    /**
     * The operType extra, compared only against "read" and "create"; any other value both enables
     * editing and pre-fills the widgets from caseInfo.
     */
    private String type;
    /**
     * The case being shown; pickers write into it at once, onNextClicked copies the remaining
     * fields, and a successful save replaces it with the copy the server returns.
     */
    private YDReportCaseInfo caseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_benefit_report, "受益人信息");
        // Binding must follow setContent so each @BindView id is already in the layout when it is
        // looked up; every view field is null before this line.
        ButterKnife.bind(this);
        caseInfo = (YDReportCaseInfo) getIntent().getSerializableExtra("YDReportCaseInfo");
        type = getIntent().getStringExtra("operType");
        // Keeps the soft keyboard closed when the screen opens, so the rows are visible before the
        // user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 非只读
        if (!"read".equals(type)) {
            // 设置受益人与出险人关系
            txtBenefitRelation.setOnClickListener(new View.OnClickListener() {//申请人与出险人关系
                @Override
                public void onClick(View v) {
                    final String[] relations = {"本人", "配偶", "父母", "子女", "其他"};
                    DialogUtil.showSelectDialog(ReportBenefitActivity.this, "请选择受益人与出险人关系", relations, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtBenefitRelation.setText(item);
                            // Storing the choice here makes caseInfo's relation current at once;
                            // this listener is replaced by the second registration further down in
                            // the same modes.
                            caseInfo.setBENEFIT_RELATION(item);//保存到案件信息
                            // Same rule as the block after pre-fill: "本人" hides all nine rows plus
                            // the date label, and any other choice shows them, keeping the date
                            // label hidden while the no-expiry box is checked.
                            if ("本人".equals(item)) {
                                benefitAddress.setVisibility(View.GONE);
                                benefitCareer.setVisibility(View.GONE);
                                benefitName.setVisibility(View.GONE);
                                benefitNation.setVisibility(View.GONE);
                                benefitPhone.setVisibility(View.GONE);
                                benefitSex.setVisibility(View.GONE);
                                certType.setVisibility(View.GONE);
                                certNo.setVisibility(View.GONE);
                                certEnd.setVisibility(View.GONE);
                                txtCertEnd.setVisibility(View.GONE);
                            } else {
                                benefitAddress.setVisibility(View.VISIBLE);
                                benefitCareer.setVisibility(View.VISIBLE);
                                benefitName.setVisibility(View.VISIBLE);
                                benefitNation.setVisibility(View.VISIBLE);
                                benefitPhone.setVisibility(View.VISIBLE);
                                benefitSex.setVisibility(View.VISIBLE);
                                certType.setVisibility(View.VISIBLE);
                                certNo.setVisibility(View.VISIBLE);
                                certEnd.setVisibility(View.VISIBLE);
                                txtCertEnd.setVisibility(cbCertEnd.isChecked() ? View.GONE : View.VISIBLE);
                            }
                        }
                    });
                }
            });
            // 设置受益人性别
            txtBenefitSex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] sexes = {"男", "女"};
                    DialogUtil.showSelectDialog(ReportBenefitActivity.this, "请选择受益人性别", sexes, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtBenefitSex.setText(item);
                            caseInfo.setBENEFIT_SEX(item);//保存到案件信息
                        }
                    });
                }
            });
            // 设置受益人国籍
            txtBenefitNation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] nations = {"中国", "其它"};
                    DialogUtil.showSelectDialog(ReportBenefitActivity.this, "请选择受益人国籍", nations, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtBenefitNation.setText(item);
                            caseInfo.setBENEFIT_NATION(item);//保存到案件信息
                        }
                    });
                }
            });
            // 设置受益人证件类型
            txtCertType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] certTypes = {"身份证", "护照", "其它"};
                    DialogUtil.showSelectDialog(ReportBenefitActivity.this, "请选择受益人证件类型", certTypes, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtCertType.setText(item);
                            caseInfo.setBENEFIT_CERT_TYPE(item);//保存到案件信息
                        }
                    });
                }
            });
            // 设置受益人证件截至日期
            txtCertEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showDatePickerDialog(ReportBenefitActivity.this, new DialogUtil.DatePickerDialogListener() {
                        @Override
                        public void OnSetDate(int year, int month, int day) {
                            // The string is built as year-month-day with no padding, so month 5
                            // and day 3 give "-5-3" at the end, before transformNoneZeroDate
                            // formats it; the result goes to both the label and caseInfo.
                            String time = TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day);
                            txtCertEnd.setText(time);
                            caseInfo.setBENEFIT_CERT_END_DT(time);//保存到案件信息
                        }
                    });
                }
            });
            // 设置受益人证件长期与否
            cbCertEnd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The date label is hidden, not cleared, so a date picked earlier stays in the
                    // TextView and in caseInfo's end date.
                    if (isChecked) {
                        txtCertEnd.setVisibility(View.GONE);
                        caseInfo.setBENEFIT_CERT_LAST("是");
                    } else {
                        txtCertEnd.setVisibility(View.VISIBLE);
                        caseInfo.setBENEFIT_CERT_LAST("否");
                    }
                }
            });
        } else {
            // In read mode no picker listeners are attached, so the grey labels do nothing when
            // tapped, and the five text fields are disabled.
            txtBenefitRelation.setTextColor(getResources().getColor(R.color.gray));
            txtBenefitSex.setTextColor(getResources().getColor(R.color.gray));
            txtBenefitNation.setTextColor(getResources().getColor(R.color.gray));
            txtCertType.setTextColor(getResources().getColor(R.color.gray));
            txtCertEnd.setTextColor(getResources().getColor(R.color.gray));
            edtBenefitName.setEnabled(false);
            edtBenefitCertNo.setEnabled(false);
            edtBenefitCareer.setEnabled(false);
            edtBenefitPhone.setEnabled(false);
            edtBenefitAddress.setEnabled(false);
        }
        // Runs after the listeners are attached, so setChecked(true) below notifies cbCertEnd's
        // listener in editable modes whenever the box changes state, which writes "是" back into
        // caseInfo.
        if (!"create".equals(type)) {
            // 申请人与出险人关系
            txtBenefitRelation.setText(caseInfo.getBENEFIT_RELATION());
            // 填写受益人姓名
            edtBenefitName.setText(caseInfo.getBENEFIT_NAME());
            // 填写受益人性别男/女
            txtBenefitSex.setText(caseInfo.getBENEFIT_SEX());
            // 填写受益人国籍
            txtBenefitNation.setText(caseInfo.getBENEFIT_NATION());
            // 填写受益人证件类型
            txtCertType.setText(caseInfo.getBENEFIT_CERT_TYPE());
            // 填写受益人证件号
            edtBenefitCertNo.setText(caseInfo.getBENEFIT_CERT_ID());
            // 是否填写证件到期时间
            if ("是".equals(caseInfo.getBENEFIT_CERT_LAST())) {
                // No-expiry certificate: the box is checked and the date label hidden, so the
                // stored end date is not put on screen.
                cbCertEnd.setChecked(true);
                txtCertEnd.setVisibility(View.GONE);
            } else {
                cbCertEnd.setChecked(false);
                // Any value other than "是", including none, leaves the box unchecked and shows the
                // stored end date.
                txtCertEnd.setText(caseInfo.getBENEFIT_CERT_END_DT());
            }
            //填写受益人职业
            edtBenefitCareer.setText(caseInfo.getBENEFIT_CAREER());
            // 填写受益人电话
            edtBenefitPhone.setText(caseInfo.getBENEFIT_PHONE());
            // 填写受益人地址
            edtBenefitAddress.setText(caseInfo.getBENEFIT_ADDRESS());
        }
        // This sets the initial row visibility from the stored relation, in every mode. It runs
        // after pre-fill; for the non-"本人" case the date shows only while cbCertEnd is unchecked.
        // In "create" mode the relation is normally empty, so all rows show.
        if ("本人".equals(caseInfo.getBENEFIT_RELATION())) {
            benefitAddress.setVisibility(View.GONE);
            benefitCareer.setVisibility(View.GONE);
            benefitName.setVisibility(View.GONE);
            benefitNation.setVisibility(View.GONE);
            benefitPhone.setVisibility(View.GONE);
            benefitSex.setVisibility(View.GONE);
            certType.setVisibility(View.GONE);
            certNo.setVisibility(View.GONE);
            certEnd.setVisibility(View.GONE);
            txtCertEnd.setVisibility(View.GONE);
        } else {
            benefitAddress.setVisibility(View.VISIBLE);
            benefitCareer.setVisibility(View.VISIBLE);
            benefitName.setVisibility(View.VISIBLE);
            benefitNation.setVisibility(View.VISIBLE);
            benefitPhone.setVisibility(View.VISIBLE);
            benefitSex.setVisibility(View.VISIBLE);
            certType.setVisibility(View.VISIBLE);
            certNo.setVisibility(View.VISIBLE);
            certEnd.setVisibility(View.VISIBLE);
            txtCertEnd.setVisibility(cbCertEnd.isChecked() ? View.GONE : View.VISIBLE);
        }

        if (!"read".equals(type)) {
            // A view keeps a single click listener, so this replaces the relation listener set
            // above; from here on a choice updates only the label and the rows, caseInfo gets the
            // relation when onNextClicked copies it, and the dialog title differs from the first
            // one.
            txtBenefitRelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] relations = {"本人", "配偶", "父母", "子女", "其他"};
                    DialogUtil.showSelectDialog(ReportBenefitActivity.this, "请选择申请人与受益人关系", relations, new DialogUtil.SelectDialogListener<String>() {
                        @Override
                        public void OnSelect(String item) {
                            txtBenefitRelation.setText(item);
                            //这里显示、隐藏
                            if ("本人".equals(item)) {
                                benefitAddress.setVisibility(View.GONE);
                                benefitCareer.setVisibility(View.GONE);
                                benefitName.setVisibility(View.GONE);
                                benefitNation.setVisibility(View.GONE);
                                benefitPhone.setVisibility(View.GONE);
                                benefitSex.setVisibility(View.GONE);
                                certType.setVisibility(View.GONE);
                                certNo.setVisibility(View.GONE);
                                certEnd.setVisibility(View.GONE);
                                txtCertEnd.setVisibility(View.GONE);
                            } else {
                                benefitAddress.setVisibility(View.VISIBLE);
                                benefitCareer.setVisibility(View.VISIBLE);
                                benefitName.setVisibility(View.VISIBLE);
                                benefitNation.setVisibility(View.VISIBLE);
                                benefitPhone.setVisibility(View.VISIBLE);
                                benefitSex.setVisibility(View.VISIBLE);
                                certType.setVisibility(View.VISIBLE);
                                certNo.setVisibility(View.VISIBLE);
                                certEnd.setVisibility(View.VISIBLE);
                                txtCertEnd.setVisibility(cbCertEnd.isChecked() ? View.GONE : View.VISIBLE);

                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Checks the fields in screen order and stops at the first gap, showing one toast for it.
     * Example: relation "配偶" with an empty name shows the name prompt and returns false without
     * checking anything after it.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(txtBenefitRelation.getText())) {
            showToast("请选择受益人与出险人关系");
            return false;
        }
        // "本人" passes with only the relation filled in, since every other row is hidden for that
        // choice.
        if ("本人".equals(txtBenefitRelation.getText().toString()))
            return true;
        if (TextUtils.isEmpty(edtBenefitName.getText())) {
            showToast("请输入受益人姓名");
            return false;
        }
        if (TextUtils.isEmpty(txtBenefitSex.getText())) {
            showToast("请选择受益人性别");
            return false;
        }
        if (TextUtils.isEmpty(txtBenefitNation.getText())) {
            showToast("请选择受益人国籍");
            return false;
        }
        if (TextUtils.isEmpty(txtCertType.getText())) {
            showToast("请选择受益人证件类型");
            return false;
        }
        if (TextUtils.isEmpty(edtBenefitCertNo.getText())) {
            showToast("请输入受益人证件号");
            return false;
        }
        // An end date is required only while the no-expiry box is unchecked; a checked box passes
        // even with an empty label.
        if (TextUtils.isEmpty(txtCertEnd.getText()) && !cbCertEnd.isChecked()) {
            showToast("请选择受益人证件终止日期");
            return false;
        }
        if (TextUtils.isEmpty(edtBenefitCareer.getText())) {
            showToast("请输入受益人职业");
            return false;
        }
        if (TextUtils.isEmpty(edtBenefitPhone.getText())) {
            showToast("请输入受益人电话");
            return false;
        }
        if (TextUtils.isEmpty(edtBenefitAddress.getText())) {
            showToast("请输入受益人地址");
            return false;
        }
        return true;
    }

    @OnClick(R.id.btnNext)
    public void onNextClicked() {
        // Editable modes save before moving on; read mode goes straight to the upload screen with
        // the keys already in caseInfo.
        if (!type.equals("read")) {
            // On failed validation nothing more is written to caseInfo, which keeps only what the
            // pickers already stored.
            if (!checkInput())
                return;
            // 申请人与出险人关系
            caseInfo.setBENEFIT_RELATION(txtBenefitRelation.getText().toString());
            // 填写受益人姓名
            caseInfo.setBENEFIT_NAME(edtBenefitName.getText().toString());
            // 填写受益人性别男/女
            caseInfo.setBENEFIT_SEX(txtBenefitSex.getText().toString());
            // 填写受益人证件类型
            caseInfo.setBENEFIT_CERT_TYPE(txtCertType.getText().toString());
            // 填写受益人证件号
            caseInfo.setBENEFIT_CERT_ID(edtBenefitCertNo.getText().toString());
            // 是否填写证件到期时间
            if (cbCertEnd.isChecked()) {
                caseInfo.setBENEFIT_CERT_LAST("是");
            } else {
                caseInfo.setBENEFIT_CERT_END_DT(txtCertEnd.getText().toString());
            }
            //填写受益人职业
            caseInfo.setBENEFIT_CAREER(edtBenefitCareer.getText().toString());
            // 填写受益人电话
            caseInfo.setBENEFIT_PHONE(edtBenefitPhone.getText().toString());
            // 填写受益人地址
            caseInfo.setBENEFIT_ADDRESS(edtBenefitAddress.getText().toString());
            // 保存案件信息
            AppApi.getInstance().saveYDReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
                @Override
                public void onNext(YDReportCaseInfo saveCase) {
                    // The returned copy becomes caseInfo, so any later use of it on this screen
                    // works with the saved version.
                    caseInfo = saveCase;
                    // Only five key fields go on to the upload screen; the beneficiary details
                    // stay in caseInfo.
                    TReportCaseInfo info = new TReportCaseInfo();
                    info.setREPT_KY(saveCase.getREPT_KY());
                    info.setREPT_ID(saveCase.getREPT_ID());
                    info.setMEME_CERT_ID(saveCase.getMEME_CERT_ID());
                    info.setCON_KY(saveCase.getCON_KY());
                    info.setCASE_TYPE(saveCase.getCASE_TYPE());
                    nextStep(info);
                }
            }, caseInfo);
        } else {
            TReportCaseInfo info = new TReportCaseInfo();
            info.setREPT_KY(caseInfo.getREPT_KY());
            info.setREPT_ID(caseInfo.getREPT_ID());
            info.setMEME_CERT_ID(caseInfo.getMEME_CERT_ID());
            info.setCON_KY(caseInfo.getCON_KY());
            info.setCASE_TYPE(caseInfo.getCASE_TYPE());
            nextStep(info);
        }
    }

    /**
     * Passes the key record, the current mode and the ReportImage upload type to UploadActivity;
     * request code 0 is the only one this screen uses.
     */
    private void nextStep(TReportCaseInfo info) {
        Intent intent = new Intent(ReportBenefitActivity.this, UploadActivity.class);
        intent.putExtra("TReportCaseInfo", info);
        intent.putExtra("operType", type);
        intent.putExtra("UploadType", UploadType.ReportImage);
        startActivityForResult(intent, 0);
    }

}
