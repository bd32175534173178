// Stand-in for the HMS scan kit's camera scanner screen (the kit is not served here; there is no
// camera). Its camera frame is the newest picture in the device's pictures folder, as with the
// GalleryFinal stand-in's camera: a code found there is answered at once under ScanUtil.RESULT;
// otherwise the screen says so and waits until the user goes back (RESULT_CANCELED).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.File;

public class ScannerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        setContentView(hint);
        File frame = newestPicture();
        HmsScanAnalyzerOptions options = getIntent().getParcelableExtra(ScanUtil.OPTIONS);
        HmsScan[] found = frame == null ? new HmsScan[0]
                : ScanUtil.decodeWithBitmap(this, BitmapFactory.decodeFile(frame.getAbsolutePath()), options);
        if (found.length > 0) {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, found[0]));
            finish();
        } else {
            hint.setText("未发现二维码");
        }
    }

    private static File newestPicture() {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (file.isFile() && image && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }
}
