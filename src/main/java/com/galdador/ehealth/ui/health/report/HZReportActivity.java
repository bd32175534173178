/*
 * Edits a claim report form for one injured person, backed by a YDReportCaseInfo from the intent.
 * In create mode the form starts empty. Otherwise fill copies the case into the views, and in read
 * mode every input, radio button and picker is disabled. On next, the form is checked in screen
 * order, copied back into the case and saved on the server, and the saved copy is handed to
 * ReportApplyActivity; read mode skips straight to that step. A RESULT_OK from that screen
 * finishes this one with RESULT_OK too.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TMemberInfo;
import com.galdador.model.YDReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.view.EditTextWithDelete;

import java.util.ArrayList;
import java.util.List;

/**
 * 报案信息（C000041）：出险人的身份与联系信息、就诊信息、其他保险及申请人、受益人与出险人的关系；
 * 保存后填申请人信息。"type" 为 create、update 或 read
 */
public class HZReportActivity extends BaseActivity {
    @BindView(R.id.tvMEME_NAME)
    TextView tvMEME_NAME;
    /**
     * Shows the case type picked in getCaseType, which is saved as CASE_TYPE.
     */
    @BindView(R.id.txtCASE_TYPE)
    TextView txtREPT_TYPE;
    @BindView(R.id.VISIT_TO_DT)
    LinearLayout layEnd;
    @BindView(R.id.txtVISIT_TO_DT)
    TextView txtEND_DT;
    @BindView(R.id.txtVISIT_FRM_DT)
    TextView txtSTART_DT;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.edtHPHP_NAME)
    EditTextWithDelete edtHPHP_NAME;
    @BindView(R.id.edtAPPL_AMT)
    EditTextWithDelete edtAPPL_AMT;
    @BindView(R.id.tvCertEnd)
    TextView tvCertEnd;
    @BindView(R.id.etxtDEDE_NAME)
    EditTextWithDelete txtDEDE_NAME;
    @BindView(R.id.edtVisitCareer)
    EditTextWithDelete edtVisitCareer;
    @BindView(R.id.edtVisitAddress)
    EditTextWithDelete edtVisitAddress;
    @BindView(R.id.edtVisitNation)
    EditTextWithDelete edtVisitNation;
    @BindView(R.id.tvCertNo)
    TextView tvCertNo;
    @BindView(R.id.edtCertType)
    EditTextWithDelete edtCertType;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.cbCertEnd)
    CheckBox cbCertEnd;
    @BindView(R.id.rbEm)
    RadioButton rbEm;
    @BindView(R.id.rbEmIn)
    RadioButton rbEmIn;
    @BindView(R.id.rbOth)
    RadioButton rbOth;
    @BindView(R.id.edtMemeRelation)
    EditTextWithDelete edtMemeRelation;
    @BindView(R.id.CASE_TYPE)
    LinearLayout layType;
    @BindView(R.id.VISIT_FRM_DT)
    LinearLayout layStart;
    @BindView(R.id.etxtIMG_COUNT)
    EditTextWithDelete txtIMG_COUNT;
    @BindView(R.id.etxtCLIV_COUNT)
    EditTextWithDelete txtCLIV_COUNT;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete txtPhone_Num;
    @BindView(R.id.rbInsured)
    RadioButton rbInsured;
    @BindView(R.id.rbInsuredParent)
    RadioButton rbInsuredParent;
    @BindView(R.id.rbInsuredOth)
    RadioButton rbInsuredOth;
    @BindView(R.id.edtInsuredDesc)
    EditTextWithDelete edtInsuredDesc;
    @BindView(R.id.rbApply)
    RadioButton rbApply;
    @BindView(R.id.rbApplyParent)
    RadioButton rbApplyParent;
    @BindView(R.id.rbApplyOth)
    RadioButton rbApplyOth;
    @BindView(R.id.edtApplyDesc)
    EditTextWithDelete edtApplyDesc;
    @BindView(R.id.rbBenefit)
    RadioButton rbBenefit;
    @BindView(R.id.rbBenefitParent)
    RadioButton rbBenefitParent;
    @BindView(R.id.rbBenefitOth)
    RadioButton rbBenefitOth;
    @BindView(R.id.edtBenefitDesc)
    EditTextWithDelete edtBenefitDesc;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rgBenefit)
    RadioGroup rgBenefit;
    @BindView(R.id.rgApply)
    RadioGroup rgApply;
    @BindView(R.id.rgInsured)
    RadioGroup rgInsured;

    /**
     * The case being edited. It is changed in place by the member search and by onNextClicked,
     * then replaced by the server's copy after a save.
     */
    private YDReportCaseInfo caseInfo;
    /**
     * Field option rows. Only those whose FIELD_NAME is "CASE_TYPE" are used, as the case type
     * choices.
     */
    private List<TFieldConfig> configs;
    /**
     * One of "create", "update" or "read". It is passed on unchanged as "operType".
     */
    private String type;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_hz_report, "报案信息");
        ButterKnife.bind(this);
        caseInfo = (YDReportCaseInfo) getIntent().getSerializableExtra("YDReportCaseInfo");
        configs = (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig");
        type = getIntent().getStringExtra("type");
        // A missing extra gives an empty list, so the case type picker opens with no items instead
        // of failing.
        if (configs == null) {
            configs = new ArrayList<>();
        }
        // The image count is always display-only: it is filled from the case but never read back.
        txtIMG_COUNT.setEnabled(false);
        cbCertEnd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking long-term validity hides the end date, and checkInput then treats that
                // date as given.
                tvCertEnd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // Update, read and any other value except create load the case into the form.
        if (!"create".equals(type)) {
            fill();
        }
        if (isRead()) {
            btnSearch.setVisibility(View.GONE);
            // Every editable text input of the form is listed here; txtIMG_COUNT is already
            // disabled.
            EditText[] edits = {edtHPHP_NAME, edtAPPL_AMT, txtDEDE_NAME, edtVisitCareer, edtVisitAddress, edtVisitNation,
                    edtCertType, edtMemeRelation, txtCLIV_COUNT, txtPhone_Num, edtInsuredDesc, edtApplyDesc, edtBenefitDesc};
            for (EditText edit : edits) {
                edit.setEnabled(false);
            }
            RadioGroup[] groups = {rg, rgInsured, rgApply, rgBenefit};
            for (RadioGroup group : groups) {
                // Disabling a group does not disable its buttons, so each child is disabled one by
                // one.
                for (int i = 0; i < group.getChildCount(); i++) {
                    group.getChildAt(i).setEnabled(false);
                }
            }
            cbCertEnd.setEnabled(false);
        }
    }

    /**
     * Every mode check goes through this. Only the exact string "read" counts, so a null type is
     * treated as editable.
     */
    private boolean isRead() {
        return "read".equals(type);
    }

    private void fill() {
        tvMEME_NAME.setText(caseInfo.getMEME_NAME());
        tvCertNo.setText(caseInfo.getMEME_CERT_ID());
        edtCertType.setText(caseInfo.getCERT_TYPE_CODE());
        tvSex.setText(caseInfo.getMEME_SEX_CODE());
        tvBirthday.setText(caseInfo.getMEME_BIRTH());
        tvCertEnd.setText(caseInfo.getVISIT_CERT_END_DT());
        // Only the exact text "是" checks long-term validity. Because fill runs after the listener
        // is set in onCreate, this also hides the end date.
        cbCertEnd.setChecked("是".equals(caseInfo.getVISIT_CERT_LAST()));
        edtVisitNation.setText(caseInfo.getVISIT_NATION());
        edtVisitCareer.setText(caseInfo.getVISIT_CAREER());
        edtVisitAddress.setText(caseInfo.getVISIT_ADDRESS());
        txtPhone_Num.setText(caseInfo.getVISIT_PHONE());
        edtMemeRelation.setText(caseInfo.getMEME_RELATION_DESC());
        txtREPT_TYPE.setText(caseInfo.getCASE_TYPE());
        // Visit type has no description field, so an unknown value selects the last button without
        // any text.
        check(rg, caseInfo.getVISIT_TYPE(), null);
        txtSTART_DT.setText(caseInfo.getVISIT_FRM_DT());
        txtEND_DT.setText(caseInfo.getVISIT_TO_DT());
        edtHPHP_NAME.setText(caseInfo.getHPHP_NAME());
        txtDEDE_NAME.setText(caseInfo.getDEDE_NAME());
        edtAPPL_AMT.setText(caseInfo.getAPPL_AMT());
        txtCLIV_COUNT.setText(caseInfo.getCLIV_COUNT());
        txtIMG_COUNT.setText(caseInfo.getIMG_COUNT());
        check(rgInsured, caseInfo.getHAS_OTHER_INSURE(), edtInsuredDesc);
        check(rgApply, caseInfo.getAPPLY_RELATION(), edtApplyDesc);
        check(rgBenefit, caseInfo.getBENEFIT_RELATION(), edtBenefitDesc);
    }

    /**
     * 选中文字相同的一项；都不同时选最后一项（其他）并把文字填进说明
     */
    private static void check(RadioGroup group, String value, EditText desc) {
        // Empty or null leaves the group untouched. With buttons labelled A, B and Other, value A
        // checks A, while value C checks Other and writes C into desc. Every child must be a
        // RadioButton, or the cast fails.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (value.equals(button.getText().toString())) {
                button.setChecked(true);
                return;
            }
        }
        ((RadioButton) group.getChildAt(group.getChildCount() - 1)).setChecked(true);
        if (desc != null) {
            desc.setText(value);
        }
    }

    /**
     * 选中项的文字；选"其他"时为说明（说明为空时为空）
     */
    private static String checkedValue(RadioGroup group, EditText desc) {
        // With nothing checked the id is NO_ID, the lookup returns null and the result is empty,
        // which checkInput reports as missing.
        RadioButton checked = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        if (checked == null) {
            return "";
        }
        // The last child is taken as the other option. Its label is replaced by the trimmed
        // description, so choosing other with a blank description also counts as empty.
        if (desc != null && checked == group.getChildAt(group.getChildCount() - 1)) {
            return desc.getText().toString().trim();
        }
        return checked.getText().toString();
    }

    @OnClick(R.id.btnSearch)
    public void queryMember(View v) {
        // Members come from the app context. Only the name, key and certificate id of the chosen
        // member are copied into the case.
        final List<TMemberInfo> members = appContext.getMemebers();
        String[] names = new String[members.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = members.get(i).getMEME_NAME();
        }
        DialogUtil.showSelectDialog(this, "请选择出险人", names, new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                for (TMemberInfo member : members) {
                    // Matching is by name, so when two members share a name the first one in the
                    // list is taken.
                    if (item.equals(member.getMEME_NAME())) {
                        caseInfo.setMEME_KY(member.getMEME_KY());
                        caseInfo.setMEME_NAME(member.getMEME_NAME());
                        caseInfo.setMEME_CERT_ID(member.getMEME_CERT_ID());
                        tvMEME_NAME.setText(member.getMEME_NAME());
                        tvCertNo.setText(member.getMEME_CERT_ID());
                        return;
                    }
                }
            }
        });
    }

    @OnClick(R.id.tvSex)
    public void getSex(View v) {
        // The gender choices are fixed to these two, not taken from the configs.
        select("请选择性别", new String[]{"男", "女"}, tvSex);
    }

    @OnClick(R.id.CASE_TYPE)
    public void getCaseType(View v) {
        List<String> types = new ArrayList<>();
        // Options keep the order of the config rows.
        for (TFieldConfig config : configs) {
            if ("CASE_TYPE".equals(config.getFIELD_NAME())) {
                types.add(config.getFIELD_VALUE());
            }
        }
        select("请选择案件类型", types.toArray(new String[0]), txtREPT_TYPE);
    }

    @OnClick(R.id.tvBirthday)
    public void getBirthday(View v) {
        pickDate(tvBirthday);
    }

    @OnClick(R.id.tvCertEnd)
    public void getCertEnd(View v) {
        pickDate(tvCertEnd);
    }

    @OnClick(R.id.VISIT_FRM_DT)
    public void getStartDt(View v) {
        pickDate(txtSTART_DT);
    }

    @OnClick(R.id.VISIT_TO_DT)
    public void getEndDt(View v) {
        pickDate(txtEND_DT);
    }

    private void select(String title, String[] items, TextView target) {
        // In read mode, taps on these text views open nothing, so their values cannot change.
        if (!isRead()) {
            DialogUtil.showSelectDialog(this, title, items, target);
        }
    }

    private void pickDate(TextView target) {
        if (!isRead()) {
            DialogUtil.showDatePickerDialog(this, target);
        }
    }

    /**
     * 按表单顺序检查，提示第一个未填的项
     */
    private boolean checkInput() {
        // Each row pairs a value with the message shown when that value is empty. Rows are checked
        // top to bottom, so only the first missing item is reported. Long-term validity puts in a
        // fixed non-empty text, so the end date is then not required.
        Object[][] required = {
                {tvMEME_NAME.getText(), "请查询并选择出险人"},
                {edtCertType.getText(), "请输入证件类型"},
                {tvSex.getText(), "请选择性别"},
                {tvBirthday.getText(), "请选择出生日期"},
                {cbCertEnd.isChecked() ? "长期" : tvCertEnd.getText(), "请选择证件有效期"},
                {edtVisitNation.getText(), "请输入国籍"},
                {edtVisitCareer.getText(), "请输入职业"},
                {edtVisitAddress.getText(), "请输入地址"},
                {txtPhone_Num.getText(), "请输入联系电话"},
                {edtMemeRelation.getText(), "请输入与申请人关系"},
                {txtREPT_TYPE.getText(), "请选择案件类型"},
                {checkedValue(rg, null), "请选择就诊类型"},
                {txtSTART_DT.getText(), "请选择就诊开始日期"},
                {txtEND_DT.getText(), "请选择就诊结束日期"},
                {edtHPHP_NAME.getText(), "请输入医院名称"},
                {txtDEDE_NAME.getText(), "请输入出险原因"},
                {edtAPPL_AMT.getText(), "请输入申请金额"},
                {txtCLIV_COUNT.getText(), "请输入发票张数"},
                {checkedValue(rgInsured, edtInsuredDesc), "请选择是否有其他保险"},
                {checkedValue(rgApply, edtApplyDesc), "请选择申请人与出险人关系"},
                {checkedValue(rgBenefit, edtBenefitDesc), "请选择受益人与出险人关系"}};
        for (Object[] item : required) {
            // Editables, plain text and the strings from checkedValue are all CharSequence, so one
            // emptiness test covers every row.
            if (TextUtils.isEmpty((CharSequence) item[0])) {
                showToast((String) item[1]);
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.btnNext)
    public void onNextClicked() {
        // Read mode neither validates nor saves; it only moves on with the case as it was loaded.
        if (isRead()) {
            nextStep();
            return;
        }
        if (!checkInput()) {
            return;
        }
        caseInfo.setCERT_TYPE_CODE(edtCertType.getText().toString());
        caseInfo.setMEME_SEX_CODE(tvSex.getText().toString());
        caseInfo.setMEME_BIRTH(tvBirthday.getText().toString());
        // A long-term certificate stores "是" with an empty end date; otherwise "否" and the chosen
        // date are stored.
        caseInfo.setVISIT_CERT_LAST(cbCertEnd.isChecked() ? "是" : "否");
        caseInfo.setVISIT_CERT_END_DT(cbCertEnd.isChecked() ? "" : tvCertEnd.getText().toString());
        caseInfo.setVISIT_NATION(edtVisitNation.getText().toString());
        caseInfo.setVISIT_CAREER(edtVisitCareer.getText().toString());
        caseInfo.setVISIT_ADDRESS(edtVisitAddress.getText().toString());
        caseInfo.setVISIT_PHONE(txtPhone_Num.getText().toString());
        // The single phone field feeds both VISIT_PHONE and PHONE_NUM.
        caseInfo.setPHONE_NUM(txtPhone_Num.getText().toString());
        caseInfo.setMEME_RELATION_DESC(edtMemeRelation.getText().toString());
        caseInfo.setCASE_TYPE(txtREPT_TYPE.getText().toString());
        caseInfo.setVISIT_TYPE(checkedValue(rg, null));
        caseInfo.setVISIT_FRM_DT(txtSTART_DT.getText().toString());
        caseInfo.setVISIT_TO_DT(txtEND_DT.getText().toString());
        caseInfo.setHPHP_NAME(edtHPHP_NAME.getText().toString());
        caseInfo.setDEDE_NAME(txtDEDE_NAME.getText().toString());
        caseInfo.setAPPL_AMT(edtAPPL_AMT.getText().toString());
        caseInfo.setCLIV_COUNT(txtCLIV_COUNT.getText().toString());
        caseInfo.setHAS_OTHER_INSURE(checkedValue(rgInsured, edtInsuredDesc));
        caseInfo.setAPPLY_RELATION(checkedValue(rgApply, edtApplyDesc));
        caseInfo.setBENEFIT_RELATION(checkedValue(rgBenefit, edtBenefitDesc));
        AppApi.getInstance().saveYDReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
            @Override
            public void onNext(YDReportCaseInfo saved) {
                // The server's copy replaces the local one, so the next screen sees whatever the
                // save filled in or changed.
                caseInfo = saved;
                nextStep();
            }
        }, caseInfo);
    }

    private void nextStep() {
        // The apply screen receives the case and the mode, but not the field configs.
        Intent intent = new Intent(this, ReportApplyActivity.class);
        intent.putExtra("YDReportCaseInfo", caseInfo);
        intent.putExtra("operType", type);
        // Started for a result so that onActivityResult can close this screen once the later steps
        // succeed.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as going back from the next screen, keeps this form open for
        // editing.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
