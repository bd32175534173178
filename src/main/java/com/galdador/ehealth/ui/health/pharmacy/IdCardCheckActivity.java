/*
 * Runs the activation step for direct pharmacy payment. It shows the user's group name, name and
 * certificate number, takes a phone number and sends the user to SignatureActivity. When the
 * signature screen returns its image, saveRegister uploads it with the phone number, and on
 * success LicenseReviewActivity opens with the server's authorization image and the phone. The
 * activity stays subscribed to EventBus from onCreate to onDestroy and finishes itself when a
 * PharmacyRegisterEvent is posted, which LicenseReviewActivity does after a confirmed
 * registration.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.progress.ProgressListener;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.autherization.view.SignatureActivity;
import com.galdador.ehealth.event.PharmacyRegisterEvent;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.PharmacyRegisterInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.ImageLoadUtils;
import com.galdador.view.EditTextWithDelete;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IdCardCheckActivity extends BaseActivity {

    @BindView(R.id.selectedImage)
    ImageView selectedImage;
    @BindView(R.id.txtGPGP_NAME)
    TextView txtGPGP_NAME;
    @BindView(R.id.txtUSUS_NAME)
    TextView txtUSUS_NAME;
    @BindView(R.id.txtCERT_NUM)
    TextView txtCERT_NUM;
    @BindView(R.id.etxtPHONE_NUM)
    EditTextWithDelete etxtPHONE_NUM;
    @BindView(R.id.btnUpload)
    Button btnUpload;
    /**
     * Set first by the photo picker, then overwritten by the signature path in onActivityResult;
     * only the signature path is uploaded.
     */
    private String imagePath;
    /**
     * Saved at upload time so the asynchronous result handlers send and forward the same number.
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_id_card_check, "直付激活");
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.selectImage)
    public void selectImage(View view) {
        // The option text itself is matched in the switch below, so the labels here and in the
        // cases must stay identical.
        DialogUtil.showSelectDialog(this, "选择图像", new String[]{"拍照", "相册", "取消"}, new DialogUtil.SelectDialogListener<String>() {
            @Override
            public void OnSelect(String option) {
                switch (option) {
                    case "拍照":
                        // Both pickers report to the shared callback field, and each is passed
                        // request code 0.
                        GalleryFinal.openCamera(0, callback);
                        break;
                    case "相册":
                        GalleryFinal.openGallerySingle(0, callback);
                        break;
                    case "取消":
                        break;
                }
            }
        });
    }

    GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Takes only the first photo of the result and shows it in selectedImage.
            imagePath = resultList.get(0).getPhotoPath();
            ImageLoadUtils.load(IdCardCheckActivity.this, imagePath, selectedImage);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Closes this screen once registration is confirmed, so pressing back does not return to it.
     */
    @Subscribe
    public void onRegistered(PharmacyRegisterEvent event) {
        finish();
    }

    @OnClick(R.id.btnUpload)
    public void upload(View view) {
        phoneNum = etxtPHONE_NUM.getText().toString();
        // Only the length is checked: an empty entry asks for a number, and any length other than
        // 11, such as a 10-character entry, is rejected.
        if (phoneNum.length() == 0) {
            showToast("请输入手机号!");
        } else if (phoneNum.length() != 11) {
            showToast("请输入正确的手机号!");
        } else {
            Intent signIntent = new Intent(IdCardCheckActivity.this, SignatureActivity.class);
            // The "Context" extra tells the signature screen which caller it is serving.
            signIntent.putExtra("Context", "IdCardCheckActivity");
            // onActivityResult matches on request code 0.
            startActivityForResult(signIntent, 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The signature screen must answer request 0 with result code 999; any other result,
        // including a cancel, does nothing.
        if (requestCode == 0 && resultCode == 999) {
            imagePath = data.getStringExtra("png_path");
            int isSigned = data.getIntExtra("isSigned", 0);
            // Uploads only when a path came back and the isSigned flag is 1; a missing flag reads
            // as 0 and skips the upload.
            if (!TextUtils.isEmpty(imagePath)&&isSigned==1) {
                AppApi.getInstance().saveRegister(new LoadingSubscriber<PharmacyRegisterInfo>(IdCardCheckActivity.this) {
                    @Override
                    public void onNext(PharmacyRegisterInfo pharmacyRegisterInfo) {
                        Intent intent = new Intent(IdCardCheckActivity.this, LicenseReviewActivity.class);
                        intent.putExtra("imagePath", pharmacyRegisterInfo.getAUTHORIZATION_IMAGE());
                        intent.putExtra("YFZF_MEME_MOBILE_PHONE", phoneNum);
                        startActivity(intent);
                    }
                }, imagePath, new ProgressListener() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {

                    }
                }, phoneNum);
            }
        }
    }

    private void initInfo() {
        txtGPGP_NAME.setText(nullToBlank(appContext.getUserInfo().getGPGP_NAME()));
        txtUSUS_NAME.setText(nullToBlank(appContext.getUserInfo().getUSUS_NAME()));
        txtCERT_NUM.setText(nullToBlank(appContext.getUserInfo().getUSUS_CERT_NO()));
    }

    /**
     * Returns an empty string for both null and empty input, so setText never receives null.
     */
    private String nullToBlank(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        return src;
    }
}
