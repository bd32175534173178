/*
 * Loads a fixed instructions page into a web view once the layout holding webview_pharmacyDesc is
 * set; onWebClick does nothing on this screen.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;

/**
 * 直付说明界面
 */
public class PharmacyDescActivity extends BaseWebViewActivity {

    @Override
    protected void onWebClick(String url) {

    }

    @Override
    protected WebView getWebView() {
        // Must run after setContent, since this id exists only in activity_pharmacy_desc.
        mWebView = (WebView) this.findViewById(R.id.webview_pharmacyDesc);
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacy_desc, "直付说明");

        String url = "http://pharmacy-partner.example/user/manual";
        loadPage(url, true);
    }
}
