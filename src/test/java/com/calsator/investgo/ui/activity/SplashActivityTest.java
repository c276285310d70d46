/*
 * Tests the splash screen's countdown and where it leads. The full start counts down from 3 to 0
 * while the app's dictionaries load. It then opens the main screen with its five tabs and its
 * section tabs. Skipping opens the main screen at once, and going back with the countdown frozen
 * opens nothing. A news id in the launch URI is passed through to the article.
 */
package com.calsator.investgo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.fragment.main.CountryFragment;
import com.calsator.investgo.ui.fragment.main.FinancialFragment;
import com.calsator.investgo.ui.fragment.main.InfoFragment;
import com.calsator.investgo.ui.fragment.main.MineFragment;
import com.calsator.investgo.ui.fragment.main.ServiceFragment;
import com.calsator.investgo.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends TestSupport {

    @Test
    public void startCountsDownThenOpensMainWithItsFiveTabsAndTheDictionaries() {
        // Only create runs here, so the watcher is in place before the later lifecycle steps start
        // the countdown and its first label is caught.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        List<String> shown = new ArrayList<>();
        ((TextView) splash.findViewById(R.id.btn_skip)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        controller.start().postCreate(null).resume().visible();

        // The screen finishes after the count reaches 0, one label per tick.
        waitUntil("the countdown", splash::isFinishing);
        assertEquals(Arrays.asList("跳过 3", "跳过 2", "跳过 1", "跳过 0"), shown);
        // The dictionaries loaded during the splash are kept in MyApplication, and the bank
        // postcode is stored through SpUtil.
        MyApplication app = MyApplication.getInstance();
        assertEquals("农林牧渔", app.getIndustries().get(0).getName());
        assertEquals("行业协会", app.getOrganTypes().get(0).getName());
        assertEquals("绿地投资", app.getInvestTypes().get(0).getName());
        assertEquals("政策法规", app.getInfoTypes().get(0).getName());
        assertEquals("国际贸易", app.getRealms().get(0).getName());
        assertFalse(app.getContinents().isEmpty());
        assertFalse(app.getBankProducts().isEmpty());
        assertEquals("100033", SpUtil.getString("bank_postcode"));

        MainActivity main = launchNext(splash, MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_bottom_tab);
        TabFragmentPagerAdapter tabs = (TabFragmentPagerAdapter) pager.getAdapter();
        List<Class<?>> classes = new ArrayList<>();
        // Collects the tab fragments' classes so the tab order can be checked.
        for (int i = 0; i < tabs.getCount(); i++) classes.add(tabs.getItem(i).getClass());
        assertEquals(Arrays.asList(InfoFragment.class, ServiceFragment.class, FinancialFragment.class,
                CountryFragment.class, MineFragment.class), classes);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb1)).isChecked());
        // The first child of stl_layout holds the section tabs. They load asynchronously, so the
        // test waits for more than one.
        ViewGroup sectionTabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_layout)).getChildAt(0);
        waitUntil("the sections", () -> sectionTabs.getChildCount() > 1);
        assertEquals("推荐", ((TextView) sectionTabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void skipOpensMainAtOnce() {
        SplashActivity splash = startApp();
        splash.findViewById(R.id.btn_skip).performClick();
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Without a launch URI the id extra is an empty string and versionCode is not set.
        assertEquals("", main.getStringExtra("id"));
        assertNull(main.getStringExtra("versionCode"));
    }

    @Test
    public void backBeforeTheCountdownEndsOpensNothing() {
        // The countdown's clock stands still, however long the start takes.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            splash.get().onBackPressed();
            // Destroying the screen after back must leave no intent started.
            splash.pause().stop().destroy();
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        } finally {
            // Resetting in finally keeps the frozen clock from leaking into other tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void launchUriIdOpensTheArticle() {
        // The id in the URI is carried through the splash to the main screen, which opens the
        // article.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("investgo://news?id=1001"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        splash.findViewById(R.id.btn_skip).performClick();
        MainActivity main = launchNext(splash, MainActivity.class);
        NewsActivity news = launchNext(main, NewsActivity.class);
        TextView title = news.findViewById(R.id.tv_title);
        waitUntil("the article", () -> title.getText().length() > 0);
        assertEquals("新加坡发布数字经济投资新政", title.getText().toString());
    }
}
