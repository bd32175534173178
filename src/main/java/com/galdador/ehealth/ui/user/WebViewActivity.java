/*
 * Opens in a WebView the page whose address comes from the Intent extra "URL", titled by the extra
 * "Title", with login not required.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * 网页：extra URL 为地址，Title 为标题
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_webview, getIntent().getStringExtra("Title"));
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
