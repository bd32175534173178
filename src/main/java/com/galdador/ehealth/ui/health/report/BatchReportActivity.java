/*
 * Form for entering or viewing one claim report within a batch. The intent supplies batch, company
 * and manager identifiers, an optional existing TReportCaseInfo and a mode, "read" or, by default,
 * "create". init either fills the fields from the supplied case or starts a new case that carries
 * the batch identifiers, and in read mode it locks the inputs. In edit mode Next validates the
 * form, copies the fields into caseInfo, saves it and moves on with the saved copy; in read mode
 * it moves on directly. CREATE_COMMENT equal to "闪赔" selects the fund-account screen, otherwise
 * the image upload screen.
 */
package com.galdador.ehealth.ui.health.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.quickFund.FundAccountActivity;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.TimeUtil;
import com.galdador.view.EditTextWithDelete;

import java.util.List;

public class BatchReportActivity extends BaseActivity {
    @BindView(R.id.edtMEME_NAME)
    EditTextWithDelete edtMEMENAME;
    @BindView(R.id.edtMEME_CERT_NO)
    EditTextWithDelete edtMEMECERTNO;
    @BindView(R.id.edtAPPLY_NAME)
    EditTextWithDelete edtAPPLYNAME;
    @BindView(R.id.edtAPPLY_CERT_NO)
    EditTextWithDelete edtAPPLYCERTNO;
    @BindView(R.id.txtCASE_TYPE)
    TextView txtCASETYPE;
    @BindView(R.id.txtVISIT_FRM_DT)
    TextView txtVISITFRMDT;
    @BindView(R.id.etxtAPPL_AMT)
    EditTextWithDelete etxtAPPLAMT;
    @BindView(R.id.etxtIMG_COUNT)
    EditTextWithDelete etxtIMGCOUNT;
    @BindView(R.id.etxtCLIV_COUNT)
    EditTextWithDelete etxtCLIVCOUNT;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete etxtPHONE_NUM;
    @BindView(R.id.llCaseType)
    LinearLayout llCaseType;
    @BindView(R.id.llVisitDate)
    LinearLayout llVisitDate;
    /**
     * Screen mode: "read" disables editing and skips saving; any other value allows editing. It is
     * also forwarded to the next screen as operType.
     */
    private String type;
    @BindView(R.id.btnSearch)
    Button btnSearch;

    /**
     * These batch, company and manager values are used only to seed a new caseInfo in init; goBack
     * later reads them from caseInfo, not from these fields.
     */
    private String CLBC_ID;
    private String CLBC_KY;
    private String COMP_ID, COMP_NAME;
    private String MNG_ID, MNG_NAME;
    // 业务用字 判断调转报案界面
    private String CREATE_COMMENT;
    /**
     * Never shown here; only forwarded to the fund-account screen and to the batch list in goBack.
     */
    private String CLBC_ORI_CLAIM_CNT;
    /**
     * Shared state for the screen: set by init, partly updated when a member is picked in
     * searchMember, and replaced by the server's copy after a save.
     */
    private TReportCaseInfo caseInfo;
    // 返回时候做判断所用
    private String ANDROID_CLASS;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_offline_report, "批次报案");
        ButterKnife.bind(this);
        CLBC_ID = getIntent().getStringExtra("CLBC_ID");// 批次code
        CLBC_KY = getIntent().getStringExtra("CLBC_KY");// 批次id
        COMP_ID = getIntent().getStringExtra("COMP_ID");
        COMP_NAME = getIntent().getStringExtra("COMP_NAME");
        MNG_ID = getIntent().getStringExtra("MNG_ID");
        MNG_NAME = getIntent().getStringExtra("MNG_NAME");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");// 原件份数

        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        type = getIntent().getStringExtra("type");
        ANDROID_CLASS = getIntent().getStringExtra("ANDROID_CLASS");
        if (TextUtils.isEmpty(type)) {
            type = "create";
        }
        // init must run after ButterKnife.bind: it uses the bound views, and in read mode its
        // setClickable(false) calls only stick because the click listeners, which make a view
        // clickable, are already attached.
        init();
    }

    private void init() {
        // When a case is supplied, its values win and the batch extras from the intent are not
        // copied into it.
        if (caseInfo != null) {
            edtMEMENAME.setText(caseInfo.getMEME_NAME());
            edtMEMECERTNO.setText(caseInfo.getMEME_CERT_ID());
            edtAPPLYNAME.setText(caseInfo.getAPPLY_NAME());
            edtAPPLYCERTNO.setText(caseInfo.getAPPLY_CERT_ID());
            txtCASETYPE.setText(caseInfo.getCASE_TYPE());
            txtVISITFRMDT.setText(caseInfo.getVISIT_FRM_DT());
            etxtAPPLAMT.setText(caseInfo.getAPPL_AMT());
            etxtIMGCOUNT.setText(caseInfo.getIMG_COUNT());
            etxtCLIVCOUNT.setText(caseInfo.getCLIV_COUNT());
            etxtPHONE_NUM.setText(caseInfo.getPHONE_NUM());
        } else {
            caseInfo = new TReportCaseInfo();

            caseInfo.setCLBC_ID(CLBC_ID);
            caseInfo.setCLBC_KY(CLBC_KY);
            caseInfo.setCOMP_ID(COMP_ID);
            caseInfo.setCOMP_NAME(COMP_NAME);
            caseInfo.setMNG_ID(MNG_ID);
            caseInfo.setMNG_NAME(MNG_NAME);
        }
        if ("read".equals(type)) {
            edtMEMENAME.setEnabled(false);
            edtMEMECERTNO.setEnabled(false);
            edtAPPLYNAME.setEnabled(false);
            edtAPPLYCERTNO.setEnabled(false);
            etxtAPPLAMT.setEnabled(false);
            etxtIMGCOUNT.setEnabled(false);
            etxtCLIVCOUNT.setEnabled(false);
            etxtPHONE_NUM.setEnabled(false);
            llCaseType.setClickable(false);
            llVisitDate.setClickable(false);
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift in
            // read mode.
            btnSearch.setVisibility(View.INVISIBLE);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.llCaseType)
    public void getCaseType(View view) {
        String[] tempTypes;
        // This one company ID is offered five visit types; every other company gets only the first
        // two.
        if ("C000007".equals(appContext.getUserInfo().getCOMP_ID())) {
            tempTypes = new String[]{"门诊", "外购药", "住院", "生育", "其他"};
        } else {
            tempTypes = new String[]{"门诊", "外购药"};
        }
        DialogUtil.showSelectDialog(this, "请选择就诊类型", tempTypes, new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String item) {
                // The choice is only displayed here; it reaches caseInfo when Next copies the
                // fields.
                txtCASETYPE.setText(item);
            }
        });
    }

    /**
     * Checks applicant name, applicant ID and visit type in that order and toasts only the first
     * one missing; member, amount, date, counts and phone are not required.
     */
    private boolean checkInput() {
        boolean flag = false;
        if (TextUtils.isEmpty(edtAPPLYNAME.getText())) {
            showToast("请输入申请人姓名");
        } else if (TextUtils.isEmpty(edtAPPLYCERTNO.getText())) {
            showToast("请输入申请人证件号");
        } else if (TextUtils.isEmpty(txtCASETYPE.getText())) {
            showToast("请选择就诊类型");
        } else {
            flag = true;
        }
        return flag;
    }

    @OnClick(R.id.btnSearch)
    public void searchMember(View view) {
        if (TextUtils.isEmpty(edtAPPLYNAME.getText())) {
            showToast("请输入申请人姓名");
        } else if (TextUtils.isEmpty(edtAPPLYCERTNO.getText())) {
            showToast("请输入申请人证件号");
        } else {
            // Looks up members by applicant name and ID; picking one from the dialog fills the
            // member fields and records the member in caseInfo.
            AppApi.getInstance().searchMember(new LoadingSubscriber<List<TMemberInfo>>(this) {
                @Override
                public void onNext(List<TMemberInfo> tMemberInfos) {
                    UserAdapter adapter = new UserAdapter(BatchReportActivity.this, tMemberInfos);
                    DialogUtil.showSelectDialog(BatchReportActivity.this, "请选择出险人", adapter, new DialogUtil.SelectDialogListener<TMemberInfo>() {
                        @Override
                        public void OnSelect(TMemberInfo item) {
                            edtMEMENAME.setText(item.getMEME_NAME());
                            edtMEMECERTNO.setText(item.getMEME_CERT_ID_NUM());
                            // MEME_KY has no input field, so picking a member here is the only way
                            // this screen sets it.
                            caseInfo.setMEME_KY(item.getMEME_KY());
                            caseInfo.setMEME_NAME(item.getMEME_NAME());
                            caseInfo.setMEME_CERT_ID(item.getMEME_CERT_ID_NUM());
                        }
                    });
                }
            }, edtAPPLYNAME.getText().toString(), edtAPPLYCERTNO.getText().toString());
        }

    }

    @OnClick(R.id.llVisitDate)
    public void chooseVisitDate(View view) {
        DialogUtil.showDatePickerDialog(this, new DialogUtil.DatePickerDialogListener() {
            @Override
            public void OnSetDate(int year, int month, int day) {
                String date = TimeUtil.transformNoneZeroDate(year + "-" + month + "-" + day);
                txtVISITFRMDT.setText(date);
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // Read mode neither validates nor saves; caseInfo goes on exactly as it was received.
        if ("read".equals(type)) {
            if ("闪赔".equals(CREATE_COMMENT)) {
                Intent intent = new Intent(this, FundAccountActivity.class);
                intent.putExtra("TReportCaseInfo", caseInfo);
                intent.putExtra("operType", type);
                intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
                intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
                // Started without a request code, so onActivityResult never fires for the
                // fund-account screen in read mode.
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, UploadActivity.class);
                intent.putExtra("TReportCaseInfo", caseInfo);
                intent.putExtra("UploadType", UploadType.ReportImage);
                intent.putExtra("operType", type);
                intent.putExtra("Tag", "个案");
                startActivityForResult(intent, 0);
            }
        } else {
            if (checkInput()) {
                // The text fields overwrite whatever searchMember wrote to the member name and ID,
                // so manual edits after picking a member take effect.
                caseInfo.setMEME_NAME(edtMEMENAME.getText().toString());
                caseInfo.setMEME_CERT_ID(edtMEMECERTNO.getText().toString());
                caseInfo.setAPPLY_NAME(edtAPPLYNAME.getText().toString());
                caseInfo.setAPPLY_CERT_ID(edtAPPLYCERTNO.getText().toString());
                caseInfo.setCASE_TYPE(txtCASETYPE.getText().toString());
                caseInfo.setAPPL_AMT(etxtAPPLAMT.getText().toString());
                caseInfo.setVISIT_FRM_DT(txtVISITFRMDT.getText().toString());
                caseInfo.setIMG_COUNT(etxtIMGCOUNT.getText().toString());
                caseInfo.setCLIV_COUNT(etxtCLIVCOUNT.getText().toString());
                caseInfo.setPHONE_NUM(etxtPHONE_NUM.getText().toString());
                // Creator, timestamp and the fixed queue code and description are set on every
                // save, including when an existing case is edited again.
                caseInfo.setREPT_CREATE_USER(appContext.getUserInfo().getUSUS_ID());
                caseInfo.setREPT_CREATE_DT(TimeUtil.getDateTimeNow());
                caseInfo.setQUEUE_CODE("Q1001");
                caseInfo.setQUEUE_DESC("未完成");


                AppApi.getInstance().saveReport(new LoadingSubscriber<TReportCaseInfo>(this) {
                    @Override
                    public void onNext(TReportCaseInfo tReportCaseInfo) {
                        // The server's copy replaces caseInfo, so goBack later reads identifiers
                        // from the saved case.
                        caseInfo = tReportCaseInfo;
                        Intent intent;
                        if ("闪赔".equals(CREATE_COMMENT)) {
                            // 闪赔
                            intent = new Intent(BatchReportActivity.this, FundAccountActivity.class);
                            intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
                            intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
                        } else {
                            // 其他业务
                            intent = new Intent(BatchReportActivity.this, UploadActivity.class);
                            intent.putExtra("UploadType", UploadType.ReportImage);
                        }
                        intent.putExtra("TReportCaseInfo", tReportCaseInfo);
                        intent.putExtra("operType", type);
                        // Both next screens are started for a result here, so a RESULT_OK from
                        // either one closes this form.
                        intent.putExtra("Tag", "个案");
                        startActivityForResult(intent, 0);
                    }

                }, caseInfo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only RESULT_OK matters, which passes RESULT_OK back to
        // this screen's caller and closes it, while any other result leaves the form open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void goBack() {
        // When opened from BatchConfirmActivity, back opens the batch report list with identifiers
        // taken from caseInfo and finishes with RESULT_OK; otherwise the base back behaviour
        // applies.
        if (!TextUtils.isEmpty(ANDROID_CLASS) && "BatchConfirmActivity".equals(ANDROID_CLASS)) {
            Intent intent = new Intent(this, BatchReportListActivity.class);
            intent.putExtra("CLBC_ID", caseInfo.getCLBC_ID());
            intent.putExtra("CLBC_KY", caseInfo.getCLBC_KY());
            intent.putExtra("COMP_ID", caseInfo.getCOMP_ID());
            intent.putExtra("COMP_NAME", caseInfo.getCOMP_NAME());
            intent.putExtra("MNG_ID", caseInfo.getMNG_ID());
            intent.putExtra("MNG_NAME", caseInfo.getMNG_NAME());
            intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
            intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through goBack, so it and the toolbar back action behave the
        // same.
        goBack();
    }
}
