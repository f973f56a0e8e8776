/*
 * Shows one WebView with JavaScript enabled. It takes the title from an extra when that extra is
 * non-empty, and loads either a URL or inline HTML from a second extra. The progress bar stays up
 * until a page finishes loading.
 */
package com.pellatro.ui.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pellatro.R;
import com.pellatro.activity.BaseActivity;

/**
 * Shows a web page: "intent.url" holds either an address or, for a push, a whole HTML document;
 * "intent.title" is the screen title.
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String title = getIntent().getStringExtra("intent.title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        ProgressBar progress = findViewById(R.id.progress);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Can fire more than once (redirects, frames); hiding an already hidden bar is
                // harmless.
                progress.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra("intent.url");
        // Nothing will load, so onPageFinished never fires and the bar has to be hidden here.
        if (url == null) {
            progress.setVisibility(View.GONE);
        } else if (url.startsWith("<!DOCTYPE") || url.startsWith("<!doctype")) {
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(url);
        }
    }
}
