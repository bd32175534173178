/*
 * Encodes the QrcodeText extra as a 400-by-400 QR code using UTF-8 hints, copies the bit matrix
 * into an ARGB pixel array row by row, and shows the resulting bitmap. If encoding fails, the
 * screen only shows a toast and no image.
 */
package com.galdador.ehealth.ui.health.batch;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 把 QrcodeText 显示为二维码图片
 */
public class QRCodeActivity extends BaseActivity {
    private static final int SIZE = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_qrcode, "案件二维码");
        String text = getIntent().getStringExtra("QrcodeText");
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 is set explicitly so that non-ASCII text is encoded by its UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Set bits become black and clear bits white. The index y * SIZE + x places
                    // rows one after another; for example, x 3 and y 2 land at 803, which matches
                    // createBitmap's stride of SIZE.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
            ((ImageView) findViewById(R.id.ivQRCode)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            showToast("二维码生成失败");
        }
    }
}
