/*
 * Drives the project search screen through the TestSupport helpers. Each test starts on the main
 * screen, opens the search from the filter button and waits for the first page of ten results. It
 * then sets filters, removes chips or pulls for more, and waits for the list to settle on the
 * expected titles. The search and list fields are filled only by the @Before method, so every test
 * relies on it running first. The tag_history chips mirror the active filters, so they are
 * asserted alongside the result titles.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchProjectActivityTest extends TestSupport {

    private SearchProjectActivity search;
    private RecyclerView list;

    /** The project search, opened from the Service tab's filter button, with its first page. */
    @Before
    public void openSearch() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_filter));
        search = launchNext(main, SearchProjectActivity.class);
        list = search.findViewById(R.id.recycler_view);
        // Results arrive asynchronously, so the test waits until the list shows ten rows, the size
        // of one page.
        waitUntil("the first page", () -> texts(list, R.id.item_tv_title).size() == 10);
    }

    @Test
    public void searchSendsEveryFilterAndOpensTheProject() {
        ((EditText) search.findViewById(R.id.etKeyword)).setText("工厂");
        choose(search, R.id.date, R.id.date_popup_view, "半年内");
        choose(search, R.id.project_type, R.id.project_type_popup_view, "绿地投资");
        choose(search, R.id.industry, R.id.industry_popup_view, "制造业");
        pickCountries(search, R.id.country, "匈牙利");

        // The keyword, date, type, industry and one country together narrow the results to a
        // single project.
        waitUntil("the one match", () -> texts(list, R.id.item_tv_title)
                .equals(Collections.singletonList("匈牙利电池材料工厂项目")));
        // The chips come out in a fixed order (date, country, type, industry), not in the order
        // the filters were set.
        assertEquals(Arrays.asList("半年内", "匈牙利", "绿地投资", "制造业"), texts(search.findViewById(R.id.tag_history)));
        // Removing chip 1, the country, reruns the search without it, so a second factory project
        // from another country also matches.
        tapCross(search.findViewById(R.id.tag_history), 1);
        waitUntil("the matches in any country", () -> texts(list, R.id.item_tv_title)
                .equals(Arrays.asList("越南电子元件工厂新建项目", "匈牙利电池材料工厂项目")));
        assertEquals(Arrays.asList("半年内", "绿地投资", "制造业"), texts(search.findViewById(R.id.tag_history)));
        click(list, "匈牙利电池材料工厂项目");
        // getNextStartedActivity takes the queued intent; the -1 default makes a missing id extra
        // fail rather than pass.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ProjectActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("id", -1));
    }

    @Test
    public void resultsLoadMoreUntilTheTotal() {
        // Pulling up requests the next page; the second page holds only two rows, which makes
        // twelve in all.
        pullUp(search.findViewById(R.id.refreshLayout));
        waitUntil("the second page", () -> texts(list, R.id.item_tv_title).size() == 12);
        assertEquals("埃及光伏制造融资项目", texts(list, R.id.item_tv_title).get(11));

        // A pull past the total must add nothing, and the distinct count catches a page appended
        // twice.
        pullUp(search.findViewById(R.id.refreshLayout));
        assertEquals(12, texts(list, R.id.item_tv_title).size());
        assertEquals(12, texts(list, R.id.item_tv_title).stream().distinct().count());
    }

    @Test
    public void clearingDropsDateTypeAndIndustryButKeepsTheCountries() {
        pickCountries(search, R.id.country, "德国");
        choose(search, R.id.industry, R.id.industry_popup_view, "制造业");
        // Germany plus manufacturing has no project, so the screen shows its empty view instead of
        // rows.
        waitUntil("no match", () -> search.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);

        // btn_del clears the date, type and industry but keeps the countries, so the German
        // project returns and only its chip remains.
        tap(search.findViewById(R.id.btn_del));
        waitUntil("the German project", () -> texts(list, R.id.item_tv_title)
                .equals(Collections.singletonList("德国光伏电站收购项目")));
        assertEquals(Collections.singletonList("德国"), texts(search.findViewById(R.id.tag_history)));
    }
}
