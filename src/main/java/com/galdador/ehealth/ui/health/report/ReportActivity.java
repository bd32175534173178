/*
 * Fills in and saves a claim report for companies that use the default form, then hands the saved
 * case to UploadActivity for images. Choices for case type and plan come from the TFieldConfig
 * dictionary passed in. If the dictionary has no plan entries, the plan row is hidden. The insured
 * person must be chosen with the search button from appContext's member list. "Type" switches
 * between editable create or update and read-only, where goNext skips checks and saving. A
 * RESULT_OK from the upload chain is passed back up so ReportListActivity can refresh.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.galdador.model.TFieldConfig;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.view.EditTextWithDelete;

import java.util.ArrayList;
import java.util.List;

/**
 * 报案信息（默认公司）：出险人、案件类型、方案、就诊日期、医院、原因、金额；"Type" 为 create、update 或 read
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.txtCASE_TYPE)
    TextView txtREPT_TYPE;
    @BindView(R.id.etxtMEME_NAME)
    EditTextWithDelete txtMEME_NAME;
    @BindView(R.id.etxtAPPL_AMT)
    EditTextWithDelete txtAPPL_AMT;
    @BindView(R.id.txtVISIT_FRM_DT)
    TextView txtSTART_DT;
    @BindView(R.id.txtVISIT_TO_DT)
    TextView txtEND_DT;
    @BindView(R.id.etxtDEDE_NAME)
    EditTextWithDelete txtDEDE_NAME;
    @BindView(R.id.etxtIMG_COUNT)
    EditTextWithDelete txtIMG_COUNT;
    @BindView(R.id.etxtCLIV_COUNT)
    EditTextWithDelete txtCLIV_COUNT;
    @BindView(R.id.etxtHPHP_NAME)
    EditTextWithDelete txtHPHP_NAME;
    @BindView(R.id.CASE_TYPE)
    LinearLayout layType;
    @BindView(R.id.MEME_NAME)
    LinearLayout layName;
    @BindView(R.id.VISIT_FRM_DT)
    LinearLayout layStart;
    @BindView(R.id.VISIT_TO_DT)
    LinearLayout layEnd;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @Nullable
    @BindView(R.id.layout_mention)
    LinearLayout layout_mention;
    @Nullable
    @BindView(R.id.layoutPhoneNum)
    LinearLayout layoutPhoneNum;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete txtPhone_Num;
    @Nullable
    @BindView(R.id.MEME_CERT_NO)
    LinearLayout layoutMEME_CERT_NO;
    @BindView(R.id.etxtMEME_CERT_NO)
    EditTextWithDelete txtMEME_CERT_NO;
    @Nullable
    @BindView(R.id.MEME_CERT_VALIDITY)
    LinearLayout layoutVALIDITY;
    @BindView(R.id.txtMEME_CERT_VALIDITY)
    TextView txtMEME_CERT_VALIDITY;
    @BindView(R.id.PLPL_ID)
    LinearLayout layoutPLPL_ID;
    @BindView(R.id.txtPLPL_ID)
    TextView txtPLPL_ID;
    @Nullable
    @BindView(R.id.imgPhone)
    ImageView imgPhone;

    /**
     * Created empty for a new report; member key, name and cert ID are written into it by
     * setMember as soon as a person is chosen.
     */
    private TReportCaseInfo caseInfo;
    /**
     * Dictionary rows; each FIELD_NAME and FIELD_VALUE pair is one selectable option.
     */
    private List<TFieldConfig> configs;
    /**
     * create, update or read; only "read" changes behaviour here, and the value is forwarded to
     * the upload screen as operType.
     */
    private String type;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report, "报案信息");
        ButterKnife.bind(this);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        configs = (List<TFieldConfig>) getIntent().getSerializableExtra("TFieldConfig");
        type = getIntent().getStringExtra("Type");
        // A missing dictionary is treated as empty, which leaves no options and hides the plan
        // row.
        if (configs == null) {
            configs = new ArrayList<>();
        }
        // 本公司字典里没有方案时不选方案
        if (options("PLPL_ID").length == 0) {
            layoutPLPL_ID.setVisibility(View.GONE);
        }
        // 影像张数在上传后由服务端统计
        txtIMG_COUNT.setEnabled(false);
        // The cert number can only come from choosing a member, never from typing.
        txtMEME_CERT_NO.setEnabled(false);
        if (caseInfo == null) {
            caseInfo = new TReportCaseInfo();
        } else {
            txtMEME_NAME.setText(caseInfo.getMEME_NAME());
            txtMEME_CERT_NO.setText(caseInfo.getMEME_CERT_ID());
            txtMEME_CERT_VALIDITY.setText(caseInfo.getMEME_CERT_VALIDITY());
            txtREPT_TYPE.setText(caseInfo.getCASE_TYPE());
            txtPLPL_ID.setText(caseInfo.getPLPL_ID());
            txtSTART_DT.setText(caseInfo.getVISIT_FRM_DT());
            txtEND_DT.setText(caseInfo.getVISIT_TO_DT());
            txtHPHP_NAME.setText(caseInfo.getHPHP_NAME());
            txtDEDE_NAME.setText(caseInfo.getDEDE_NAME());
            txtAPPL_AMT.setText(caseInfo.getAPPL_AMT());
            txtCLIV_COUNT.setText(caseInfo.getCLIV_COUNT());
            txtIMG_COUNT.setText(caseInfo.getIMG_COUNT());
            txtPhone_Num.setText(caseInfo.getPHONE_NUM());
        }
        // Read mode blocks typing; the type, plan and date rows stay clickable, but select and
        // pickDate do nothing for them.
        if (isRead()) {
            btnSearch.setVisibility(View.GONE);
            txtMEME_NAME.setEnabled(false);
            txtHPHP_NAME.setEnabled(false);
            txtDEDE_NAME.setEnabled(false);
            txtAPPL_AMT.setEnabled(false);
            txtCLIV_COUNT.setEnabled(false);
            txtPhone_Num.setEnabled(false);
        }
    }

    private boolean isRead() {
        return "read".equals(type);
    }

    /**
     * 字典中某个字段的可选值
     */
    private String[] options(String fieldName) {
        // Matches are kept in dictionary order and duplicates are kept, so two CASE_TYPE rows give
        // a two-item array.
        List<String> values = new ArrayList<>();
        for (TFieldConfig config : configs) {
            if (fieldName.equals(config.getFIELD_NAME())) {
                values.add(config.getFIELD_VALUE());
            }
        }
        return values.toArray(new String[0]);
    }

    /**
     * 在本人名下的被保险人中按输入的姓名查找；多人时选择
     */
    @OnClick(R.id.btnSearch)
    public void queryMember(View v) {
        // An empty name matches every member that has a name, because contains("") is true, so the
        // full list is offered.
        String name = txtMEME_NAME.getText().toString().trim();
        final List<TMemberInfo> found = new ArrayList<>();
        for (TMemberInfo member : appContext.getMemebers()) {
            if (member.getMEME_NAME() != null && member.getMEME_NAME().contains(name)) {
                found.add(member);
            }
        }
        if (found.isEmpty()) {
            showToast("未找到该被保险人");
        } else if (found.size() == 1) {
            setMember(found.get(0));
        } else {
            String[] names = new String[found.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = found.get(i).getMEME_NAME();
            }
            DialogUtil.showSelectDialog(this, "请选择出险人", names, new DialogUtil.SelectDialogListener<String>() {
                @Override
                public void OnSelect(String item) {
                    // If several members share the chosen name, the first of them in found is
                    // used.
                    for (TMemberInfo member : found) {
                        if (item.equals(member.getMEME_NAME())) {
                            setMember(member);
                            return;
                        }
                    }
                }
            });
        }
    }

    private void setMember(TMemberInfo member) {
        caseInfo.setMEME_KY(member.getMEME_KY());
        caseInfo.setMEME_NAME(member.getMEME_NAME());
        caseInfo.setMEME_CERT_ID(member.getMEME_CERT_ID());
        txtMEME_NAME.setText(member.getMEME_NAME());
        txtMEME_CERT_NO.setText(member.getMEME_CERT_ID());
    }

    @OnClick(R.id.CASE_TYPE)
    public void getCaseType(View v) {
        select("请选择案件类型", options("CASE_TYPE"), txtREPT_TYPE);
    }

    @OnClick(R.id.PLPL_ID)
    public void getPLPL_ID(View v) {
        select("请选择方案", options("PLPL_ID"), txtPLPL_ID);
    }

    @OnClick(R.id.VISIT_FRM_DT)
    public void getStartDt(View v) {
        pickDate(txtSTART_DT);
    }

    @OnClick(R.id.VISIT_TO_DT)
    public void getEndDt(View v) {
        pickDate(txtEND_DT);
    }

    @OnClick(R.id.txtMEME_CERT_VALIDITY)
    public void getCredentialValidity(View v) {
        pickDate(txtMEME_CERT_VALIDITY);
    }

    /**
     * The chosen item is shown in target; it reaches caseInfo only when goNext copies the views.
     */
    private void select(String title, String[] items, TextView target) {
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
        boolean result = false;
        // A set key alone is not enough: editing the name after a search makes it differ from
        // caseInfo's name and forces a new search.
        if (TextUtils.isEmpty(caseInfo.getMEME_KY()) || !txtMEME_NAME.getText().toString().equals(caseInfo.getMEME_NAME())) {
            showToast("请查询并选择出险人");
        } else if (TextUtils.isEmpty(txtREPT_TYPE.getText())) {
            showToast("请选择案件类型");
        } else if (layoutPLPL_ID.getVisibility() == View.VISIBLE && TextUtils.isEmpty(txtPLPL_ID.getText())) {
            showToast("请选择方案");
        } else if (TextUtils.isEmpty(txtSTART_DT.getText())) {
            showToast("请选择就诊开始日期");
        } else if (TextUtils.isEmpty(txtEND_DT.getText())) {
            showToast("请选择就诊结束日期");
        } else if (txtEND_DT.getText().toString().compareTo(txtSTART_DT.getText().toString()) < 0) {
            showToast("就诊结束日期不能早于开始日期");
        } else if (TextUtils.isEmpty(txtHPHP_NAME.getText())) {
            showToast("请输入医院名称");
        } else if (TextUtils.isEmpty(txtDEDE_NAME.getText())) {
            showToast("请输入出险原因");
        } else if (TextUtils.isEmpty(txtAPPL_AMT.getText())) {
            showToast("请输入申请金额");
        } else if (TextUtils.isEmpty(txtCLIV_COUNT.getText())) {
            showToast("请输入发票张数");
        } else if (txtPhone_Num.getText().length() != 11) {
            showToast("请输入正确的手机号");
        } else {
            result = true;
        }
        return result;
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        // Read mode goes straight to the images with the case as loaded, without validating or
        // saving.
        if (isRead()) {
            nextStep(caseInfo);
        } else if (checkInput()) {
            caseInfo.setCASE_TYPE(txtREPT_TYPE.getText().toString());
            caseInfo.setPLPL_ID(txtPLPL_ID.getText().toString());
            // The cert validity is not checked and is saved even when empty.
            caseInfo.setMEME_CERT_VALIDITY(txtMEME_CERT_VALIDITY.getText().toString());
            caseInfo.setVISIT_FRM_DT(txtSTART_DT.getText().toString());
            caseInfo.setVISIT_TO_DT(txtEND_DT.getText().toString());
            caseInfo.setHPHP_NAME(txtHPHP_NAME.getText().toString());
            caseInfo.setDEDE_NAME(txtDEDE_NAME.getText().toString());
            caseInfo.setAPPL_AMT(txtAPPL_AMT.getText().toString());
            caseInfo.setCLIV_COUNT(txtCLIV_COUNT.getText().toString());
            caseInfo.setPHONE_NUM(txtPhone_Num.getText().toString());
            AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(this) {
                @Override
                public void onNext(TReportCaseInfo saved) {
                    // The server's copy replaces the local case, so the upload screen and any
                    // retry use its fields.
                    caseInfo = saved;
                    nextStep(saved);
                }
            }, caseInfo);
        }
    }

    /**
     * The upload screen gets the same mode as this form, so a read-only report stays read-only
     * there.
     */
    private void nextStep(TReportCaseInfo info) {
        Intent intent = new Intent(this, UploadActivity.class);
        intent.putExtra("TReportCaseInfo", info);
        intent.putExtra("operType", type);
        intent.putExtra("UploadType", UploadType.ReportImage);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload chain's RESULT_OK is passed up so the report list reloads.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
