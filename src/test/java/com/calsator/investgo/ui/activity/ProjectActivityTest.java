/*
 * Follows a project from the search list to its detail page. It checks that the contact block is
 * hidden until a user is logged in, and that the same activity then shows it once a user is.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.webkit.WebView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectActivityTest extends TestSupport {

    @Test
    public void projectShowsItsContactOnceLoggedIn() throws Exception {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_filter));
        SearchProjectActivity search = launchNext(main, SearchProjectActivity.class);
        waitUntil("the projects", () -> shows(search.findViewById(R.id.recycler_view), "印尼镍加工园区合资项目"));
        click(search.findViewById(R.id.recycler_view), "印尼镍加工园区合资项目");
        ProjectActivity project = launchNext(search, ProjectActivity.class);
        waitUntil("the project", () -> text(project, R.id.tv_name).equals("印尼镍加工园区合资项目"));
        assertEquals("印度尼西亚", text(project, R.id.tv_country));
        assertEquals("采矿,制造业", text(project, R.id.tv_industry));
        assertEquals("合资合作,产能合作", text(project, R.id.tv_project_type));
        assertEquals("12亿元", text(project, R.id.tv_money));
        // Only the yyyy-MM-dd shape of the date is checked, because the test does not fix its
        // value.
        assertTrue(text(project, R.id.tv_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(shadowOf((WebView) project.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("<p>印尼镍加工园区合资项目：项目概况"));
        assertEquals(View.GONE, project.findViewById(R.id.ll_link).getVisibility());

        // The login button only starts LoginActivity. The test instead logs in through newUser()
        // and expects the already open page to show the contact and hide the button after
        // settle().
        tap(project.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(project).getNextStartedActivity().getComponent().getClassName());
        newUser();
        settle();
        assertEquals(View.VISIBLE, project.findViewById(R.id.ll_link).getVisibility());
        assertEquals(View.GONE, project.findViewById(R.id.btn_login).getVisibility());
        assertEquals("项目联系人3", text(project, R.id.tv_link));
    }
}
