/*
 * Checks where WebNewsActivity.start sends an article's redirect link, taken from the news detail
 * response. An ordinary link opens the web page with the link and title. A document link goes to
 * ReadActivity with the link and news id. The plain Activity in list is the screen that calls
 * start, and launchNext or getNextStartedActivity picks up what it started.
 */
package com.calsator.investgo.ui.activity.html;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.ReadActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article's redirect link, opened as the news lists open it. */
public class WebNewsActivityTest extends TestSupport {

    /**
     * A bare activity used only as the screen that calls start.
     */
    private Activity list;

    @Before
    public void setUp() {
        // Sets up the app before any request is made or screen is built.
        MyApplication.getInstance().initAll();
        list = Robolectric.setupActivity(Activity.class);
    }

    /** The article's redirect link as the server gives it. */
    private static String linkOf(String newsId) {
        // Blocks until the detail response arrives and returns its redirect link.
        return RetrofitClient.getApi().getNewsDetail(newsId).blockingFirst().getNEWSREDIRECTURL();
    }

    @Test
    public void aRedirectPageLoadsItsUrl() {
        String url = linkOf("1005");
        WebNewsActivity.start(list, "新加坡科技研发投资补贴申请要点", url, "1005", "101");

        WebNewsActivity page = launchNext(list, WebNewsActivity.class);
        // The web view must load the link unchanged, and the title bar shows the title passed to
        // start.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("新加坡科技研发投资补贴申请要点", text(page, R.id.tv_title));
    }

    @Test
    public void aRedirectPageWithoutAnIdOpensAndCloses() {
        String url = linkOf("1005");
        // A null news id and null fourth argument must still load the page and let back close it.
        WebNewsActivity.start(list, "新加坡科技研发投资补贴申请要点", url, null, null);

        WebNewsActivity page = launchNext(list, WebNewsActivity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDocumentLinkGoesToTheReader() {
        // Article 1010's link is a document, so start opens the reader instead of the web page.
        String url = linkOf("1010");
        WebNewsActivity.start(list, "印度尼西亚镍矿投资政策变化", url, "1010", "101");

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        assertEquals("1010", next.getStringExtra("newsId"));
    }
}
