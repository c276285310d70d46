/*
 * Checks the financial tab of the main screen. Three buttons switch between the product, branch
 * and case panels, only one of which is visible at a time. The "more" button opens BankActivity
 * with a type matching the selected panel. Case rows open only with a token. The @Before method
 * opens the main screen on rb3 and stores the FinancialFragment's view. The private helpers
 * resolve ids against that view, so every lookup stays inside the tab.
 */
package com.calsator.investgo.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.activity.BankActivity;
import com.calsator.investgo.ui.activity.BankCaseActivity;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.MainActivity;
import com.calsator.investgo.ui.activity.PersonActivity;
import com.calsator.investgo.ui.activity.SearchNewsActivity;
import com.calsator.investgo.ui.activity.SmartServiceActivity;
import com.calsator.investgo.ui.activity.html.WebActivity;
import com.video.player.lib.controller.DefaultCoverController;
import com.video.player.lib.view.VideoPlayerTrackView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The financial tab, MainActivity's third. */
public class FinancialFragmentTest extends TestSupport {

    private MainActivity main;
    private View tab;

    @Before
    public void openTab() {
        // openMain with rb3 starts on this tab; page returns the FinancialFragment's view.
        main = openMain(R.id.rb3);
        tab = page(main, FinancialFragment.class);
    }

    private RecyclerView list(int id) {
        return tab.findViewById(id);
    }

    private boolean shown(int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Overloads the View-taking click so tests can pass an id inside the tab.
     */
    private void click(int id) {
        click(tab.findViewById(id));
    }

    private Intent opened(Class<? extends Activity> screen) {
        return opened(main, screen);
    }

    @Test
    public void showsProductsBranchesCasesExpertsAndTheCentre() {
        assertEquals(asList("跨境人民币结算", "信用证结算", "托收结算", "汇入汇款"),
                texts(list(R.id.international_settlement_recyclerView), R.id.item_tv_title));
        assertEquals(asList("出口信贷", "内保外贷", "国际银团贷款", "出口保理"),
                texts(list(R.id.international_financing_recyclerView), R.id.item_tv_title));
        // At start only the product panel is visible.
        assertTrue(shown(R.id.ll_product) && !shown(R.id.ll_branch) && !shown(R.id.ll_case));

        click(R.id.btn_2);
        // btn_2 shows only the branch panel, with 6 branches and 3 subsidiaries.
        assertTrue(!shown(R.id.ll_product) && shown(R.id.ll_branch) && !shown(R.id.ll_case));
        assertEquals(6, texts(list(R.id.bank_branch_recyclerView), R.id.item_tv_title).size());
        assertEquals(asList("亚洲投资子公司", "欧洲金融子公司", "巴西子公司"),
                texts(list(R.id.bank_sub_recyclerView), R.id.item_tv_title));

        click(R.id.btn_3);
        // btn_3 shows only the case panel; its 5 cases load asynchronously, hence the wait.
        assertTrue(!shown(R.id.ll_product) && !shown(R.id.ll_branch) && shown(R.id.ll_case));
        waitUntil("the cases", () -> list(R.id.bank_case_recyclerView).getAdapter().getItemCount() == 5);
        assertEquals("案例：东南亚制造企业跨境结算", texts(list(R.id.bank_case_recyclerView), R.id.item_tv_title).get(0));

        assertEquals(asList("李晓明", "赵敏", "郑雅文"), texts(list(R.id.person_recyclerView), R.id.item_tv_name));
        assertEquals(3, list(R.id.bank_info_recyclerView).getAdapter().getItemCount());
        assertEquals("地址：北京市西城区金融大街示例路1号", text(R.id.tv_address));
        assertEquals("邮编：100033", text(R.id.tv_postcode));
        assertEquals("服务中心为出海企业提供结算、融资和咨询等一站式金融服务。", text(R.id.tv_desc));
        VideoPlayerTrackView video = tab.findViewById(R.id.video_track);
        // The video must point at an .mp4, and the cover image is loaded through Glide from the
        // same url.
        String source = videoSource(video);
        assertTrue(source.endsWith(".mp4"));
        ImageView cover = ((DefaultCoverController) video.getCoverController()).mVideoCover;
        assertEquals(source, glideModel(cover));
    }

    @Test
    public void rowsOpenTheirPagesAndMoreOpensTheSelectedList() {
        // Rows are clicked on their item_ll child, the view that carries the listener.
        clickRow(list(R.id.international_financing_recyclerView), 1, R.id.item_ll);
        Intent web = opened(WebActivity.class);
        assertEquals("内保外贷", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/page/ccb/212.html"));
        // With the product panel selected, btn_bank opens BankActivity with type 1; below,
        // branches give 2 and cases give 3.
        click(R.id.btn_bank);
        assertEquals(1, opened(BankActivity.class).getIntExtra("type", 0));

        click(R.id.btn_2);
        clickRow(list(R.id.bank_branch_recyclerView), 0, R.id.item_ll);
        assertEquals("新加坡分行", opened(WebActivity.class).getStringExtra("title"));
        click(R.id.btn_bank);
        assertEquals(2, opened(BankActivity.class).getIntExtra("type", 0));

        clickRow(list(R.id.person_recyclerView), 1, R.id.item_parent);
        // Expert row 1 opens the person screen with id "p6".
        assertEquals("p6", opened(PersonActivity.class).getStringExtra("id"));

        click(R.id.btn_3);
        click(R.id.btn_bank);
        assertEquals(3, opened(BankActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void buttonsOpenTheirScreensAndCasesFollowLoginAndLogout() throws Exception {
        click(R.id.btn_service);
        opened(SmartServiceActivity.class);
        click(R.id.btn_search);
        opened(SearchNewsActivity.class);
        click(R.id.btn_login);
        opened(LoginActivity.class);
        click(R.id.btn_3);
        waitUntil("the cases", () -> list(R.id.bank_case_recyclerView).getAdapter().getItemCount() == 5);
        clickRow(list(R.id.bank_case_recyclerView), 2, R.id.item_parent);
        // Without a token a case row shows a toast and starts nothing.
        assertEquals("登陆后查看详情", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        newUser();
        clickRow(list(R.id.bank_case_recyclerView), 2, R.id.item_parent);
        // After newUser the same row opens the case screen with the int id 303.
        assertEquals(303, opened(BankCaseActivity.class).getIntExtra("id", 0));
        click(R.id.btn_login);
        ViewPager pages = main.findViewById(R.id.vp_bottom_tab);
        assertEquals(4, pages.getCurrentItem());

        // Logging out on the Mine tab.
        logOut(main);
        // Logging out returns the bottom pager to item 0. After that the case row starts nothing
        // again.
        assertEquals(0, pages.getCurrentItem());
        clickRow(list(R.id.bank_case_recyclerView), 2, R.id.item_parent);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
