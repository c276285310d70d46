/*
 * Opens NewsActivity through its static start from a bare activity. Checks the article header, the
 * HTML body loaded into the web view, the related list with pull-up paging, and sharing. Shares go
 * through the WeChat SDK, whose API factory is shadowed by ShadowWXAPIFactory, so every request
 * lands in its received list. setUp clears that list and runs initAll first.
 */
package com.calsator.investgo.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.ShadowWXAPIFactory;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article screen, opened as NewsActivity.start opens it. */
public class NewsActivityTest extends TestSupport {

    @Before
    public void setUp() {
        // What the splash does at start.
        MyApplication.getInstance().initAll();
        // received is a static list that would collect requests across tests, so it is emptied
        // before each one.
        ShadowWXAPIFactory.received.clear();
    }

    private static NewsActivity open(String newsId) {
        // Any activity can launch the screen, and launchNext builds whichever activity start asked
        // for.
        Activity from = Robolectric.setupActivity(Activity.class);
        NewsActivity.start(from, newsId);
        NewsActivity news = launchNext(from, NewsActivity.class);
        // The title is filled only once the article has loaded, so a non-empty title marks the
        // load.
        waitUntil("the article", () -> ((TextView) news.findViewById(R.id.tv_title)).length() > 0);
        return news;
    }

    /** Opens the share dialog and taps one of its choices. */
    private static void share(NewsActivity news, int choice) {
        click(news.findViewById(R.id.share));
        // The share dialog is the latest dialog shown, and the choice id picks chat or moments.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(choice));
    }

    @Test
    public void showsTheArticleAndRelatedArticlesWithLoadMore() {
        NewsActivity news = open("1001");

        assertEquals("新加坡发布数字经济投资新政", text(news, R.id.tv_title));
        assertEquals("2026-11-28 09:00:00", text(news, R.id.tv_date));
        assertEquals("投资资讯编辑部", text(news, R.id.tv_from));
        // The body is passed to the web view with loadData, and getLastLoadData returns the HTML
        // it was given.
        String body = shadowOf((WebView) news.findViewById(R.id.web_view)).getLastLoadData().data;
        assertTrue(body, body.contains("<p>新加坡发布数字经济投资新政。</p>"));

        RecyclerView related = news.findViewById(R.id.recommend_recycler_view);
        // There are five related rows at first and ten after one pull-up, so a page holds five.
        waitUntil("the related articles", () -> related.getChildCount() == 5);
        assertEquals(View.VISIBLE, news.findViewById(R.id.rl_layout_recommend).getVisibility());
        pullUp(related);
        waitUntil("more related articles", () -> related.getChildCount() == 10);

        click(row(related, 0));
        // Tapping a related row opens another NewsActivity.
        assertEquals(NewsActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareHandsTheArticlesLinkToWeChat() {
        NewsActivity news = open("1005");

        share(news, R.id.tvWechat);
        share(news, R.id.tvMoments);

        // One request per choice, kept in tap order: chat first, then moments.
        assertEquals(2, ShadowWXAPIFactory.received.size());
        SendMessageToWX.Req chat = (SendMessageToWX.Req) ShadowWXAPIFactory.received.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        // Article 1005 has a web page, and its title and description go along with the link.
        assertTrue(((WXWebpageObject) chat.message.mediaObject).webpageUrl.endsWith("/page/news/1005.html"));
        assertEquals("新加坡科技研发投资补贴申请要点", chat.message.title);
        assertEquals("新加坡科技研发投资补贴申请要点：要点梳理与企业建议。", chat.message.description);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) ShadowWXAPIFactory.received.get(1)).scene);
    }

    @Test
    public void anArticleWithoutALinkSharesNothing() {
        NewsActivity news = open("1001");

        share(news, R.id.tvWechat);

        assertEquals("该文章暂无可分享的链接", ShadowToast.getTextOfLatestToast());
        // Article 1001 has no link, so sharing only shows a toast and sends nothing to the SDK.
        assertEquals(0, ShadowWXAPIFactory.received.size());
    }
}
