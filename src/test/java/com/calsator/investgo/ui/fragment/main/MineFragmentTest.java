/*
 * Checks the Mine tab for a company account and for a personal one. The company test expires the
 * stored token on the backend before opening the tab, then waits until the tab has saved a new
 * one. It then logs out and checks that the stored credentials are cleared and the bottom pager is
 * back on the first tab.
 */
package com.calsator.investgo.ui.fragment.main;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.*;
import com.calsator.investgo.util.*;

import org.junit.Test;

import backend.BackendServer;

import static org.junit.Assert.*;

/**
 * Mine tab tests, started on rb5, which shows bottom pager item 4.
 */
public class MineFragmentTest extends TestSupport {

    @Test
    public void showsTheAccountRefreshesItsTokenAndLogsOut() throws Exception {
        String code = newCompany();
        // The token saved by newCompany is kept so the wait below can see it replaced.
        String stale = SpUtil.getString("token");
        BackendServer.expireTokens();
        MainActivity main = openMain(R.id.rb5);
        ViewPager tabs = main.findViewById(R.id.vp_bottom_tab);
        assertEquals(4, tabs.getCurrentItem());
        assertEquals(DisplayUtils.getVersionName(), text(main, R.id.tv_version));
        // A company account shows the code returned by newCompany as its contact, and both company
        // buttons are visible.
        assertEquals(code, text(main, R.id.tv_contact));
        assertTrue(text(main, R.id.tv_company).startsWith("Co"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_account_authorization).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_qualification_check).getVisibility());
        waitUntil("a new token", () -> !SpUtil.getString("token").equals(stale));

        logOut(main);
        // The concatenation is empty only if both the token and the account are empty.
        assertEquals("", SpUtil.getString("token") + SpUtil.getString("account"));
        assertEquals(0, tabs.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb1)).isChecked());
    }

    @Test
    public void aPersonalAccountHasNoCompanyEntries() throws Exception {
        String phone = newUser();
        MainActivity main = openMain(R.id.rb5);
        // A personal account shows "u" plus its phone as contact, and both company buttons are
        // GONE.
        assertEquals("u" + phone, text(main, R.id.tv_contact));
        assertEquals(View.GONE, main.findViewById(R.id.btn_account_authorization).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_qualification_check).getVisibility());
    }
}
