/*
 * Searches news for one term through NewsListActivity.start and checks the result list: the first
 * page, opening a result, and paging to the end. Depending on the article, a row click starts
 * NewsActivity with the news id, or WebNewsActivity with the page URL and the id.
 */
package com.calsator.investgo.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.ui.activity.html.WebNewsActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The results of a news search for "投资": 16 articles, 10 a page. */
public class NewsListActivityTest extends TestSupport {

    private NewsListActivity results;
    private RecyclerView list;

    @Before
    public void search() {
        MyApplication.getInstance().initAll();
        Activity from = Robolectric.setupActivity(Activity.class);
        NewsListActivity.start(from, "投资");
        results = launchNext(from, NewsListActivity.class);
        list = results.findViewById(R.id.rvContent);
        // Ten rows mean the whole first page has arrived.
        waitUntil("the first page", () -> list.getChildCount() == 10);
    }

    private Intent opened(int row) {
        click(row(list, row));
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call
        // sees only the latest row's start.
        return shadowOf(results).getNextStartedActivity();
    }

    @Test
    public void aResultOpensTheArticleOrItsRedirectPage() {
        Intent article = opened(0);
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("newsId"));

        // Row 4 is article 1005, which has a page link, so it opens WebNewsActivity. Row 0,
        // article 1001, has none.
        Intent redirect = opened(4);
        assertEquals(WebNewsActivity.class.getName(), redirect.getComponent().getClassName());
        assertTrue(redirect.getStringExtra("url").endsWith("/page/news/1005.html"));
        assertEquals("1005", redirect.getStringExtra("newsId"));
    }

    @Test
    public void loadMoreEndsWithTheLastResult() {
        pullUp(list);
        // Sixteen results at ten a page: the second page adds the last 6.
        waitUntil("the last 6 results", () -> list.getAdapter().getItemCount() == 16);
        assertEquals("新西兰乳业投资环境", texts(list, R.id.item_tv_title).get(15));

        // A further pull-up finds nothing more, and the refresh layout returns to None instead of
        // staying in a loading state.
        assertEquals(RefreshState.None, pullUp(list).getState());
    }
}
