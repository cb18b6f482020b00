/*
 * Shows markdown text passed in the intent as HTML in a WebView, titled from the intent.
 * toProtocolActivity puts both extras, and initUi reads them back. initData then renders the
 * markdown through MarkDownUtils and loads the result.
 */
package com.example.weimiao.navy.setting;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.example.common.utils.MarkDownUtils;
import com.example.weimiao.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    /**
     * Stays null when the intent has no "str" extra.
     */
    private String markdown;
    String title;

    /**
     * The text is markdown. initData renders it to HTML for the WebView.
     */
    public static void toProtocolActivity(Context mContext, String markdown, String title) {
        Intent intent = new Intent(mContext, ProtocolActivity.class);
        intent.putExtra("str", markdown);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("str")) {
            markdown = getIntent().getStringExtra("str");
        }
        // Unlike markdown, title is read without a hasExtra check and is null when absent.
        title = getIntent().getStringExtra("title");
        base_title.setDefalutTtitle(title);
    }

    @Override
    public void initData() {
        WebSettings webSettings = web.getSettings();
        // JavaScript is turned on in the WebView before the rendered HTML is loaded.
        webSettings.setJavaScriptEnabled(true);
        //解析markdown语法
        String htmlData = MarkDownUtils.getHtmlData(markdown);
        // Appending "" turns a null result into the text "null" instead of passing null. The base
        // URL and history URL are null, and the data is given as UTF-8 HTML.
        web.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_protocol;
    }

}
