/*
 * Subclasses supply the WebView and call loadPage. Each call enables JavaScript and DOM storage,
 * fits wide pages to the screen, and installs a client that shows the shared loading dialog while
 * a page loads. Link clicks either stay in the view or go to onWebClick. The back key walks the
 * page history before leaving the screen.
 */
package com.galdador.ehealth.ui.base;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页界面基类：子类在 getWebView 中给出布局里的 WebView（存入 mWebView），用 loadPage 打开地址
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected WebView mWebView;

    protected abstract WebView getWebView();

    /**
     * 页面中点击的链接（loadPage 的 openLinksInPage 为 false 时）
     */
    protected abstract void onWebClick(String url);

    /**
     * 打开地址；openLinksInPage 为 true 时页面中的链接在本界面中继续打开，为 false 时交给 onWebClick
     */
    protected void loadPage(String url, final boolean openLinksInPage) {
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Each call replaces the previous client, so the openLinksInPage value from the latest
        // loadPage call decides how links behave.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself. Returning true cancels
                // the navigation after the address has been handed to onWebClick.
                if (openLinksInPage) {
                    return false;
                }
                onWebClick(url);
                return true;
            }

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
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // This reads mWebView, not getWebView, so history navigation works only if the subclass
        // assigned mWebView.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
