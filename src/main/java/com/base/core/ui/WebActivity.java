package com.base.core.ui;

import android.content.Context;
import android.content.Intent;

import com.kotlin.core.fastbase.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows a web page in the X5 WebView (id web) with the given title. Subclasses with their own
 * layout keep a WebView with the same id; the page loads in initData.
 */
public class WebActivity extends BaseActivity {
    public WebView webView;

    public static void startToWEBActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initData() {
        base_title.setDefalutTtitle(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initListener() {
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }
}
