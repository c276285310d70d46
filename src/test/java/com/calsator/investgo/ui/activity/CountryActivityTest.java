/*
 * Opens Singapore's CountryActivity before each test and keeps the list and refresh layout of the
 * policy section, which is the first page of the section pager. The tests check the header texts,
 * the four section titles, the six policy headlines and the flag. They also check that one
 * headline opens NewsActivity with a news id, another opens WebNewsActivity with a page URL, and a
 * pull-up adds nothing once all six are shown.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.html.WebNewsActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.view.BrandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CountryActivityTest extends TestSupport {

    /**
     * Expected headlines in display order, compared with equals.
     */
    private static final List<String> SINGAPORE_POLICY = Arrays.asList("新加坡发布数字经济投资新政",
            "新加坡制造业投资优惠政策解读", "新加坡绿色金融投资框架更新", "新加坡物流园区投资指引",
            "新加坡科技研发投资补贴申请要点", "新加坡外资准入清单调整");

    private CountryActivity country;
    private RecyclerView policyNews;
    private SmartRefreshLayout policyRefresh;

    /** Singapore's page, opened from the Country tab: Asia's letter X, then the country. */
    @Before
    public void openSingapore() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.rb4));
        BrandListView index = main.findViewById(R.id.brand_list_view);
        touchLetter(index, "X");
        click(main.findViewById(R.id.tab_view_pager), "新加坡");
        country = launchNext(main, CountryActivity.class);
        // The section pager gets its adapter only once the country data has arrived, so it is
        // waited for before its first item's view is read.
        waitUntil("the sections", () -> ((ViewPager) country.findViewById(R.id.tab_view_pager_at)).getAdapter() != null);
        ViewPager pager = country.findViewById(R.id.tab_view_pager_at);
        // The first adapter item's view holds the policy list and its refresh layout.
        View policyTab = ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        policyNews = policyTab.findViewById(R.id.recyclerView);
        policyRefresh = policyTab.findViewById(R.id.refreshLayout);
        // Waits for exactly six headlines, the full set checked below.
        waitUntil("the news", () -> texts(policyNews, R.id.item_tv_title).size() == 6);
    }

    @Test
    public void headerAndSectionNewsOpenTheArticleOrItsPage() {
        assertEquals("新加坡", text(country, R.id.tv_country));
        assertEquals("Singapore", text(country, R.id.tv_desc));
        assertEquals(Arrays.asList("政策解读", "市场动态", "国别资讯", "风险预警"), texts(country.findViewById(R.id.smart_tab_layout_at)));
        assertEquals(SINGAPORE_POLICY, texts(policyNews, R.id.item_tv_title));
        // The flag image loads later than the text, so it is waited for.
        waitUntil("the flag", () -> ((ImageView) country.findViewById(R.id.img_country)).getDrawable() != null);

        // The first headline opens NewsActivity with newsId 1001, while the fifth opens
        // WebNewsActivity with a URL whose path ends in 1005.html.
        click(policyNews, "新加坡发布数字经济投资新政");
        Intent article = shadowOf(country).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("newsId"));
        click(policyNews, "新加坡科技研发投资补贴申请要点");
        Intent page = shadowOf(country).getNextStartedActivity();
        assertEquals(WebNewsActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/page/news/1005.html"));
    }

    @Test
    public void newsStopAtTheirTotal() {
        // Pulling up asks for more, but six is the total, so the list must stay the same.
        pullUp(policyRefresh);
        assertEquals(SINGAPORE_POLICY, texts(policyNews, R.id.item_tv_title));
    }
}
