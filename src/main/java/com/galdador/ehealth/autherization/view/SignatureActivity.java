/*
 * Signature pad screen. Clear resets the pad. Save writes the drawn bitmap to a timestamped PNG in
 * a "signature" album under the public Pictures directory, then returns the file's path to the
 * caller and finishes.
 */
package com.galdador.ehealth.autherization.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.view.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 签名板：签好后把签名存为 PNG，以结果码 999 交回 "png_path" 与 "isSigned"（1 为已签）
 */
public class SignatureActivity extends BaseActivity {
    @BindView(R.id.signView)
    SignatureView signView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_signature, "签名");
        ButterKnife.bind(this);
    }

    /**
     * 公共图片目录下的相册目录，不存在时创建
     */
    public static File getAlbumStorageDir(String albumName) {
        // The mkdirs result is ignored: an existing directory is fine, and a failure shows up
        // later when the file is opened.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        dir.mkdirs();
        return dir;
    }

    @OnClick(R.id.btnClear)
    public void clear(View v) {
        signView.clear();
    }

    @OnClick(R.id.btnSave)
    public void save(View v) {
        // This stops an empty pad from producing a file.
        if (!signView.isSigned()) {
            showToast("请签名");
            return;
        }
        // The millisecond timestamp keeps each save from overwriting earlier ones, unless two
        // saves fall in the same millisecond.
        File file = new File(getAlbumStorageDir("signature"), String.format("sign_%d.png", System.currentTimeMillis()));
        // try-with-resources closes the stream on both paths. PNG is lossless, so the quality
        // value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            signView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showToast("签名保存失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra("png_path", file.getAbsolutePath());
        data.putExtra("isSigned", 1);
        // 999 is the result code AutherizationActivity checks before it reads png_path and
        // isSigned.
        setResult(999, data);
        finish();
    }
}
