/*
 * Checks course search opened from the online course home. Hot tags and typed keywords start
 * CourseSearchListActivity with the keyword as the 'search' extra. Each search joins the history
 * newest first without duplicates, blank input does nothing, and the delete button empties the
 * history. The result list opens either a document or a video list. The helpers advance the clock
 * by a millisecond after each search, so consecutive searches never share a time.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.CourseModel;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course search, from the online course home's search box. */
public class SearchCourseActivityTest extends TestSupport {

    private SearchCourseActivity search;

    @Before
    public void openSearch() throws Exception {
        openMain();
        newUser();
        OnlineCourseActivity home = courseHome();
        click(home.findViewById(R.id.search_view));
        search = launchNext(home, SearchCourseActivity.class);
    }

    private List<String> tags(int id) {
        return texts(search.findViewById(id));
    }

    private void tapTag(int id, String text) {
        ViewGroup tags = search.findViewById(id);
        // Finds the tag by its text, because positions shift as the history reorders.
        click(tags.getChildAt(tags(id).indexOf(text)));
        nextMillisecond();
    }

    private void type(String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        click(search.findViewById(R.id.iv_search));
        nextMillisecond();
    }

    private String searched() {
        // Reads the 'search' extra of the intent started for the results list.
        return opened(search, CourseSearchListActivity.class).getStringExtra("search");
    }

    @Test
    public void hotTagsAndTypedKeywordsSearchAndAreKeptInTheHistory() {
        waitUntil("the hot searches", () -> !tags(R.id.tag_hot).isEmpty());
        assertTrue(tags(R.id.tag_hot).containsAll(asList("跨境投资", "外汇", "信用证", "并购")));

        tapTag(R.id.tag_hot, "信用证");
        assertEquals("信用证", searched());
        // The surrounding spaces are trimmed before the keyword is searched and stored.
        type(" 并购 ");
        assertEquals("并购", searched());
        // Newest first: the typed keyword comes before the tapped tag.
        assertEquals(asList("并购", "信用证"), tags(R.id.tag_history));
        assertEquals(View.VISIBLE, search.findViewById(R.id.btn_del).getVisibility());
    }

    @Test
    public void historyKeepsAKeywordOnceReusedFirstUntilCleared() {
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("外汇");
        // Enter on the keyboard searches like the button does. The assertNull below shows that one
        // press starts exactly one search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("外汇", searched());
        assertNull(shadowOf(search).getNextStartedActivity());
        nextMillisecond();
        type("并购");
        // Takes the started intent, so the next check sees only the search started by the history
        // tap.
        searched();
        tapTag(R.id.tag_history, "外汇");
        assertEquals("外汇", searched());
        // Reusing '外汇' moves it to the front instead of adding a second copy.
        assertEquals(asList("外汇", "并购"), tags(R.id.tag_history));

        // Blank input starts nothing and leaves the history as it was.
        type("  ");
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(asList("外汇", "并购"), tags(R.id.tag_history));
        click(search.findViewById(R.id.btn_del));
        assertEquals(emptyList(), tags(R.id.tag_history));
        assertEquals(View.GONE, search.findViewById(R.id.btn_del).getVisibility());
    }

    @Test
    public void resultsListNoCcbCourseAndOpenTheDocumentOrTheVideoListWithItsVideos() {
        type("海外");
        CourseSearchListActivity results = launchNext(search, CourseSearchListActivity.class);
        assertEquals("课程列表", text(results, R.id.tv_title));
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // Four matches are expected, with these titles in this order.
        waitUntil("the results", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(asList("海外公司设立", "海外项目估值", "海外园区投资", "海外项目风险管理"), texts(list, R.id.item_tv_title));
        // loadMore gives false, so all four results fit on one page.
        assertFalse(loadMore(results.findViewById(R.id.refresh_layout)));

        // Row 1 is a document course and opens CoursePdfActivity with the course as a serializable
        // extra. Row 0 opens the video list for course id 603.
        clickRow(list, 1, R.id.item_parent);
        Intent document = opened(results, CoursePdfActivity.class);
        assertEquals("海外项目估值", ((CourseModel) document.getSerializableExtra("course")).getName());
        clickRow(list, 0, R.id.item_parent);
        CourseVideoListActivity videos = launchNext(results, CourseVideoListActivity.class);
        assertEquals("603", videos.getIntent().getStringExtra("id"));
        RecyclerView chapters = videos.findViewById(R.id.recycler_view);
        // Its three videos load asynchronously.
        waitUntil("its videos", () -> chapters.getAdapter().getItemCount() == 3);
    }
}
