/*
 * Shows a read-only summary of a claim report before it moves on to authorization. onCreate fills
 * the bound text views from the TReportCaseInfo extra, the relation extra and the signed-in user's
 * info in appContext. onViewClicked then passes the same case object and the FilterTag flag to
 * AutherizationActivity, started for a result. If the case extra is missing, both steps show the
 * same error toast instead.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.autherization.view.AutherizationActivity;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

public class ReportInfoConfirmActivity extends BaseActivity {

    @BindView(R.id.tvMEME_NAME)
    TextView tvMEMENAME;
    @BindView(R.id.tvMEME_CERT_NO)
    TextView tvMEMECERTNO;
    @BindView(R.id.tvUSUS_NAME)
    TextView tvUSUSNAME;
    @BindView(R.id.tvUSUS_CERT_NO)
    TextView tvUSUSCERTNO;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvGPGP_NAME)
    TextView tvGPGPNAME;
    @BindView(R.id.tvCASE_TYPE)
    TextView tvCASETYPE;
    @BindView(R.id.tvVISIT_FRM_DT)
    TextView tvVISITFRMDT;
    @BindView(R.id.tvHPHP_NAME)
    TextView tvHPHPNAME;
    @BindView(R.id.tvDEDE_NAME)
    TextView tvDEDENAME;
    @BindView(R.id.tvAPPL_AMT)
    TextView tvAPPLAMT;
    @BindView(R.id.tvIMG_COUNT)
    TextView tvIMGCOUNT;
    @BindView(R.id.tvACCOUNT_NAME)
    TextView tvACCOUNTNAME;
    @BindView(R.id.tvCARD_HOLDER_CERT_ID)
    TextView tvCARDHOLDERCERTID;
    @BindView(R.id.tvBANK_NAME)
    TextView tvBANKNAME;
    @BindView(R.id.tvBANK_SITE)
    TextView tvBANKSITE;
    @BindView(R.id.tvACCOUNT_NO)
    TextView tvACCOUNTNO;
    @BindView(R.id.tvPHONE_NUM)
    TextView tvPHONE_NUM;

    /**
     * Read from the intent only to be passed on unchanged; it is false when the extra is absent.
     */
    private boolean filterTag;
    private TReportCaseInfo tReportCaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_info_confirm, "确认信息");
        ButterKnife.bind(this);
        // Null if the launching screen supplied no case; onCreate and onViewClicked both check for
        // that.
        tReportCaseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");

        filterTag = getIntent().getBooleanExtra("FilterTag", false);
        String relation=getIntent().getStringExtra("relation");

        if (tReportCaseInfo != null) {
            tvMEMENAME.setText(tReportCaseInfo.getMEME_NAME());
            tvMEMECERTNO.setText(tReportCaseInfo.getMEME_CERT_ID());
            // The insured person's fields come from the case, while the applicant's name,
            // certificate number and group name come from the signed-in user held by appContext.
            tvUSUSNAME.setText(appContext.getUserInfo().getUSUS_NAME());
            tvUSUSCERTNO.setText(appContext.getUserInfo().getUSUS_CERT_NO());
            tvRelation.setText(relation);
            tvGPGPNAME.setText(appContext.getUserInfo().getGPGP_NAME());
            tvCASETYPE.setText(tReportCaseInfo.getCASE_TYPE());

            // Values longer than ten characters are cut to their first ten, so a 19-character
            // value keeps only characters 0 to 9; shorter values are shown as they are.
            String date = tReportCaseInfo.getVISIT_FRM_DT();
            if (date.length() > 10) {
                date = date.substring(0, 10);
            }
            tvVISITFRMDT.setText(date);

            tvHPHPNAME.setText(tReportCaseInfo.getHPHP_NAME());
            tvDEDENAME.setText(tReportCaseInfo.getDEDE_NAME());
            tvAPPLAMT.setText(tReportCaseInfo.getAPPL_AMT());
            tvIMGCOUNT.setText(tReportCaseInfo.getIMG_COUNT());
            tvACCOUNTNAME.setText(tReportCaseInfo.getACCOUNT_NAME());
            tvCARDHOLDERCERTID.setText(tReportCaseInfo.getCARD_HOLDER_CERT_ID());
            tvBANKNAME.setText(tReportCaseInfo.getBANK_NAME());
            tvBANKSITE.setText(tReportCaseInfo.getBANK_SITE());
            tvACCOUNTNO.setText(tReportCaseInfo.getACCOUNT_NO());
            tvPHONE_NUM.setText(tReportCaseInfo.getPHONE_NUM());
        } else {
            showToast("案件信息异常");
        }

    }

    /**
     * Checks the case again because onCreate only shows a toast for a missing case and leaves the
     * screen open; the activity is started with request code 0.
     */
    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        if (tReportCaseInfo != null) {
            Intent intent = new Intent(this, AutherizationActivity.class);
            intent.putExtra("TReportCaseInfo", tReportCaseInfo);
            intent.putExtra("FilterTag", filterTag);
            startActivityForResult(intent,0);
        } else {
            showToast("案件信息异常");
        }
    }
}
