/*
 * Web page screen: both the page address and the toolbar title come from the starting intent, as
 * the "url" and "title" extras.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.view.MyCustomToolbar;

/**
 * Loads the page under "url", titled with "title".
 */
public class MyWebViewActivity extends BaseActivity {
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        WebView webView = (WebView) findViewById(R.id.web_view);
        // JavaScript is on so pages that rely on scripts work inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links open inside this view instead of going to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives an empty title instead of null.
        toolbar.setTitle(title == null ? "" : title);
    }
}
