/*
 * Shows a page in the inherited webView under a given title. start() passes the title and url as
 * "title" and "url" extras, and onCreate reads them back before setting the title and loading the
 * page.
 */
package com.calsator.investgo.ui.activity.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.calsator.investgo.ui.activity.html.base.BaseHtmlActivity;

public class WebActivity extends BaseHtmlActivity {
    private String title;
    private String url;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    protected void readIntentExtras() {
        Intent data = getIntent();
        // A missing extra leaves the field null.
        if (data != null) {
            title = data.getStringExtra("title");
            url = data.getStringExtra("url");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setPageTitle and loadUrl, which use the fields it sets.
        readIntentExtras();
        setPageTitle(title);
        // A default WebViewClient makes links open inside this WebView instead of an external
        // browser. The WebChromeClient handles the page's dialogs and progress.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
    }
}
