/*
 * Edits or displays the visit details of a report. onCreate takes the case, the field options and
 * a mode from the intent, copies the case into the form, and locks editing in "read" mode. The
 * case-type and date pickers change only the views; the member picker also writes the member's
 * key, name and certificate id into the case. goNext validates, copies the views back into the
 * case, saves it through AppApi and then opens UploadActivity for images. When that screen returns
 * RESULT_OK, this one returns RESULT_OK and closes.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.galdador.model.TFieldConfig;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.YDReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.view.EditTextWithDelete;

import java.util.ArrayList;
import java.util.List;

/**
 * 报案信息（C000007）：出险人、案件类型、出险日期与地点、就诊信息；保存后上传影像。
 * "type" 为 create、update 或 read
 */
public class ReportVisitActivity extends BaseActivity {
    @BindView(R.id.tvMEME_NAME)
    TextView tvMEME_NAME;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.txtCASE_TYPE)
    TextView txtCASE_TYPE;
    @BindView(R.id.txtACCIDENT_DT)
    TextView txtACCIDENT_DT;
    @BindView(R.id.etxtACCIDENT_PLACE)
    EditTextWithDelete etxtACCIDENT_PLACE;
    @BindView(R.id.txtVISIT_FRM_DT)
    TextView txtVISIT_FRM_DT;
    @BindView(R.id.txtVISIT_TO_DT)
    TextView txtVISIT_TO_DT;
    @BindView(R.id.etxtHPHP_NAME)
    EditTextWithDelete etxtHPHP_NAME;
    @BindView(R.id.etxtDEDE_NAME)
    EditTextWithDelete etxtDEDE_NAME;
    @BindView(R.id.etxtAPPL_AMT)
    EditTextWithDelete etxtAPPL_AMT;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete etxtPHONE_NUM;

    /**
     * The case being edited. After a save it is replaced by the returned copy, so nextStep reads
     * REPT_KY and the other keys from the saved record.
     */
    private YDReportCaseInfo caseInfo;
    /**
     * Option rows from the intent; entries whose FIELD_NAME is "CASE_TYPE" supply the case type
     * choices. A missing extra becomes an empty list, so the case type dialog then has nothing to
     * offer.
     */
    private List<TFieldConfig> configs;
    /**
     * Mode from the "type" extra. Only the value "read" changes behaviour here, and the mode is
     * passed on unchanged to the upload screen as "operType".
     */
    private String type;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_visit, "报案信息");
        ButterKnife.bind(this);
        // The case extra is a precondition: every setText call below dereferences caseInfo.
        caseInfo = (YDReportCaseInfo) getIntent().getSerializableExtra("YDReportCaseInfo");
        configs = (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig");
        type = getIntent().getStringExtra("type");
        if (configs == null) {
            configs = new ArrayList<>();
        }
        tvMEME_NAME.setText(caseInfo.getMEME_NAME());
        txtCASE_TYPE.setText(caseInfo.getCASE_TYPE());
        txtACCIDENT_DT.setText(caseInfo.getACCIDENT_DT());
        etxtACCIDENT_PLACE.setText(caseInfo.getACCIDENT_PLACE());
        txtVISIT_FRM_DT.setText(caseInfo.getVISIT_FRM_DT());
        txtVISIT_TO_DT.setText(caseInfo.getVISIT_TO_DT());
        etxtHPHP_NAME.setText(caseInfo.getHPHP_NAME());
        etxtDEDE_NAME.setText(caseInfo.getDEDE_NAME());
        etxtAPPL_AMT.setText(caseInfo.getAPPL_AMT());
        etxtPHONE_NUM.setText(caseInfo.getPHONE_NUM());
        // Read mode hides the member search and disables the free-text fields. The case type and
        // date rows stay clickable, but their handlers return early through isRead.
        if (isRead()) {
            btnSearch.setVisibility(View.GONE);
            etxtACCIDENT_PLACE.setEnabled(false);
            etxtHPHP_NAME.setEnabled(false);
            etxtDEDE_NAME.setEnabled(false);
            etxtAPPL_AMT.setEnabled(false);
            etxtPHONE_NUM.setEnabled(false);
        }
    }

    private boolean isRead() {
        return "read".equals(type);
    }

    @OnClick(R.id.btnSearch)
    public void queryMember(View v) {
        // Dialog items follow the member list order, one name per member.
        final List<TMemberInfo> members = appContext.getMemebers();
        String[] names = new String[members.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = members.get(i).getMEME_NAME();
        }
        DialogUtil.showSelectDialog(this, "请选择出险人", names, new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                // The choice is matched back by name. The first member whose MEME_NAME equals the
                // item fills the case, and the return skips any later member with the same name.
                for (TMemberInfo member : members) {
                    if (item.equals(member.getMEME_NAME())) {
                        caseInfo.setMEME_KY(member.getMEME_KY());
                        caseInfo.setMEME_NAME(member.getMEME_NAME());
                        caseInfo.setMEME_CERT_ID(member.getMEME_CERT_ID());
                        tvMEME_NAME.setText(member.getMEME_NAME());
                        return;
                    }
                }
            }
        });
    }

    @OnClick(R.id.CASE_TYPE)
    public void getCaseType(View v) {
        if (isRead()) {
            return;
        }
        // Collects FIELD_VALUE of every config whose FIELD_NAME is "CASE_TYPE", in list order. For
        // example, configs [CASE_TYPE:A, X:B, CASE_TYPE:C] give the choices A and C.
        List<String> types = new ArrayList<>();
        for (TFieldConfig config : configs) {
            if ("CASE_TYPE".equals(config.getFIELD_NAME())) {
                types.add(config.getFIELD_VALUE());
            }
        }
        DialogUtil.showSelectDialog(this, "请选择案件类型", types.toArray(new String[0]), new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                // Only the view changes here; the case type reaches caseInfo in goNext, after
                // checkInput passes.
                txtCASE_TYPE.setText(item);
            }
        });
    }

    @OnClick(R.id.ACCIDENT_DT)
    public void getAccidentDt(View v) {
        pickDate(txtACCIDENT_DT);
    }

    @OnClick(R.id.VISIT_FRM_DT)
    public void getStartDt(View v) {
        pickDate(txtVISIT_FRM_DT);
    }

    @OnClick(R.id.VISIT_TO_DT)
    public void getEndDt(View v) {
        pickDate(txtVISIT_TO_DT);
    }

    /**
     * Shared by the three date handlers, which hand their own text view to the date dialog; read
     * mode makes it do nothing.
     */
    private void pickDate(TextView target) {
        if (!isRead()) {
            DialogUtil.showDatePickerDialog(this, target);
        }
    }

    /**
     * Checks the fields top to bottom and shows a toast only for the first problem. Returns true
     * only when every field has text and the phone text is exactly 11 characters. For example, a
     * 10-digit number fails with the phone message even if all else is filled.
     */
    private boolean checkInput() {
        boolean result = false;
        if (TextUtils.isEmpty(tvMEME_NAME.getText())) {
            showToast("请查询并选择出险人");
        } else if (TextUtils.isEmpty(txtCASE_TYPE.getText())) {
            showToast("请选择案件类型");
        } else if (TextUtils.isEmpty(txtACCIDENT_DT.getText())) {
            showToast("请选择出险日期");
        } else if (TextUtils.isEmpty(etxtACCIDENT_PLACE.getText())) {
            showToast("请输入出险地点");
        } else if (TextUtils.isEmpty(txtVISIT_FRM_DT.getText())) {
            showToast("请选择就诊开始日期");
        } else if (TextUtils.isEmpty(txtVISIT_TO_DT.getText())) {
            showToast("请选择就诊结束日期");
        } else if (TextUtils.isEmpty(etxtHPHP_NAME.getText())) {
            showToast("请输入医院名称");
        } else if (TextUtils.isEmpty(etxtDEDE_NAME.getText())) {
            showToast("请输入出险原因");
        } else if (TextUtils.isEmpty(etxtAPPL_AMT.getText())) {
            showToast("请输入申请金额");
        } else if (etxtPHONE_NUM.getText().length() != 11) {
            showToast("请输入正确的手机号");
        } else {
            result = true;
        }
        return result;
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        // Read mode skips validation and saving, and goes to the image step with the case as
        // received.
        if (isRead()) {
            nextStep();
        } else if (checkInput()) {
            caseInfo.setCASE_TYPE(txtCASE_TYPE.getText().toString());
            caseInfo.setACCIDENT_DT(txtACCIDENT_DT.getText().toString());
            caseInfo.setACCIDENT_PLACE(etxtACCIDENT_PLACE.getText().toString());
            caseInfo.setVISIT_FRM_DT(txtVISIT_FRM_DT.getText().toString());
            caseInfo.setVISIT_TO_DT(txtVISIT_TO_DT.getText().toString());
            caseInfo.setHPHP_NAME(etxtHPHP_NAME.getText().toString());
            caseInfo.setDEDE_NAME(etxtDEDE_NAME.getText().toString());
            caseInfo.setAPPL_AMT(etxtAPPL_AMT.getText().toString());
            caseInfo.setPHONE_NUM(etxtPHONE_NUM.getText().toString());
            // nextStep is called only from onNext, so the upload screen is opened with the case as
            // returned by the save.
            AppApi.getInstance().saveYDReport(new LoadingSubscriber<YDReportCaseInfo>(this) {
                @Override
                public void onNext(YDReportCaseInfo saved) {
                    caseInfo = saved;
                    nextStep();
                }
            }, caseInfo);
        }
    }

    /**
     * 上传影像只需案件的识别信息
     */
    private void nextStep() {
        // Copies five fields: REPT_KY, REPT_ID, MEME_CERT_ID, CON_KY and CASE_TYPE. The mode
        // travels as "operType" and the upload kind as ReportImage.
        TReportCaseInfo info = new TReportCaseInfo();
        info.setREPT_KY(caseInfo.getREPT_KY());
        info.setREPT_ID(caseInfo.getREPT_ID());
        info.setMEME_CERT_ID(caseInfo.getMEME_CERT_ID());
        info.setCON_KY(caseInfo.getCON_KY());
        info.setCASE_TYPE(caseInfo.getCASE_TYPE());
        Intent intent = new Intent(this, UploadActivity.class);
        intent.putExtra("TReportCaseInfo", info);
        intent.putExtra("operType", type);
        intent.putExtra("UploadType", UploadType.ReportImage);
        // Request code 0 is the only one this activity starts, which is why onActivityResult
        // checks only the result code.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the upload screen, leaves this form
        // open for another attempt.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
