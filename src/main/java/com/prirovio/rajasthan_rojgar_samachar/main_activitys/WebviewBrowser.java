package com.prirovio.rajasthan_rojgar_samachar.main_activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirovio.rajasthan_rojgar_samachar.R;

/**
 * Opens the link passed in the "WEB" extra. The WebViewClient keeps followed links inside the app.
 */
public class WebviewBrowser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_browser);

        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("WEB"));
    }
}
