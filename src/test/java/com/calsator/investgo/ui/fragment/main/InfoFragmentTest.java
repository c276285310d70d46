/*
 * Checks the Info tab's header: the section tab strip, its selected colours, the country tabs and
 * the header buttons. It also checks that login, logout and saved preferences each rebuild the
 * section pager. A rebuild is detected by the pager getting a new adapter instance. sectionTitles
 * then waits for every section's first page before reading titles, so the lists before and after
 * can be compared whole. The @Before method waits for the first adapter, because every helper
 * reads from it.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.event.PreferenceSavedEvent;
import com.calsator.investgo.ui.activity.CountryActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.MainActivity;
import com.calsator.investgo.ui.activity.SearchNewsActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Info tab (MainActivity's tab 0): the section tabs and the buttons above them. */
public class InfoFragmentTest extends TestSupport {

    private MainActivity main;

    @Before
    public void openInfoTab() {
        main = openMain();
        waitUntil("the sections", () -> pager().getAdapter() != null);
    }

    private ViewPager pager() {
        return main.findViewById(R.id.vp_content);
    }

    private SmartTabLayout tabs() {
        return main.findViewById(R.id.stl_layout);
    }

    /**
     * Reads one tab title per adapter page, in position order.
     */
    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            titles.add(((TextView) tabs().getTabAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns the next started activity's class name, or null when nothing was started.
     */
    private String nextScreen() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsRecommendedThenOneTabPerSection() {
        // The recommended tab comes first, then the four news sections, then two country tabs: 7
        // in all.
        assertEquals(asList("推荐", "政策解读", "市场动态", "国别资讯", "风险预警", "新加坡", "德国"), tabTitles());

        tabs().getTabAt(2).performClick();
        assertEquals(2, pager().getCurrentItem());
        // The selected tab's text uses c_222222, and the others use c_999999.
        assertEquals(main.getColor(R.color.c_222222), ((TextView) tabs().getTabAt(2)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.c_999999), ((TextView) tabs().getTabAt(0)).getCurrentTextColor());
    }

    @Test
    public void countryTabOpensTheCountryScreen() {
        // Tab 5 is the first country tab. Clicking it opens the country screen with "SG".
        tabs().getTabAt(5).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CountryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SG", next.getStringExtra("countryId"));
    }

    @Test
    public void buttonsOpenSearchServiceAndLogin() {
        click(main.findViewById(R.id.btn_search));
        assertEquals(SearchNewsActivity.class.getName(), nextScreen());
        click(main.findViewById(R.id.btn_service));
        assertEquals(SmartServiceActivity.class.getName(), nextScreen());
        click(main.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    /**
     * The titles each section lists once its first page is in: 10 of 政策解读's 12, 6, 4, 2, and
     * none on the two country tabs.
     */
    private List<List<String>> sectionTitles() {
        List<Integer> firstPages = asList(10, 6, 4, 2, 0, 0);
        List<List<String>> titles = new ArrayList<>();
        for (int i = 1; i < pager().getAdapter().getCount(); i++) {
            // section is an effectively final copy of i for the lambda below.
            int section = i;
            // Waits for both the page's view and its exact first-page count, so a half-loaded
            // section is never read.
            waitUntil("section " + i, () -> page(pager(), section) != null && ((RecyclerView) page(pager(), section)
                    .findViewById(R.id.newsRecyclerView)).getAdapter().getItemCount() == firstPages.get(section - 1));
            // settle lets the rows lay out before their titles are read.
            settle();
            titles.add(texts(page(pager(), i).findViewById(R.id.newsRecyclerView), R.id.item_tv_title));
        }
        return titles;
    }

    @Test
    public void logInAndLogOutReloadEachSectionOnceAndTheLoginButtonShowsTheMineTab() throws Exception {
        List<List<String>> shown = sectionTitles();
        String phone = phone();
        registerUser("u" + phone, phone, PASSWORD);
        // The adapter instance is captured so the wait below can detect the rebuild by identity.
        PagerAdapter before = pager().getAdapter();
        logIn(phone, PASSWORD);
        // The login's event rebuilds the sections.
        waitUntil("the sections again", () -> pager().getAdapter() != before);
        // The same titles and counts as before login show each section loaded just its first page
        // again.
        assertEquals(shown, sectionTitles());

        click(main.findViewById(R.id.btn_login));
        waitUntil("the Mine tab", () -> ((ViewPager) main.findViewById(R.id.vp_bottom_tab)).getCurrentItem() == 4);
        // While logged in, the login button switches to the Mine tab and starts no activity.
        assertEquals(null, nextScreen());
        PagerAdapter loggedIn = pager().getAdapter();
        logOut(main);
        waitUntil("the sections again", () -> pager().getAdapter() != loggedIn);
        assertEquals(shown, sectionTitles());
    }

    @Test
    public void savedPreferencesReloadTheSections() {
        PagerAdapter before = pager().getAdapter();
        // What PreferenceActivity posts once the preferences are saved.
        EventBus.getDefault().post(new PreferenceSavedEvent());
        waitUntil("the sections again", () -> pager().getAdapter() != before);
        // The rebuilt pager again holds all 7 tabs.
        assertEquals(7, pager().getAdapter().getCount());
    }
}
