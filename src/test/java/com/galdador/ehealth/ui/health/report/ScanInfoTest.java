/*
 * Drives the label-scanning flow end to end with real QR images. scan() encodes text as a 300×300
 * QR code with ZXing and writes it as a PNG into the shared Pictures directory, dated a second
 * ahead. It then walks ScanInfoActivity, ScanKitActivity and ScannerActivity, handing each
 * activity's result back to the one that started it. Finally it starts DisplayInfoActivity from
 * the intent ScanInfoActivity starts next, if there is one. The test checks that batch and case
 * labels fill their own fields, that a missing field stays empty, and that plain text or a blank
 * picture is refused with a toast.
 */
package com.galdador.ehealth.ui.health.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.galdador.ehealth.PHTestSupport;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.health.quickFund.ScanKitActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.ScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

/** A batch label and a case label scanned live are shown in their layouts; a picture without a code is refused. */
@RunWith(RobolectricTestRunner.class)
public class ScanInfoTest extends PHTestSupport {

    /** Scans text (null: a blank picture) as the camera's newest picture, through ScanKitActivity and the scanner. */
    private static DisplayInfoActivity scan(String text) throws Exception {
        // The image has the same 300×300 size as the encoded matrix, so every pixel reads one
        // matrix cell.
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // The UTF-8 hint keeps the Chinese values in the JSON intact. With null text m stays null,
        // and the loop below paints the whole image white.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set cell becomes black (0) and every other pixel white (0xFFFFFF).
                img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory may not exist yet in the test's storage; the result of mkdirs is ignored
        // because ImageIO.write below fails if the directory is still missing.
        dir.mkdirs();
        // The nanoTime suffix gives every scan in a run its own file name.
        File file = new File(dir, "label" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", file);
        // Dating the file a second ahead puts it after pictures written by earlier scans in the
        // same test, even within the same millisecond.
        file.setLastModified(System.currentTimeMillis() + 1000);

        ScanInfoActivity info = start(ScanInfoActivity.class, null);
        click(info, R.id.btnClickAndScan);
        Intent kit = shadowOf(info).getNextStartedActivity();
        // The kit is told which screen asked for the scan through the ClassName extra.
        assertEquals("ScanInfoActivity", kit.getStringExtra("ClassName"));
        ScanKitActivity kitActivity = start(ScanKitActivity.class, kit);
        Intent scanner = shadowOf(kitActivity).getNextStartedActivity();
        ShadowActivity camera = shadowOf(start(ScannerActivity.class, scanner));
        // The activities are started separately, so results are handed on by hand: the scanner's
        // result goes to the kit, then the kit's result goes to ScanInfoActivity.
        shadowOf(kitActivity).receiveResult(scanner, camera.getResultCode(), camera.getResultIntent());
        shadowOf(info).receiveResult(kit, shadowOf(kitActivity).getResultCode(), shadowOf(kitActivity).getResultIntent());
        // the permission request the screen makes on start is an intent without a component
        Intent display = shadowOf(info).getNextStartedActivity();
        // Returns null when no display screen was started, as happens for the blank picture below.
        return display == null || display.getComponent() == null ? null : start(DisplayInfoActivity.class, display);
    }

    @Test
    public void scannedLabelsAreShownByKind() throws Exception {
        // The batch label carries CLBC_ID and PLPL_ID, while the case label below carries REPT_ID;
        // each kind fills its own layout.
        DisplayInfoActivity batch = scan("{\"CLAIM_CNT\":\"12\",\"CLBC_ID\":\"PC000001\",\"CREATE_DT\":\"2024-05-06 09:30:00\","
                + "\"GPGP_NAME\":\"华东制造有限公司\",\"PLPL_ID\":\"PL2024001\"}");
        assertEquals("华东制造有限公司", text(batch, R.id.tvGPGP_NAME));
        assertEquals("12", text(batch, R.id.tvCLAIM_CNT));

        DisplayInfoActivity report = scan("{\"APPL_AMT\":\"320.50\",\"CLBC_ID\":\"PC000001\",\"MEME_CERT_NO\":\"310101198207074321\","
                + "\"MEME_NAME\":\"钱进\",\"REPT_DATE\":\"2024-05-06 10:00:00\",\"REPT_ID\":\"R2024050601\"}");
        assertEquals("R2024050601", text(report, R.id.tvREPT_ID));
        assertEquals("钱进", text(report, R.id.tvMEME_NAME));

        // a label without an amount leaves it empty; a code that is not a label is refused
        assertEquals("", text(scan("{\"REPT_ID\":\"R2024050601\",\"MEME_NAME\":\"钱进\"}"), R.id.tvAPPL_AMT));
        // Plain text reaches DisplayInfoActivity, which finishes at once and shows the "not
        // recognised" toast.
        assertTrue(scan("PC000001").isFinishing());
        assertToast("未识别出信息");
        // The next button of a shown label finishes the display screen.
        click(report, R.id.btnNext);
        assertTrue(report.isFinishing());

        // A blank picture starts no display screen at all, so scan returns null, and the same
        // toast is shown.
        assertNull(scan(null));
        assertToast("未识别出信息");
    }
}
