/*
 * Checks the Info tab's recommended page on the main screen. It covers the banner, notices and hot
 * list, paging of the recommended news, a failed load-more being retried, the entry buttons with
 * and without login, and the reset to page 1 after login or logout. The @Before method waits for
 * the first 5 recommended rows and stores that RecyclerView. Because the page is rebuilt on login
 * or logout, the stored view goes stale then, and tests re-query by id. Opened screens are read by
 * popping intents off the activity's shadow, one per click.
 */
package com.calsator.investgo.ui.fragment;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.net.loding.AppRequests;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.AbroadServiceActivity;
import com.calsator.investgo.ui.activity.CourseListActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.MainActivity;
import com.calsator.investgo.ui.activity.NewsActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

import okhttp3.OkHttpClient;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Info tab's "recommended" page. */
public class InfoRecommendFragmentTest extends TestSupport {

    private MainActivity main;
    private RecyclerView news;

    @Before
    public void openRecommendedTab() {
        main = openMain();
        // The view may not exist yet when the tab first lays out, so both its presence and its 5
        // first-page rows are awaited.
        waitUntil("the recommended news", () -> main.findViewById(R.id.recommendRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.recommendRecyclerView)).getChildCount() == 5);
        news = main.findViewById(R.id.recommendRecyclerView);
    }

    /**
     * Pops the next started intent, or returns null if nothing was started.
     */
    private Intent nextScreen() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Asserts that the last click opened the article screen for the given news id.
     */
    private void assertOpensArticle(String id) {
        Intent next = nextScreen();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("newsId"));
    }

    @Test
    public void bannersNoticesAndHotFocusOpenTheirArticles() {
        // The banner widget's first child is its ViewPager; its pages are bound asynchronously.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.homeBannerShow)).getChildAt(0);
        waitUntil("the banner pages", () -> banner.getAdapter() != null && banner.getChildCount() > 0);
        assertEquals(3, banner.getAdapter().getCount());
        TextView bannerTitle = banner.getChildAt(0).findViewById(R.id.tv_title_servers);
        assertEquals("新加坡发布数字经济投资新政", bannerTitle.getText().toString());
        banner.getChildAt(0).performClick();
        assertOpensArticle("1001");

        // The notice view's first child shows the current notice text, which arrives
        // asynchronously.
        TextView notice = (TextView) ((ViewGroup) main.findViewById(R.id.noticeView)).getChildAt(0);
        waitUntil("the notices", () -> notice.length() > 0);
        assertEquals("新加坡发布数字经济投资新政", notice.getText().toString());
        // The click goes to the notice view itself, not to its child, and opens the shown notice's
        // article.
        main.findViewById(R.id.noticeView).performClick();
        assertOpensArticle("1001");

        RecyclerView hot = main.findViewById(R.id.hotRecyclerView);
        assertEquals(asList("新加坡制造业投资优惠政策解读", "东南亚电商市场持续增长", "埃及苏伊士运河经济区投资概况",
                "尼日利亚外汇管制风险提示"), texts(hot, R.id.item_tv_title));
        click(row(hot, 1));
        assertOpensArticle("1013");
    }

    @Test
    public void recommendedNewsLoadsMorePagesUntilTheEnd() {
        click(row(news, 2));
        assertOpensArticle("1003");

        // Pages hold 5 items and the total is 24. The loop expects 10, 15, 20, then 24, since
        // min(25, 24) caps the last page at its 4 items.
        for (int shown = 10; shown <= 25; shown += 5) {
            int expected = Math.min(shown, 24);
            pullUp(news);
            waitUntil(expected + " news", () -> news.getAdapter().getItemCount() == expected);
        }
        assertEquals("阿根廷汇率波动风险预警", texts(news, R.id.item_tv_title).get(news.getChildCount() - 1));
        // After the 24th item another pull leaves the state at None, because no load starts.
        assertEquals(RefreshState.None, pullUp(news).getState());
    }

    @Test
    public void aLoadMoreThatFailsOfflineCanBeAskedForAgain() throws Exception {
        // Waits until the tab's own requests finish, so none of them runs into the refused port
        // below.
        waitUntil("the tab's requests", () -> AppRequests.running() == 0);
        // The original proxy port is saved so the finally block can restore it.
        String port = System.getProperty("http.proxyPort");
        // Binding to port 0 picks a free port, and closing the socket at once leaves a port
        // nothing listens on. Connections through it are refused.
        try (ServerSocket refusing = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(refusing.getLocalPort()));
        }
        try {
            // Pooled connections are evicted so the next request must open a new connection
            // through the refused port instead of reusing a working one.
            ReflectionHelpers.<OkHttpClient>getStaticField(RetrofitClient.class, "okHttpClient").connectionPool().evictAll();
            pullUp(news);
            // The failure is detected by the "<-- HTTP FAILED" line logged under the "InvestGo"
            // tag.
            waitUntil("the failure", () -> ShadowLog.getLogsForTag("InvestGo").stream().anyMatch(l -> l.msg.startsWith("<-- HTTP FAILED")));
        } finally {
            // The port is restored even if the wait fails, so the retry and later tests reach the
            // server again.
            System.setProperty("http.proxyPort", port);
        }
        // The retry must still load page 2, giving 10 items, so the failed attempt neither
        // advanced the page nor blocked further loads.
        pullUp(news);
        waitUntil("page 2", () -> news.getAdapter().getItemCount() == 10);
    }

    @Test
    public void entriesOpenAbroadServiceTheFinancialTabAndCoursesAfterLogin() {
        click(main.findViewById(R.id.ll_abroad_service));
        assertEquals(AbroadServiceActivity.class.getName(), nextScreen().getComponent().getClassName());

        click(main.findViewById(R.id.ll_event));
        // The event entry switches the bottom pager to item 2 instead of starting an activity.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_bottom_tab)).getCurrentItem());

        click(main.findViewById(R.id.ll_course_list));
        // Without a token the course list only shows a toast and starts nothing.
        assertEquals("登陆后查看详情", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextScreen());

        click(row(main.findViewById(R.id.investRecyclerView), 0));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void afterLoginOrLogoutTheNewsStartFromPageOneAndActivitiesOpenTheirSignedPage() throws Exception {
        // Page 2 is loaded first, so a reset to 5 items after login is visible.
        pullUp(news);
        waitUntil("page 2", () -> news.getAdapter().getItemCount() == 10);

        newUser();
        // The login's event rebuilds the Info tab's pages, this one from page 1.
        waitUntil("page 1 again", () -> main.findViewById(R.id.recommendRecyclerView) != news
                && ((RecyclerView) main.findViewById(R.id.recommendRecyclerView)).getAdapter().getItemCount() == 5);

        click(main.findViewById(R.id.ll_course_list));
        assertEquals(CourseListActivity.class.getName(), nextScreen().getComponent().getClassName());

        click(row(main.findViewById(R.id.investRecyclerView), 0));
        // The signed url is fetched asynchronously. peek waits without consuming the intent, which
        // launchNext then starts.
        waitUntil("the signature", () -> shadowOf(main).peekNextStartedActivity() != null);
        WebActivity page = launchNext(main, WebActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://portal.example:9001/reg/active/detail?signature="));
        assertEquals("东南亚投资推介会", text(page, R.id.tv_title));

        // Logging out on the Mine tab starts the news from page 1 again too.
        RecyclerView loggedIn = main.findViewById(R.id.recommendRecyclerView);
        // loggedIn keeps the rebuilt view, so the logout wait can tell a new view from this one.
        pullUp(loggedIn);
        waitUntil("page 2", () -> loggedIn.getAdapter().getItemCount() == 10);
        logOut(main);
        waitUntil("page 1 after logout", () -> main.findViewById(R.id.recommendRecyclerView) != loggedIn
                && ((RecyclerView) main.findViewById(R.id.recommendRecyclerView)).getAdapter().getItemCount() == 5);
    }
}
