/*
 * Shows a fixed merchant list page in a web view: onCreate sets the shared pharmacies layout and
 * title, then loads the URL constant with no signing or location parameters.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;

public class PharmaciesYSActivity extends BaseWebViewActivity {

    public static final String URL ="https://test-merchant.example/mer-list?src=galdador&l=list4WWK9BWNX5&i=YOUR_ACCESS_TOKEN";

    @Override
    protected void onWebClick(String url) {

    }

    @Override
    protected WebView getWebView() {
        // Same view id as PharmaciesActivity, because both screens use activity_pharmacies.
        mWebView = (WebView) this.findViewById(R.id.webview_pharmacies);
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacies, "药房查询");
        loadPage(URL, true);
    }
}
