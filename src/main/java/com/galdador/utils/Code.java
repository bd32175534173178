/*
 * A single shared instance produces picture captchas. Each getBitmap call draws four random
 * characters on a 200×80 bitmap and remembers them, and getCode returns the characters of the most
 * recent bitmap. Calling getCode before any getBitmap returns the empty string. A second getBitmap
 * replaces the code the first image showed, so check input against getCode before drawing a new
 * image.
 */
package com.galdador.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：getBitmap 生成新验证码并画成图片，getCode 返回最近一次的验证码
 */
public class Code {
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200, HEIGHT = 80, LENGTH = 4;
    /**
     * The instance is created lazily on the first getInstance call and held in a static field, so
     * the last code persists between callers.
     */
    private static Code instance;

    private final Random random = new Random();
    private String code = "";

    public static Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    public Bitmap getBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 230, 230));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(52);
        paint.setFakeBoldText(true);
        // Glyphs start at x = 20, 65, 110 and 155 (step 45) with baselines at y 58–67. Each color
        // channel stays below 150, so the text contrasts with the 230-gray background.
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 45, 58 + random.nextInt(10), paint);
        }
        // The lines reuse the paint, so all four take the last character's color.
        for (int i = 0; i < 4; i++) {
            paint.setStrokeWidth(2);
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
