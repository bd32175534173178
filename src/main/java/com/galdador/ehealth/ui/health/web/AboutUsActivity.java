/*
 * Shows the contact web page in a WebView. A tapped "tel:" link opens the phone dialer, and any
 * other link loads in the same view.
 */
package com.galdador.ehealth.ui.health.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;

/**
 * 直付合作方的客服电话页：点击页中的电话号码打开拨号
 */
public class AboutUsActivity extends BaseWebViewActivity {

    public static final String URL = "http://pharmacy-partner.example/user/contact";

    @Override
    protected void onWebClick(String url) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected WebView getWebView() {
        // Besides returning the view, this stores it in mWebView, which onWebClick uses to load
        // links.
        mWebView = (WebView) findViewById(R.id.webview_aboutUs);
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_about_us, "客服电话");
        loadPage(URL, false);
    }
}
