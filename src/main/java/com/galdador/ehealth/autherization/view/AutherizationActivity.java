/*
 * Screen where the applicant signs the claim authorization. SignatureActivity captures the
 * signature, which is uploaded with a progress line. Only after the upload succeeds is the report
 * submitted. A successful submit opens the final report screen, finishes the listed flow screens
 * through AppManager and closes this screen. If the user's notice-sign flag is not "Y", the notice
 * screen opens first. The signature screen's result reaches the upload through png_path and
 * isSigned.
 */
package com.galdador.ehealth.autherization.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.progress.ProgressListener;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.quickFund.FundConfirmActivity;
import com.galdador.ehealth.ui.health.quickFund.FundReportListActivity;
import com.galdador.ehealth.ui.health.report.BatchReportActivity;
import com.galdador.ehealth.ui.health.report.BatchReportListActivity;
import com.galdador.ehealth.ui.health.report.HZReportActivity;
import com.galdador.ehealth.ui.health.report.ReportAccountActivity;
import com.galdador.ehealth.ui.health.report.ReportActivity;
import com.galdador.ehealth.ui.health.report.ReportApplyActivity;
import com.galdador.ehealth.ui.health.report.ReportBenefitActivity;
import com.galdador.ehealth.ui.health.report.ReportFinalActivity;
import com.galdador.ehealth.ui.health.report.ReportInfoConfirmActivity;
import com.galdador.ehealth.ui.health.report.ReportListActivity;
import com.galdador.ehealth.ui.health.report.ReportVisitActivity;
import com.galdador.ehealth.ui.health.report.ReviewDescActivity;
import com.galdador.ehealth.ui.health.report.YDReportAccountActivity;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.model.UploadSection;
import com.galdador.ehealth.ui.upload.model.UploadType;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TReportImage;
import com.galdador.utils.FileUtils;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 理赔授权书：申请人签名，签名上传后提交报案，进入完成报案。尚未签署理赔监督告知书的用户先签告知书
 */
public class AutherizationActivity extends BaseActivity {
    /**
     * Request codes that tell the signature result apart from the notice result in
     * onActivityResult.
     */
    private static final int REQUEST_SIGN = 100;
    private static final int REQUEST_NOTICE = 101;
    // 提交后关闭的报案流程界面（完成报案会重新打开报案列表）
    private static final Class<?>[] FLOW = {ReportListActivity.class, ReportActivity.class, HZReportActivity.class,
            ReportVisitActivity.class, ReportApplyActivity.class, ReportBenefitActivity.class, ReviewDescActivity.class,
            UploadActivity.class, ReportAccountActivity.class, YDReportAccountActivity.class, ReportInfoConfirmActivity.class,
            BatchReportListActivity.class, BatchReportActivity.class, FundReportListActivity.class, FundConfirmActivity.class};

    @BindView(R.id.layBottomProgress_sign)
    LinearLayout layBottomProgress_sign;
    @BindView(R.id.percent_sign)
    TextView percent_sign;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @Nullable
    @BindView(R.id.scrollViewImg)
    ScrollView scrollViewImg;
    @BindView(R.id.img_signature)
    ImageView img_signature;
    @BindView(R.id.imgInsuredSignature)
    ImageView imgInsuredSignature;
    @BindView(R.id.btn_signature)
    Button btn_signature;
    @BindView(R.id.btn_auCheck)
    Button btn_auCheck;
    @BindView(R.id.img_autherize)
    ImageView img_autherize;
    @BindView(R.id.img_autherTxt)
    ImageView img_autherTxt;

    /**
     * Read from the "TReportCaseInfo" extra. It supplies the upload section's case and the REPT_KY
     * key for submit, so it must be present.
     */
    private TReportCaseInfo caseInfo;
    /**
     * Set only from a signature result with code 999. Both must be valid (a non-empty path and
     * isSigned == 1) before the check button proceeds.
     */
    private String png_path;
    private int isSigned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_autherization, "理赔授权书");
        ButterKnife.bind(this);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        // getUserInfo returns null when no login response is stored, so this screen requires a
        // logged-in user.
        if (!"Y".equals(appContext.getUserInfo().getNOTICE_SIGN_FLAG())) {
            startActivityForResult(new Intent(this, NotificationActivity.class), REQUEST_NOTICE);
        }
    }

    @OnClick(R.id.btn_signature)
    public void goSignature(View v) {
        Intent intent = new Intent(this, SignatureActivity.class);
        // The "Context" extra names this screen as the caller.
        intent.putExtra("Context", "AutherizationActivity");
        startActivityForResult(intent, REQUEST_SIGN);
    }

    /**
     * 上传签名，成功后提交报案
     */
    @OnClick(R.id.btn_auCheck)
    public void checkAutherization(View v) {
        // This blocks upload until a valid signature result has arrived. It also catches a result
        // that came back empty or unsigned.
        if (TextUtils.isEmpty(png_path) || isSigned != 1) {
            showToast("请申请人签名");
            return;
        }
        // Built from the case and the saved signature path. The file name is taken from that path.
        UploadSection section = new UploadSection(caseInfo, UploadType.UNKNOWN, "授权签名", "SIGN", "200002",
                "", "", png_path, FileUtils.getFileName(png_path), 1);
        layBottomProgress_sign.setVisibility(View.VISIBLE);
        percent_sign.setText("正在上传签名");
        // Disabled so that a second tap cannot start another upload while one runs. It is
        // re-enabled on an upload or submit failure. On success it stays off, because the screen
        // finishes.
        btn_auCheck.setEnabled(false);
        AppApi.getInstance().uploadSignImage(section, new ProgressListener() {
            @Override
            public void update(final long bytesRead, final long contentLength, boolean done) {
                // Progress is reported on the thread writing the request, which is the io
                // scheduler here. So the text update is posted to the view's UI thread.
                percent_sign.post(new Runnable() {
                    @Override
                    public void run() {
                        // The float math keeps the ratio fractional before truncation. Example:
                        // 512 of 2048 bytes gives 512 * 100 / 2048 = 25, shown as 25%.
                        percent_sign.setText("正在上传签名 " + (int) (((float) bytesRead) * 100 / contentLength) + "%");
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TReportImage>() {
                    // Nothing to do here, because onNext already moves on to submit.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(TReportImage image) {
                        layBottomProgress_sign.setVisibility(View.GONE);
                        // The report is submitted only after the signature upload has succeeded.
                        submit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, png_path is kept, so the user can retry without signing
                        // again.
                        layBottomProgress_sign.setVisibility(View.GONE);
                        btn_auCheck.setEnabled(true);
                        showToast("签名上传失败：" + e.getMessage());
                    }
                });
    }

    private void submit() {
        // LoadingSubscriber shows the dialog while the report is submitted under the case's
        // REPT_KY, and toasts any error.
        AppApi.getInstance().submitReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo info) {
                Intent intent = new Intent(AutherizationActivity.this, ReportFinalActivity.class);
                intent.putExtra("REPT_CONFIRM_DESC", info.getREPT_CONFIRM_DESC());
                intent.putExtra("CLBC_INFO", info);
                // The CaseType extra is added only for this case type, so for any other type the
                // final screen finds it absent.
                if ("闪赔".equals(info.getCASE_TYPE())) {
                    intent.putExtra("CaseType", info.getCASE_TYPE());
                }
                startActivity(intent);
                // For each class, every live instance on AppManager's stack is finished. Classes
                // with no live instance are skipped.
                for (Class<?> cls : FLOW) {
                    AppManager.getAppManager().finishActivity(cls);
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // super hides the dialog and toasts the error. Re-enabling the button allows a
                // retry, which uploads the signature again before the next submit.
                super.onError(e);
                btn_auCheck.setEnabled(true);
            }
        }, caseInfo.getREPT_KY());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result code the notice screen returns, its result sets the flag on the cached
        // user info, so later visits skip the notice.
        if (requestCode == REQUEST_NOTICE) {
            // 告知书只能在上传成功后关闭
            appContext.getUserInfo().setNOTICE_SIGN_FLAG("Y");
        } else if (requestCode == REQUEST_SIGN && resultCode == 999) {
            // A result with code 999 comes from SignatureActivity, which always attaches data, so
            // data is not null here.
            png_path = data.getStringExtra("png_path");
            isSigned = data.getIntExtra("isSigned", 0);
            // The fields are overwritten even by an invalid result. Only a valid one updates the
            // previews, and the guard in checkAutherization blocks an invalid one.
            if (!TextUtils.isEmpty(png_path) && isSigned == 1) {
                // The same file is shown in both signature image views.
                Uri uri = Uri.fromFile(new File(png_path));
                img_signature.setImageURI(uri);
                imgInsuredSignature.setImageURI(uri);
                btn_signature.setText("修改签名");
            }
        }
    }
}
