/*
 * Checks the Service tab of the main screen. Each shortcut is clicked, and the test checks the
 * screen it starts or the bottom tab it selects. The four government shortcuts must open the web
 * screen with their own title and a url on their own host. The course list and login buttons are
 * checked before and after a login. The @Before method opens the main screen on rb2 and asserts
 * that the pager is on item 1.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.AbroadServiceActivity;
import com.calsator.investgo.ui.activity.CourseListActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.MainActivity;
import com.calsator.investgo.ui.activity.SearchPersonActivity;
import com.calsator.investgo.ui.activity.SearchProjectActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Service tab of the main screen: each shortcut does what its click handler says. */
public class ServiceFragmentTest extends TestSupport {

    private MainActivity main;

    /** Opens the app, skips the splash and turns to the Service tab. */
    @Before
    public void openServiceTab() {
        main = openMain(R.id.rb2);
        assertEquals(1, currentTab());
    }

    /**
     * Overloads the View-taking click so tests can pass a view id found on the main screen.
     */
    private void click(int id) {
        click(main.findViewById(id));
    }

    /**
     * Returns the bottom pager's current item, which the tab buttons select.
     */
    private int currentTab() {
        return ((ViewPager) main.findViewById(R.id.vp_bottom_tab)).getCurrentItem();
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        click(R.id.btn_filter);
        launchNext(main, SearchProjectActivity.class);
        click(R.id.btn_search_person);
        launchNext(main, SearchPersonActivity.class);
        click(R.id.btn_service);
        launchNext(main, SmartServiceActivity.class);
        click(R.id.btn_abroad_service);
        launchNext(main, AbroadServiceActivity.class);
    }

    @Test
    public void governmentShortcutsOpenTheirPagesWithTitles() {
        // The three arrays are parallel: index i pairs a button with its expected title and url
        // host.
        int[] buttons = {R.id.btn_contract, R.id.btn_serve_foreign, R.id.btn_license, R.id.btn_business_filing};
        String[] titles = {"对外承包工程项目备案", "援外项目实施企业资格认定", "对外劳务合作经营资者核准", "国内企业在境外开办企业备案"};
        String[] hosts = {"zsmcorp.mofcom.gov.cn", "ywzggl.mofcom.gov.cn", "lwhz.mofcom.gov.cn", "jwtz.mofcom.gov.cn"};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            // peek leaves the intent in place, so launchNext can start the web screen from it
            // after the extras are checked.
            Intent page = shadowOf(main).peekNextStartedActivity();
            assertEquals(titles[i], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains(hosts[i]));
            WebActivity web = launchNext(main, WebActivity.class);
            // The started web screen shows the title passed in the intent.
            assertEquals(titles[i], text(web, R.id.tv_title));
        }
    }

    @Test
    public void calendarSwitchesToTheFinancialTab() {
        click(R.id.btn_calendar);
        // The calendar shortcut switches to pager item 2 and checks rb3, instead of starting an
        // activity.
        assertEquals(2, currentTab());
        assertTrue(((RadioButton) main.findViewById(R.id.rb3)).isChecked());
    }

    @Test
    public void courseListAndLoginNeedAToken() throws Exception {
        click(R.id.btn_course_list);
        // Without a token the course list shows a toast and starts nothing.
        assertEquals("登陆后查看详情", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(R.id.btn_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        newUser();

        click(R.id.btn_course_list);
        launchNext(main, CourseListActivity.class);
        // Once logged in, the login button switches to item 4 and checks rb5.
        click(R.id.btn_login);
        assertEquals(4, currentTab());
        assertTrue(((RadioButton) main.findViewById(R.id.rb5)).isChecked());
    }
}
