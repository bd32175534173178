/*
 * First step of direct-pay activation: shows the pharmacy license page and lets the user agree
 * only after reaching its end. ScrollWebView's page-end callback is the only thing that enables
 * the confirm button; confirming opens IdCardCheckActivity and closes this screen.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.view.ScrollWebView;

/**
 * 直付激活第一步：授权协议，看到底部后才可同意，进入身份核对
 */
public class LicenseActivity extends BaseActivity {

    @BindView(R.id.lincese)
    ScrollWebView webView;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_lincense, "直付授权协议");
        ButterKnife.bind(this);
        // Starts disabled, so agreement is possible only after scrolling to the bottom of the
        // page.
        btnConfirm.setEnabled(false);
        webView.setOnPageEndListener(new ScrollWebView.OnPageEndListener() {
            @Override
            public void onPageEnd() {
                btnConfirm.setEnabled(true);
            }
        });
        // A WebViewClient keeps links opening inside this WebView instead of handing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        // The license page is fetched from the app's HTTP base address.
        webView.loadUrl(appContext.getHttpUrl() + "Files/confer/PharmacyLicense.html");
    }

    @OnClick(R.id.btnConfirm)
    public void confirmLincese(View view) {
        startActivity(new Intent(this, IdCardCheckActivity.class));
        // Finishing here keeps the agreement out of the back stack, so going back from the ID
        // check skips it.
        finish();
    }
}
