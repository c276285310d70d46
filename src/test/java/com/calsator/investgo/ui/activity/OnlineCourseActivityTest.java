/*
 * Checks the online course home a fresh user reaches through courseHome: five direction tabs, the
 * selected tab drawn bold, paging through a tab's courses, and where a course leads. Ordinary
 * courses open CourseVideoListActivity with the course id, or CoursePdfActivity with the whole
 * CourseModel. Courses on the first tab open a WebActivity on a course page.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineCourseActivityTest extends TestSupport {

    private OnlineCourseActivity home;

    @Before
    public void openHome() throws Exception {
        newUser();
        home = courseHome();
    }

    @Test
    public void aTabPerDirectionPagesItsCoursesAndOpensThemByType() {
        SmartTabLayout tabs = home.findViewById(R.id.smartTabLayout);
        List<String> titles = new ArrayList<>();
        // The titles are read from the tab views themselves, in tab order.
        for (int i = 0; i < 5; i++) titles.add(((TextView) tabs.getTabAt(i)).getText().toString());
        assertEquals(asList("建行课程", "国际贸易实务", "跨境投资", "金融与外汇", "合规与风控"), titles);
        click(tabs.getTabAt(2));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.tabViewPager)).getCurrentItem());
        // After the click, the selected tab's text is bold.
        assertEquals(Typeface.BOLD, ((TextView) tabs.getTabAt(2)).getTypeface().getStyle());

        RecyclerView list = courses(home, 2);
        pageThrough(list, 10, 11);
        assertEquals(asList("境外投资备案流程", "跨境并购尽职调查"), texts(list, R.id.item_tv_title).subList(0, 2));
        clickRow(list, 0, R.id.item_parent);
        // Row 0 is a video course, and only its id is passed along.
        assertEquals("601", opened(home, CourseVideoListActivity.class).getStringExtra("id"));
        clickRow(list, 1, R.id.item_parent);
        Intent document = opened(home, CoursePdfActivity.class);
        // Row 1 is a document course whose serialized CourseModel carries id 602. The PDF test's
        // cache file is named after that id.
        assertEquals("602", ((CourseModel) document.getSerializableExtra("course")).getId());
    }

    @Test
    public void theCcbTabPagesCcbCoursesAndOpensThemOnTheCcbSite() {
        RecyclerView list = courses(home, 0);
        pageThrough(list, 10, 11);
        assertEquals("汇率避险工具", texts(list, R.id.item_tv_title).get(10));
        clickRow(list, 10, R.id.item_parent);
        // The page is started later, not on the click itself. peekNextStartedActivity looks
        // without consuming, so the intent is left for opened.
        waitUntil("the course page", () -> shadowOf(home).peekNextStartedActivity() != null);
        String url = opened(home, WebActivity.class).getStringExtra("url");
        // The URL must end with a channel code and a percent-encoded return path naming course
        // 511.
        assertTrue(url, url.endsWith("&chlCode=02&returnurl=pages%2Fcourse%2Fdetail%3Fid%3D511%26from%3Dapp"));
    }
}
