/*
 * Opens AbroadServiceActivity before each test, then visits every continent tab in turn. For each
 * tab it checks the title, that a click moves the ViewPager to the same index and makes the tab
 * bold, and that the tab's page lists the expected centres. centresOfTab reads each row as name,
 * country and organization joined by " | ", after waiting for the list to fill.
 */
package com.calsator.investgo.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The abroad service centre, opened from the Service tab: five continent tabs with their centres. */
public class AbroadServiceActivityTest extends TestSupport {

    private AbroadServiceActivity activity;

    @Before
    public void openFromTheServiceTab() {
        MainActivity main = openMain(R.id.rb2);
        click(main.findViewById(R.id.btn_abroad_service));
        activity = launchNext(main, AbroadServiceActivity.class);
    }

    /** The names shown in the list of the tab at the given position, once it has loaded. */
    private List<String> centresOfTab(int position) {
        // Looks the list up inside that tab's own page, because every page has a view with the id
        // recycler_view.
        RecyclerView list = page((ViewPager) activity.findViewById(R.id.tabViewPager), position).findViewById(R.id.recycler_view);
        // Only the first row is waited for; the count read next is then compared in full against
        // the expected list.
        waitUntil("the centres of tab " + position, () -> list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Yields lines such as "新加坡中资企业服务中心 | 新加坡 新加坡 | 新加坡服务中心", where the country field
            // holds both country and city.
            names.add(text(row, R.id.item_tv_name) + " | " + text(row, R.id.item_tv_country) + " | "
                    + text(row, R.id.item_tv_organization));
        }
        return names;
    }

    @Test
    public void eachContinentTabListsItsCentres() {
        assertEquals("境外服务中心", text(activity, R.id.tvTitle));
        SmartTabLayout tabs = activity.findViewById(R.id.smartTabLayout);
        ViewPager pager = activity.findViewById(R.id.tabViewPager);
        String[] titles = {"亚洲", "非洲", "欧洲", "美洲", "大洋洲"};
        // Indexed like titles, one list per tab. Order within each list matters because the lists
        // are compared with equals.
        List<List<String>> centres = Arrays.asList(
                Arrays.asList("新加坡中资企业服务中心 | 新加坡 新加坡 | 新加坡服务中心",
                        "越南南部投资服务中心 | 越南 胡志明市 | 胡志明服务站",
                        "日本东京企业服务中心 | 日本 东京 | 东京服务中心",
                        "中东迪拜企业服务中心 | 阿联酋 迪拜 | 迪拜服务中心"),
                Arrays.asList("埃及开罗投资服务中心 | 埃及 开罗 | 开罗服务中心",
                        "南部非洲企业服务中心 | 南非 约翰内斯堡 | 约堡服务中心"),
                Arrays.asList("德国法兰克福企业服务中心 | 德国 法兰克福 | 法兰克福服务中心",
                        "中东欧布达佩斯服务中心 | 匈牙利 布达佩斯 | 布达佩斯服务站",
                        "英国伦敦企业服务中心 | 英国 伦敦 | 伦敦服务中心"),
                Arrays.asList("巴西圣保罗企业服务中心 | 巴西 圣保罗 | 圣保罗服务中心",
                        "北美纽约企业服务中心 | 美国 纽约 | 纽约服务中心"),
                Arrays.asList("澳大利亚悉尼企业服务中心 | 澳大利亚 悉尼 | 悉尼服务中心"));
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) tabs.getTabAt(i);
            assertEquals(titles[i], tab.getText().toString());
            click(tab);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(titles[i] + " is bold when selected", Typeface.BOLD, tab.getTypeface().getStyle());
            // The tab title is the failure message, so a mismatch names the continent.
            assertEquals(titles[i], centres.get(i), centresOfTab(i));
        }
    }

    @Test
    public void backClosesTheScreen() {
        click(activity.findViewById(R.id.btnBack));
        assertTrue(activity.isFinishing());
    }
}
