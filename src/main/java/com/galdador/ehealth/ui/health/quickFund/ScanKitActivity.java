/*
 * Bridges to the QR scanner. It opens the scan screen limited to QR codes, then finishes as soon
 * as any result comes back, passing the decoded text on as "QRCode".
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * 扫码：打开扫码服务的扫描界面，把识别出的二维码内容以 "QRCode" 交回调用者；未识别或返回时不带数据
 */
public class ScanKitActivity extends BaseActivity {
    private static final int REQUEST_CODE_SCAN_ONE = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the scan is already under way, so it is not started a second time.
        if (savedInstanceState == null) {
            ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE,
                    new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN_ONE && resultCode == RESULT_OK && data != null) {
            HmsScan scan = data.getParcelableExtra(ScanUtil.RESULT);
            if (scan != null) {
                setResult(RESULT_OK, new Intent().putExtra("QRCode", scan.getOriginalValue()));
            }
        }
        // Finishing on every result means a cancelled or empty scan leaves the default
        // RESULT_CANCELED with no data for the caller.
        finish();
    }
}
