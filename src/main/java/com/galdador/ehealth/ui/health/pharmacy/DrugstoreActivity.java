/*
 * Opens a pharmacy payment page in a WebView and passes it the signed-in user's identity and
 * location. onCreate gathers the name, card number, certificate number, coordinates and a
 * millisecond timestamp. It signs card, name, certificate and timestamp with
 * MD5Utils.md5EncodeOth, encrypts a JSON copy of the data with AES-CBC under a key built by
 * getKey, and loads a URL that carries both. The WebViewClient shows the loading dialog while a
 * page loads, and back presses walk the page history before leaving the screen.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.AESUtils;
import com.galdador.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DrugstoreActivity extends BaseActivity {

    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private WebView webview;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_drugstore, "药店直付");
        webview = (WebView) findViewById(R.id.webview_drugstore);
        // An empty coordinate text falls back to a fixed default latitude; longitude below does
        // the same.
        String latitude = String.valueOf(appContext.getLatitude());
        if (TextUtils.isEmpty(latitude)) {
            latitude = "39.9";
        }
        String longitude = String.valueOf(appContext.getLongitude());
        if (TextUtils.isEmpty(longitude)) {
            longitude = "116.38";
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        String userCertID = appContext.getUserInfo().getUSUS_CERT_NO();
        String cardCode = appContext.getUserInfo().getYFZF_MEME_CARD_NO();
        String perName = appContext.getUserInfo().getUSUS_NAME();
        // The order of the parts matters: the receiver must concatenate the same fields in the
        // same order to check the signature.
        String sign = MD5Utils.md5EncodeOth(cardCode + perName + userCertID + timestamp);
        // Hand-built JSON: latitude and longitude go in unquoted, as numbers, and the other values
        // go in quoted.
        String data = "{\"personName\":\"" + perName + "\",\"latitude\":" + latitude + ",\"CardCode\":\"" + cardCode + "\",\"userCertID\":\"" + userCertID + "\",\"timestamp\":\"" + timestamp + "\",\"longitude\":" + longitude + "}";
        String mUrl = null;
        try {
            String key = getKey(SECRET_KEY);
            String encrypted = AESUtils.encryptCbc(data, key);
            // The ciphertext is URL-encoded so it survives as a query parameter; sign is appended
            // as it is.
            mUrl = "https://drugstore.example/router-dispatcher?sign=" + sign + "&data=" + URLEncoder.encode(encrypted, "UTF-8");
            WebSettings webSettings = webview.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showLoadingDialog();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideLoadingDialog();
                }
            });
            webview.loadUrl(mUrl);

        } catch (UnsupportedEncodingException e) {
            showToast(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back within the web page history first; the activity closes only when there is no
        // history left.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a 16-byte key. The password's UTF-8 bytes fill the front, and every remaining slot
     * gets the keyS entry at index 16 minus the password's length. For a 10-character ASCII
     * password, diff is 6, so bytes 0 to 9 come from the password and bytes 10 to 15 all equal
     * keyS[6]. A password of 16 bytes or more supplies only its first 16 bytes. The bytes are
     * turned back into a String with the platform default charset.
     */
    private String getKey(String psd) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] pswBytes = psd.getBytes("UTF-8");
        byte[] keyS = {0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B,
                0x0C, 0x0D, 0x0E, 0x0F};// 不足的部分通过keyS补位
        int diff = 16 - psd.length();
        //用指定密钥密钥串补位（PKCS7Padding）
        for (int i = 0; i < 16; i++) {
            if (pswBytes.length > i) {
                keyBytes[i] = pswBytes[i];
            } else {
                keyBytes[i] = keyS[diff];
            }
        }
        return new String(keyBytes);
    }
}
