/*
 * Opens a store-list web page whose query carries a signature, the user code, a millisecond
 * timestamp and, when present, the device coordinates. onCreate sets the layout and title before
 * anything else, so getWebView can find its view, then builds the URL and loads it.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;
import com.galdador.utils.MD5Utils;

public class PharmaciesActivity extends BaseWebViewActivity {

    public static final String URL = "https://drugstore-online.example/#/?origin=PEIHE";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    @Override
    protected void onWebClick(String url) {

    }

    @Override
    protected WebView getWebView() {
        // The id lives in activity_pharmacies, so this lookup only succeeds after setContent; the
        // result is kept in the inherited mWebView.
        mWebView = (WebView) this.findViewById(R.id.webview_pharmacies);
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacies, "药房查询");

        // One timestamp string feeds both the hash and the signTime parameter, so the sign matches
        // the sent values.
        String signTime = String.valueOf(System.currentTimeMillis());
        String userCode = appContext.getUserInfo().getUSUS_CERT_NO();

        // 签名 = MD5(用户证件号 + 密钥 + 时间戳)
        String sign = MD5Utils.md5EncodeOth(userCode + SECRET_KEY + signTime);
        String latitude = String.valueOf(appContext.getLatitude());
        String longitude = String.valueOf(appContext.getLongitude());
        String mUrl;
        // When either coordinate string is empty, only the three signing parameters are sent;
        // otherwise longitude and latitude follow signTime.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            mUrl = "https://pharmacy-partner.example/store-list?sign=" + sign + "&userCode=" + userCode + "&signTime=" + signTime;
        } else {
            mUrl = "https://pharmacy-partner.example/store-list?sign=" + sign + "&userCode=" + userCode + "&signTime=" + signTime + "&longitude=" + longitude + "&latitude=" + latitude;
        }

        loadPage(mUrl, true);
    }
}
