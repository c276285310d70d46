/*
 * Checks one news section tab on the Info tab: which rows open the article screen, a redirect web
 * page or a PDF reader, and where loading more stops. The @Before method opens the main screen and
 * selects the second section. It then waits until the section's first page of 10 rows is bound.
 * Both tests share the main and news fields it sets.
 */
package com.calsator.investgo.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.MainActivity;
import com.calsator.investgo.ui.activity.NewsActivity;
import com.calsator.investgo.ui.activity.ReadActivity;
import com.calsator.investgo.ui.activity.html.WebNewsActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A news section's tab on the Info tab: "政策解读" holds 12 articles. */
public class InfoListFragmentTest extends TestSupport {

    private MainActivity main;
    private RecyclerView news;

    @Before
    public void openPolicySection() {
        main = openMain();
        ViewPager sections = main.findViewById(R.id.vp_content);
        // Waits for the section adapter first, because both the tab click and getItem(1) below
        // need it.
        waitUntil("the sections", () -> sections.getAdapter() != null);
        ((SmartTabLayout) main.findViewById(R.id.stl_layout)).getTabAt(1).performClick();
        // The section's view is taken from the adapter's fragment for position 1, the tab just
        // selected.
        View page = ((TabFragmentPagerAdapter) sections.getAdapter()).getItem(1).getView();
        news = page.findViewById(R.id.newsRecyclerView);
        // A first page holds 10 rows; the tests start only after all of them are bound.
        waitUntil("the section's first page", () -> news.getChildCount() == 10);
    }

    /**
     * Clicks a row and pops the next started activity. Each call consumes one intent, so
     * successive calls see only their own click.
     */
    private Intent opened(int row) {
        click(row(news, row));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void articlesOpenInTheArticleScreenOrTheirRedirectPage() {
        assertEquals("新加坡发布数字经济投资新政", texts(news, R.id.item_tv_title).get(0));

        Intent article = opened(0);
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("newsId"));

        // Row 4 is a redirect article. It opens the web screen with a url ending in its page path
        // and id, plus its own title.
        Intent redirect = opened(4);
        assertEquals(WebNewsActivity.class.getName(), redirect.getComponent().getClassName());
        assertTrue(redirect.getStringExtra("url").endsWith("/page/news/1005.html"));
        assertEquals("新加坡科技研发投资补贴申请要点", redirect.getStringExtra("title"));

        // Row 9 is a document, which opens the reader with a .pdf url instead of an article.
        Intent document = opened(9);
        assertEquals(ReadActivity.class.getName(), document.getComponent().getClassName());
        assertTrue(document.getStringExtra("url").endsWith(".pdf"));
    }

    @Test
    public void loadMoreEndsAtTheSectionsTotal() {
        // One pull-up fetches page 2, which holds just 2 articles: 10 + 2 = 12, the section's
        // total.
        pullUp(news);
        waitUntil("the last 2 articles", () -> news.getAdapter().getItemCount() == 12);
        assertEquals("阿联酋自贸区投资设立流程", texts(news, R.id.item_tv_title).get(11));

        // With all 12 loaded, another pull leaves the refresh state at None, so no further load
        // starts.
        assertEquals(RefreshState.None, pullUp(news).getState());
    }
}
