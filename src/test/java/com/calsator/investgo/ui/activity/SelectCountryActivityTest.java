/*
 * Checks the country picker opened from the project search, which allows at most three countries.
 * Picking a fourth is refused with a toast. The choice then flows back to the search as chips and
 * filtered results. Opening the picker again restores the saved selection.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelectCountryActivityTest extends TestSupport {

    @Test
    public void projectSearchPicksThreeCountriesAtMost() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_filter));
        SearchProjectActivity search = launchNext(main, SearchProjectActivity.class);
        tap(search.findViewById(R.id.country));
        SelectCountryActivity picker = launchParcelled(search, SelectCountryActivity.class);
        View countries = picker.findViewById(R.id.tabViewPager);
        // The fourth tap exceeds the cap, so it shows the limit toast and leaves that country
        // unchecked.
        for (String country : new String[]{"德国", "法国", "塞尔维亚", "匈牙利"}) click(countries, country);
        assertEquals("最多可选3个国家", ShadowToast.getTextOfLatestToast());
        assertFalse(isChecked(countries, "匈牙利"));
        // Unchecking one country frees a slot, so the next pick is accepted.
        click(countries, "法国");
        click(countries, "匈牙利");
        assertTrue(isChecked(countries, "匈牙利"));
        assertFalse(isChecked(countries, "法国"));
        // Going back hands the selection to the search, and its chips keep the order of picking.
        tap(picker.findViewById(R.id.btnBack));

        assertEquals(Arrays.asList("德国", "塞尔维亚", "匈牙利"), texts(search.findViewById(R.id.tag_history)));
        // Only two of the three countries have projects, so two rows are expected.
        waitUntil("their projects", () -> texts(search.findViewById(R.id.recycler_view), R.id.item_tv_title)
                .equals(Arrays.asList("德国光伏电站收购项目", "匈牙利电池材料工厂项目")));
        // Reopening the picker shows the last accepted set checked and the dropped country
        // unchecked.
        tap(search.findViewById(R.id.country));
        SelectCountryActivity again = launchParcelled(search, SelectCountryActivity.class);
        assertTrue(isChecked(again.findViewById(R.id.tabViewPager), "塞尔维亚"));
        assertFalse(isChecked(again.findViewById(R.id.tabViewPager), "法国"));
    }
}
