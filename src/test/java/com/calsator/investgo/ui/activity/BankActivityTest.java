/*
 * Opens BankActivity from one of three financial sub-tabs: btn_1 leads to grouped products, btn_2
 * to grouped overseas entities, and btn_3 to paged cases. Grouped lists are an outer RecyclerView
 * whose rows each hold an inner list, which inner() reaches. A row with a page opens WebActivity
 * titled after it. A row with no page, or a case tapped while logged out, starts nothing.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.calsator.investgo.ui.fragment.main.FinancialFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The bank lists, opened by the financial tab's "more" button on its selected sub-tab. */
public class BankActivityTest extends TestSupport {

    private View tab;
    private MainActivity main;

    @Before
    public void openFinancialTab() {
        main = openMain(R.id.rb3);
        // The fragment's root view, in which the sub-tab buttons and the more button are looked
        // up.
        tab = page(main, FinancialFragment.class);
    }

    /**
     * The sub-tab is clicked before the more button, because the selected sub-tab decides what
     * BankActivity shows.
     */
    private BankActivity openMore(int subTab) {
        click(tab.findViewById(subTab));
        click(tab.findViewById(R.id.btn_bank));
        return launchNext(main, BankActivity.class);
    }

    private static RecyclerView inner(RecyclerView groups, int group) {
        return row(groups, group).findViewById(R.id.item_recycler_view);
    }

    @Test
    public void productsAndBranchesAreGroupedAndTheirRowsOpenTheirPages() {
        BankActivity products = openMore(R.id.btn_1);
        RecyclerView groups = products.findViewById(R.id.productRecyclerView);
        assertEquals(asList("跨境金融产品", "综合服务"), texts(groups, R.id.item_tv_name));
        assertEquals(asList("国际结算", "跨境融资"), texts(inner(groups, 0), R.id.item_tv_name));
        // Three levels: group 0, then its row 1 (跨境融资), then item 2 in that row's own list.
        clickRow(inner(inner(groups, 0), 1), 2, R.id.item_ll);
        assertEquals("国际银团贷款", opened(products, WebActivity.class).getStringExtra("title"));

        BankActivity branches = openMore(R.id.btn_2);
        groups = branches.findViewById(R.id.overseaRecyclerView);
        assertEquals(asList("海外分行", "海外子公司"), texts(groups, R.id.item_tv_name));
        assertEquals(7, inner(groups, 0).getAdapter().getItemCount());
        clickRow(inner(groups, 1), 0, R.id.item_ll);
        assertEquals("亚洲投资子公司", opened(branches, WebActivity.class).getStringExtra("title"));
        // The branch still being set up has no page.
        clickRow(inner(groups, 1), 3, R.id.item_ll);
        assertNull(shadowOf(branches).getNextStartedActivity());
    }

    @Test
    public void casesPageByTwentyAndNeedALogin() {
        BankActivity cases = openMore(R.id.btn_3);
        RecyclerView list = cases.findViewById(R.id.caseRecyclerView);
        // Pages of 20 are loaded until all 22 cases are listed.
        pageThrough(list, 20, 22);
        assertEquals(View.GONE, cases.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals("案例：东南亚制造企业跨境结算", texts(list, R.id.item_tv_title).get(0));

        // Row 21 exists only after the second page has loaded; with no login, a tap only shows a
        // toast.
        clickRow(list, 21, R.id.item_parent);
        assertEquals("登陆后查看详情", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cases).getNextStartedActivity());
    }
}
