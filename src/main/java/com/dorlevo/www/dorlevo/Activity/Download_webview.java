package com.dorlevo.www.dorlevo.Activity;

import android.os.Bundle;

/**
 * Shows the page of the video whose YouTube id comes as the "url" extra.
 */
public class Download_webview extends Newspaper_webview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Download");
    }

    @Override
    String pageUrl() {
        return "https://www.youtube.com/watch?v=" + super.pageUrl();
    }
}
