package com.dorlevo.www.dorlevo.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlevo.www.dorlevo.R;

/**
 * Shows the page of the "url" extra under the title of the "tit" extra.
 */
public class Newspaper_webview extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("tit"));
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links tapped in the page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    String pageUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
