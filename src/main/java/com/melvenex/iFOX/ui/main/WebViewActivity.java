/*
 * Shows a web page inside the app in a SwapshopWebView. initViews takes the address and optional
 * title from the intent or, for a link opened from outside, from its jumpUrl query parameter.
 * onViewReady binds the views, hooks the progress and title callbacks, and loads that address.
 * Back presses walk the page history first, and a result for request 1000 reloads the page.
 */
package com.melvenex.iFOX.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.net.Api;
import com.melvenex.iFOX.ui.main.view.SwapshopWebView;
import com.melvenex.swapshop.library.log.Log;

/**
 * 显示网页页面
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Title supplied by the caller; when it is empty, onReceivedTitle puts the page's own title in
     * the header.
     */
    private String webTitle;
    /**
     * Address to load, from web_url or a link's jumpUrl; it is set to null when jumpUrl fails the
     * scheme and host check.
     */
    private String webUrl;
    private int operationType;
    private SwapshopWebView webView = null;
    private ProgressBar progressBar = null;

    @SuppressLint("NewApi")
    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_webview, contentLayout);
        webView = (SwapshopWebView) findViewById(R.id.tt_activity_webview);
        progressBar = (ProgressBar) findViewById(R.id.tt_activity_webview_progressbar);
        // The chrome client drives the progress bar: it is hidden at 100, and otherwise its value
        // follows newProgress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                if (TextUtils.isEmpty(webTitle)) {
                    headerView.setTitle(title);
                }
            }
        });
        initWebUrlLoad();
    }

    private void initWebUrlLoad() {

        // Called from onViewReady and again after request 1000 returns, so each call loads webUrl
        // afresh.
        webView.loadUrl(webUrl, this);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.login.result".equals(action)) {
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1000 reloads the current address whatever its resultCode.
        if (requestCode == 1000) {
            initWebUrlLoad();
        }
    }


    @Override
    protected String getBarTitle() {
        // Empty so that the header title comes from onReceivedTitle when no web_title was given.
        return "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    protected void initViews() {
        super.initViews();
        webTitle = getIntent().getStringExtra("web_title");
        webUrl = getIntent().getStringExtra("web_url");
        operationType = getIntent().getIntExtra("operation_type", -1);
        // A data uri means the screen was opened from a link, and its jumpUrl replaces any web_url
        // extra.
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                webUrl = uri.getQueryParameter("jumpUrl");
                // A link from outside opens only a page of the app's own server, over http or https.
                Uri jumpUri = Uri.parse(webUrl);
                if (!("http".equals(jumpUri.getScheme()) || "https".equals(jumpUri.getScheme()))
                        || !Uri.parse(Api.API_BASE_URL).getHost().equals(jumpUri.getHost())) {
                    webUrl = null;
                }
            } catch (Exception e) {
                // A parsing error is logged rather than thrown, so the screen still opens.
                Log.e(e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }
}
