/*
 * Lets the user scan a batch or report QR code and then shows the decoded information. Both tap
 * targets open the same scanner for a result and tag the request with this screen's name. The text
 * comes back in the result's "QRCode" extra and, if it is not empty, goes to the display screen.
 * Camera and storage permissions are checked each time the screen starts and requested when
 * missing.
 */
package com.galdador.ehealth.ui.health.report;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.quickFund.ScanKitActivity;

import java.util.List;

public class ScanInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;//权限申请自定义码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContent(R.layout.activity_scan_info, "扫描批次/报案二维码");
        ButterKnife.bind(this);
    }

    /**
     * Both handlers start the same scan request, so the two views act alike.
     */
    @OnClick(R.id.ivScanQRcode)
    public void goScan(View view){
        Intent intent = new Intent(this, ScanKitActivity.class);
        intent.putExtra("ClassName","ScanInfoActivity");
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnClickAndScan)
    public void goQRcodeScan(View view){
        Intent intent = new Intent(this, ScanKitActivity.class);
        intent.putExtra("ClassName","ScanInfoActivity");
        startActivityForResult(intent, 0);
    }

    /**
     * The result code is never checked: only a non-empty QRCode extra counts as success, so a scan
     * that returns no intent shows the failure toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String QRCode = data.getStringExtra("QRCode");

            if (!TextUtils.isEmpty(QRCode)) {
                Intent intent = new Intent(this, DisplayInfoActivity.class);
                intent.putExtra("QRCode", QRCode);
                startActivity(intent);
            } else {
                showToast("未识别出信息");
            }

        } else {
            showToast("未识别出信息");
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on each start, so a user who denied permission is asked again whenever the screen
     * returns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestCodeQRCodePermissions();
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {}

    @Override
    public void onPermissionsDenied(List<String> perms) {}

    /**
     * Hands the system result to EasyPermissions, which calls the callbacks above and reruns the
     * method annotated with the matching request code once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机的权限",
                    REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }
}
