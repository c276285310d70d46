/*
 * Checks the news search screen opened on its own. A keyword starts NewsListActivity with the
 * keyword as the 'search' extra and joins the history. A repeated keyword moves to the front
 * rather than being duplicated, and tapping a history tag searches it again. Blank input is
 * ignored, and the delete button empties the history and hides itself.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The news search (the Info tab's search button opens it) and its history of keywords. */
public class SearchNewsActivityTest extends TestSupport {

    private SearchNewsActivity search;

    @Before
    public void openSearch() {
        // What the splash does at start: the history lives in the app's database.
        MyApplication.getInstance().initAll();
        search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
    }

    /** Types the keyword and taps the search button, a millisecond after the last search. */
    private void searchFor(String keyword) {
        // Advances the clock before each search, so consecutive searches get distinct times.
        nextMillisecond();
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        click(search.findViewById(R.id.iv_search));
    }

    private List<String> history() {
        return texts(search.findViewById(R.id.tag_history));
    }

    private String searchedKeyword() {
        // Reads the extra of the next started intent. Callers clear earlier intents first, so the
        // intent read is the one under test.
        return shadowOf(search).getNextStartedActivity().getStringExtra("search");
    }

    @Test
    public void aKeywordOpensItsResultsAndJoinsTheHistory() {
        searchFor("新加坡");

        NewsListActivity results = launchNext(search, NewsListActivity.class);
        assertEquals("新闻列表", text(results, R.id.tv_title));
        RecyclerView list = results.findViewById(R.id.rvContent);
        // The results load asynchronously; seven rows are expected, the seventh with this title.
        waitUntil("the results", () -> list.getChildCount() == 7);
        assertEquals("新加坡房地产市场季度观察", texts(list, R.id.item_tv_title).get(6));
        assertEquals(asList("新加坡"), history());
    }

    @Test
    public void historyPutsTheLatestKeywordFirstSearchesAgainAndClears() {
        searchFor("越南");
        searchFor("德国");
        // Searching 越南 again moves it ahead of 德国 instead of adding a second entry.
        searchFor("越南");
        assertEquals(asList("越南", "德国"), history());

        // Drops the intents of the earlier searches, so searchedKeyword() sees the one started by
        // the history tap.
        shadowOf(search).clearNextStartedActivities();
        // Tapping the second tag searches 德国, puts it in the search box and moves it to the front.
        click(((ViewGroup) search.findViewById(R.id.tag_history)).getChildAt(1));
        assertEquals("德国", searchedKeyword());
        assertEquals("德国", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(asList("德国", "越南"), history());

        shadowOf(search).clearNextStartedActivities();
        // A blank keyword starts no search and leaves the history unchanged.
        searchFor("   ");
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(asList("德国", "越南"), history());

        click(search.findViewById(R.id.btn_del));
        assertEquals(asList(), history());
        assertEquals(View.GONE, search.findViewById(R.id.btn_del).getVisibility());
    }
}
