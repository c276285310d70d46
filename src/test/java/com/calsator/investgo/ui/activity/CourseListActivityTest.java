/*
 * Tests the course list reached from the Service tab. When logged out, the button shows a toast
 * and opens nothing. After newUser it opens CourseListActivity, where the courses page 10 at a
 * time to 11 in all. A tapped course then opens WebActivity with a redirect URL built from the
 * token the backend issued last.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.fragment.main.ServiceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The CCB course list, from the Service tab. */
public class CourseListActivityTest extends TestSupport {

    @Test
    public void aLoggedInUserPagesTheCoursesAndOpensOneOnTheCcbSite() throws Exception {
        MainActivity main = openMain(R.id.rb2);
        View tab = page(main, ServiceFragment.class);
        click(tab.findViewById(R.id.btn_course_list));
        assertEquals("登陆后查看详情", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        newUser();
        click(tab.findViewById(R.id.btn_course_list));
        CourseListActivity courses = launchNext(main, CourseListActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        pageThrough(list, 10, 11);
        assertEquals("汇率避险工具", texts(list, R.id.item_tv_title).get(10));

        clickRow(list, 1, R.id.item_parent);
        // The course page opens only later, so it is waited for before opened() reads the started
        // intent.
        waitUntil("the course page", () -> shadowOf(courses).peekNextStartedActivity() != null);
        Intent page = opened(courses, WebActivity.class);
        assertEquals("贸易融资产品介绍", page.getStringExtra("title"));
        // The reduce keeps the last backend log line with that prefix, so a later token replaces
        // an earlier one; get() throws if no such line exists.
        String issued = BackendServer.log().stream().filter(l -> l.startsWith("CCB token")).reduce((a, b) -> b).get();
        // The token is the text after the last space of that line.
        String token = issued.substring(issued.lastIndexOf(' ') + 1);
        // The returnurl is percent-encoded and holds the course id 502 of row 1 and from=app.
        assertEquals("https://api1.u.ccb.com/v1/udp/open/redirect?token=" + token
                + "&chlCode=02&returnurl=pages%2Fcourse%2Fdetail%3Fid%3D502%26from%3Dapp", page.getStringExtra("url"));
    }
}
