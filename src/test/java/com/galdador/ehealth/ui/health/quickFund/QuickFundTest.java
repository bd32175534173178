/*
 * Drives two quick-fund screens under Robolectric after the @Before method logs in as zhangsan.
 * The first test writes a QR picture to the device's pictures folder. It then follows
 * ScanKitActivity through the scanner activity it launches and back to the result it returns. The
 * second test opens an invoice's detail screen and checks the line and refusal reason it loads.
 * Screens are started, clicked and waited on through the TestSupport helpers.
 */
package com.galdador.ehealth.ui.health.quickFund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.model.TInvoiceInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Quick fund (闪赔) jobs through the real screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class QuickFundTest extends TestSupport {
    /**
     * Fixed comma-separated text that is encoded into the picture and must come back unchanged as
     * the QRCode extra.
     */
    static final String QR = "01,10,044031900111,00000005,188.68,20240305,12345678901234567890,8A2C,";

    @Before
    public void loginZhangsan() {
        login("zhangsan", "Abc12345");
    }

    /** Puts a picture in the device's pictures folder, newest of all: a QR code of text, or blank. */
    static void picture(String text) throws Exception {
        // The image is 240 by 240, the same size the QR matrix is encoded to, so each pixel reads
        // exactly one matrix cell.
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // A pixel is black where the matrix bit is set and white elsewhere; with null text
                // m stays null and the whole image is white.
                img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // nanoTime in the name keeps the files from repeated calls apart instead of letting one
        // overwrite another.
        File file = new File(dir, "p" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", file);
        // The file is dated one second ahead, so it is newer than any picture written earlier at
        // the current time.
        file.setLastModified(System.currentTimeMillis() + 1000);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void liveScanHandsBackTheCode() throws Exception {
        picture(QR);
        ScanKitActivity scan = start(ScanKitActivity.class, null);
        // The scan screen launches the scanner activity as soon as it starts. The test starts that
        // activity by hand with the same intent. It then feeds the scanner's result back to the
        // scan screen, because Robolectric does not deliver one activity's result to another by
        // itself.
        Intent scanner = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        ScannerActivity camera = start(ScannerActivity.class, scanner);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertEquals(QR, shadowOf(scan).getResultIntent().getStringExtra("QRCode"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void invoiceDetailShowsTheLineAndWhyItWasRefused() {
        TInvoiceInfo invoice = new TInvoiceInfo();
        invoice.setCLIV_KY("IV000004");
        invoice.setRES_FPHM("00000004");
        InvoiceDetailActivity detail = start(InvoiceDetailActivity.class, new Intent().putExtra("TInvoiceInfo", invoice));
        // Waits until the name field shows the loaded line, because the detail is filled in only
        // after the screen has started.
        idleUntil(() -> "保健品".equals(text(detail, R.id.tvRES_NAME)));
        assertEquals("00000004", text(detail, R.id.tvRES_FPHM));
        assertEquals("13%", text(detail, R.id.tvRES_TAXRATE));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgInvalidInvoice).getVisibility());
        assertEquals("保健品不属于保险责任范围", text(detail, R.id.tvRejectReason));
        click(detail, R.id.btnReg);
        assertTrue(detail.isFinishing());
    }
}
