/*
 * Shows one news item and reports reading behaviour through the default EventBus. start() sends
 * .pdf and .doc urls to ReadActivity and opens every other url here with four extras. When a news
 * id is present, readIntentExtras records a start time and posts a "click" event. A back press
 * then posts a "read" event with the elapsed time and finishes.
 */
package com.calsator.investgo.ui.activity.html;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calsator.investgo.event.UserBehaviorEvent;
import com.calsator.investgo.util.DateUtil;
import com.calsator.investgo.ui.activity.ReadActivity;
import com.calsator.investgo.ui.activity.html.base.BaseHtmlActivity;

import org.greenrobot.eventbus.EventBus;

public class WebNewsActivity extends BaseHtmlActivity {
    private String newsId;
    private String channelId;
    private String title;
    private String url;
    private long startTime;

    public static void start(Context context, String title, String url, String newsId, String channelId) {
        // url must not be null, since endsWith would throw. The suffix test is case-sensitive, so
        // a url ending in ".PDF" opens here.
        if (url.endsWith(".pdf") || url.endsWith(".doc")) {
            ReadActivity.start(context, title, url, newsId, channelId);
        } else {
            Intent starter = new Intent(context, WebNewsActivity.class);
            starter.putExtra("title", title);
            starter.putExtra("url", url);
            starter.putExtra("newsId", newsId);
            starter.putExtra("channelId", channelId);
            context.startActivity(starter);
        }
    }

    protected void readIntentExtras() {
        Intent data = getIntent();
        if (data != null) {
            newsId = data.getStringExtra("newsId");
            channelId = data.getStringExtra("channelId");
            title = data.getStringExtra("title");
            url = data.getStringExtra("url");
            // A null url becomes empty so the endsWith checks below cannot throw.
            if (url == null) {
                url = "";
            }
            // 文档通过在线转换服务以网页形式显示
            if (url.endsWith(".pdf") || url.endsWith(".doc")) {
                // Reached when this activity is started other than through start(). The document
                // url is appended encoded, for example "x/a.pdf" becomes the prefix followed by
                // "x%2Fa.pdf".
                url = "http://www.xdocin.com/xdoc?_func=to&_format=html&_cache=true&_xdoc=" + Uri.encode(url);
            }
        }
        // Tracking happens only when there is a news id. finishAndReport uses the same check, so
        // it never subtracts a start time that was never set.
        if (!TextUtils.isEmpty(newsId)) {
            startTime = DateUtil.getCurrentTime();
            // A "click" event always carries 0 as its duration.
            EventBus.getDefault().post(new UserBehaviorEvent(channelId, newsId, "click", 0L));
        }
    }

    private void finishAndReport() {
        if (!TextUtils.isEmpty(newsId)) {
            long endTime = DateUtil.getCurrentTime();
            // The duration is end minus start in DateUtil.getCurrentTime units. For example, a
            // start of 1000 and an end of 6000 give 5000.
            EventBus.getDefault().post(new UserBehaviorEvent(channelId, newsId, "read", (endTime - startTime)));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling; finishAndReport calls finish() itself.
        finishAndReport();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        // Must run before setPageTitle and loadUrl, which read the title and the url it may
        // rewrite.
        readIntentExtras();
        setPageTitle(title);

        // Returning false from both overloads lets the WebView load every link itself. The String
        // form serves older API levels and the WebResourceRequest form serves API 24 and above.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        webView.loadUrl(url);
    }
}
