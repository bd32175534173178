/*
 * Lets the user supply an invoice QR code from a live scanner screen, a camera photo or a gallery
 * image, or skip scanning for manual entry, then opens InvoiceActivity with the code and the
 * report-case extras read in onCreate. Photos are decoded here with HMS ScanUtil, while the
 * scanner screen's result comes back through onActivityResult and takes the same toInvoiceActivity
 * path. Completion reaches this screen either as a RESULT_OK result with no data or as a sticky
 * Boolean true on EventBus; both set RESULT_OK and finish so the caller sees success.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanInvoiceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Read from the launching intent in onCreate, never changed afterwards, and forwarded as-is to
     * every InvoiceActivity started here.
     */
    private TReportCaseInfo reportCase;
    /**
     * Path of the last photo taken or picked; it goes out as the "path" extra and is null for
     * results from the live scanner.
     */
    String path;
    private String type;
    private String CREATE_COMMENT;
    private String CLBC_ORI_CLAIM_CNT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_scan_invoice,"发票扫描");
        ButterKnife.bind(this);
        // Registering here lets a sticky Boolean posted before this screen existed be delivered at
        // once; onDestroy undoes it.
        EventBus.getDefault().register(this);

        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");
        type = getIntent().getStringExtra("type");
    }

    @OnClick(R.id.ivScanQRcode)
    public void goScan(View view) {
        // Every activity here is started with request code 0, so onActivityResult tells outcomes
        // apart by whether data is present and by resultCode, not by the code.
        Intent intent = new Intent(this, ScanKitActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnClickAndScan)
    public void goQRcodeScan(View view) {
        // The tapped item index picks the action: 0 takes a photo, 1 picks one gallery image, 2
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("选择图像")
                .setItems(new String[]{"拍照", "相册", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // The camera permission is requested at the moment of use; the
                                // emitted result decides between opening the camera and one of two
                                // refusal toasts.
                                rxPermissions.requestEach(android.Manifest.permission.CAMERA)
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                GalleryFinal.openCamera(9, new GalleryFinal.OnHanlderResultCallback() {
                                                    @Override
                                                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                                        // Only the first photo is decoded, with photo mode
                                                        // set for a still picture, and of any codes found
                                                        // only the first one's raw text is passed on.
                                                        if (resultList != null && resultList.size() > 0) {
                                                            path = resultList.get(0).getPhotoPath();
                                                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                                                            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ScanInvoiceActivity.this, bitmap,
                                                                    new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                                                            if (hmsScans != null && hmsScans.length > 0) {
                                                                toInvoiceActivity(hmsScans[0].getOriginalValue(), path);
                                                            } else {
                                                                showToast("未识别出信息");
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onHanlderFailure(int requestCode, String errorMsg) {

                                                    }
                                                });
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                // Reached when the permission was refused but may
                                                // still be asked for again; the else branch covers a
                                                // refusal the system will no longer prompt for,
                                                // hence the hint about system settings.
                                                showToast("访问相机权限被拒绝,无法拍照!");
                                            } else {
                                                showToast("访问相机权限被拒绝,无法拍照!请在手机系统设置中允许相机权限。");
                                            }
                                        });
                                break;
                            case 1:
                                // Same flow as the camera case, with storage read permission and a
                                // single-image gallery picker; the chosen file goes through the
                                // same decode and hand-off.
                                rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)//读取外部文件目录
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                GalleryFinal.openGallerySingle(9, new GalleryFinal.OnHanlderResultCallback() {
                                                    @Override
                                                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                                        path = resultList.get(0).getPhotoPath();
                                                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                                                        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ScanInvoiceActivity.this, bitmap,
                                                                new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                                                        if (hmsScans != null && hmsScans.length > 0) {
                                                            toInvoiceActivity(hmsScans[0].getOriginalValue(), path);
                                                        } else {
                                                            showToast("未识别出信息");
                                                        }
                                                    }

                                                    @Override
                                                    public void onHanlderFailure(int requestCode, String errorMsg) {

                                                    }
                                                });
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                showToast("存储空间权限被拒绝,无法打开相册!");
                                            } else {
                                                showToast("存储空间权限被拒绝,无法打开相册!请在手机系统设置中允许存储空间权限。");
                                            }
                                        });

                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.tvManualInput)
    public void goManualInput(View view) {
        // Manual entry sends no QR text or image path, and marks InputType as "Manual" where the
        // scanned route uses "Scanned".
        Intent intent = new Intent(this, InvoiceActivity.class);
        intent.putExtra("TReportCaseInfo", reportCase);
        intent.putExtra("type", type);
        intent.putExtra("InputType", "Manual");
        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
        intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
        startActivityForResult(intent, 0);
    }

    /**
     * An empty or null code shows the not-recognised toast instead of opening InvoiceActivity; for
     * example, a scanner result whose "QRCode" extra is absent gives null here.
     */
    final void toInvoiceActivity(String qrCode, String path) {
        if (!TextUtils.isEmpty(qrCode)) {
            Intent intent = new Intent(this, InvoiceActivity.class);
            intent.putExtra("QRCode", qrCode);
            intent.putExtra("TReportCaseInfo", reportCase);
            intent.putExtra("type", type);
            intent.putExtra("path", path);
            intent.putExtra("InputType", "Scanned");
            intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
            intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
            startActivityForResult(intent, 0);
        } else {
            showToast("未识别出信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is treated as a scanner result and its "QRCode" extra is forwarded
        // with no image path.
        if (data != null) {
            String qrCode = data.getStringExtra("QRCode");
            toInvoiceActivity(qrCode, null);
        } else if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, but only prompts while camera
        // or storage permission is still missing.
        requestCodeQRCodePermissions();
    }

    /**
     * Grant and denial are not acted on here; the photo and gallery choices request their own
     * permission again when used.
     */
    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    //       申请动态权限
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Because of the annotation, EasyPermissions calls this again after the permissions are
        // granted; by then hasPermissions is true and nothing more happens.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes sticky events of every type, not only Boolean, so a stale true cannot finish the
        // next instance of this screen as soon as it registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(Boolean finished) {
        // False is ignored; only true ends the screen with RESULT_OK.
        if (finished) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // super does not replace getIntent(), so the extras read in onCreate stay in effect.
        super.onNewIntent(intent);
    }

}
