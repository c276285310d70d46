/*
 * Loads a given url in the webView inherited from BaseHtmlServiceActivity under a given title.
 * start() packs both values as "title" and "url" extras, and onCreate reads them back before use.
 */
package com.calsator.investgo.ui.activity.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calsator.investgo.ui.activity.html.base.BaseHtmlServiceActivity;

public class WebServiceActivity extends BaseHtmlServiceActivity {
    private String title;
    private String url;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebServiceActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    protected void readIntentExtras() {
        Intent data = getIntent();
        if (data != null) {
            title = data.getStringExtra("title");
            url = data.getStringExtra("url");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras first because setPageTitle and loadUrl depend on them.
        readIntentExtras();
        setPageTitle(title);
        webView.loadUrl(url);
    }
}
