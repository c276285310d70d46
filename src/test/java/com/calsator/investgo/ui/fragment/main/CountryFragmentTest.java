/*
 * Checks the country tab, reached through the rb4 button. The continent tabs and the Asia list's
 * letter index are checked. Touching a letter brings a country into view, and that country opens
 * the country screen with its id. The header buttons are checked before and after login. The
 * @Before method finds the tab's view among the activity's fragments, and both tests use that
 * view.
 */
package com.calsator.investgo.ui.fragment.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.CountryActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.MainActivity;
import com.calsator.investgo.ui.activity.SearchNewsActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.view.BrandListView;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Country tab tests, run against the view of the CountryFragment that MainActivity hosts.
 */
public class CountryFragmentTest extends TestSupport {

    private MainActivity main;
    private View tab;

    @Before
    public void openCountryTab() {
        main = openMain();
        // The fragment is looked up after the tap; if none is a CountryFragment, tab stays null
        // and the tests fail on it.
        tap(main.findViewById(R.id.rb4));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CountryFragment) tab = fragment.getView();
        }
    }

    @Test
    public void continentTabsListCountriesByLetterAndOpenOne() {
        assertEquals(Arrays.asList("亚洲", "非洲", "欧洲", "北美洲和南美洲", "大洋洲"),
                texts(tab.findViewById(R.id.smartTabLayout)));
        BrandListView asia = tab.findViewById(R.id.brand_list_view);
        // The index lists only letters that have countries, in alphabetical order.
        assertEquals(Arrays.asList("A", "H", "M", "R", "T", "X", "Y"), Arrays.asList(asia.getLetters()));
        // Before any letter is touched, the pager does not show this country.
        assertFalse(shows(tab.findViewById(R.id.tab_view_pager), "新加坡"));

        // Touching X brings its block into view, and tv_name shows the touched letter.
        touchLetter(asia, "X");
        assertEquals("X", text(tab, R.id.tv_name));
        click(tab.findViewById(R.id.tab_view_pager), "新加坡");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CountryActivity.class.getName(), opened.getComponent().getClassName());
        // The country screen receives the country id "SG" under the "countryId" extra.
        assertEquals("SG", opened.getStringExtra("countryId"));
    }

    @Test
    public void smartServiceSearchAndLoginButtons() throws Exception {
        tap(tab.findViewById(R.id.img_smart_service));
        assertEquals(SmartServiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(tab.findViewById(R.id.btn_search));
        assertEquals(SearchNewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(tab.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After newUser the same login button no longer opens a screen but switches the bottom
        // pager to item 4.
        newUser();
        tap(tab.findViewById(R.id.btn_login));
        assertEquals(4, ((SetTouchScrollViewPager) main.findViewById(R.id.vp_bottom_tab)).getCurrentItem());
    }
}
