/*
 * Checks the main screen's tab bar, its reaction to buttons and events, the exit prompt and the
 * update offer. Tab clicks and in-page buttons move the ViewPager and the radio group together,
 * and Mine without a token starts LoginActivity instead of switching tabs. A LogoutEvent on the
 * default EventBus returns to the first tab. openMainOffering starts MainActivity through the
 * splash with a version code and an APK location, so the update dialog can be tested for a
 * download, for silence on the same version and for a failed download.
 */
package com.calsator.investgo.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.event.LogoutEvent;
import com.calsator.investgo.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends TestSupport {

    /**
     * Served by the test backend. The downloaded file must open as a zip that holds
     * assets/release.txt.
     */
    private static final String APK_URL = "http://203.0.113.10:9992/files/apk/investgo-2.apk";

    /** The main screen as the splash starts it with an update on offer. */
    private static MainActivity openMainOffering(String versionCode, String versionUrl) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the version code and the download location vary between tests; the last argument is
        // always empty here.
        MainActivity.start(splash, versionCode, versionUrl, "");
        return launchNext(splash, MainActivity.class);
    }

    private static View tabView(MainActivity main, int tab, int id) {
        // Looks up a view inside one page of the bottom ViewPager, so page 1 means the second
        // tab's content.
        return page((ViewPager) main.findViewById(R.id.vp_bottom_tab), tab).findViewById(id);
    }

    @Test
    public void mineWithoutLoginOpensLoginAndKeepsTheTab() {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.vp_bottom_tab);
        click(main.findViewById(R.id.rb2));
        assertEquals(1, pager.getCurrentItem());

        click(main.findViewById(R.id.rb5));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The pager stays on index 1 and rb2 stays checked, because Mine is not selected while
        // signed out.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb2)).isChecked());
    }

    @Test
    public void buttonsAndTabEventsSwitchScreens() {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.vp_bottom_tab);
        click(main.findViewById(R.id.smartService));
        assertEquals(SmartServiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The calendar button on page 1 jumps to index 2 and checks rb3 along with it.
        click(tabView(main, 1, R.id.btn_calendar));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb3)).isChecked());

        // With a non-empty token the user counts as signed in, so the login button now lands on
        // the Mine page at index 4.
        SpUtil.putString("token", "t");
        click(tabView(main, 1, R.id.btn_login));
        assertEquals(4, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb5)).isChecked());

        EventBus.getDefault().post(new LogoutEvent());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb1)).isChecked());
    }

    @Test
    public void backAsksAndLeavesOnYes() {
        MainActivity main = openMain();
        main.onBackPressed();
        Dialog ask = notice();
        assertEquals("确定要退出应用吗？", text(ask, R.id.tvContent));
        // tvFirst closes the prompt and keeps the activity. tvSecond, on a fresh prompt, finishes
        // it.
        click(ask.findViewById(R.id.tvFirst));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        click(notice().findViewById(R.id.tvSecond));
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateOfferDownloadsTheApkIntoTheCache() throws Exception {
        MainActivity main = openMainOffering("2", APK_URL);
        Dialog offer = notice();
        assertTrue(offer.isShowing());
        assertEquals("软件更新", text(offer, R.id.tvTitle));
        click(offer.findViewById(R.id.tvSecond));

        // The file is saved in the external cache, named after the version code plus .apk.
        File apk = new File(main.getExternalCacheDir(), "2.apk");
        waitUntil("the download", apk::exists);
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("assets/release.txt"));
        }
    }

    @Test
    public void noOfferForTheSameVersionAndAFailedDownloadSaysSo() {
        openMainOffering("1", APK_URL);
        // Version 1 is the current version, so no offer is shown.
        assertNull(notice());

        MainActivity main = openMainOffering("3", "http://203.0.113.10:9992/files/apk/missing");
        click(notice().findViewById(R.id.tvSecond));
        waitUntil("the failure", () -> "下载APK失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed download leaves no 3.apk behind.
        assertFalse(new File(main.getExternalCacheDir(), "3.apk").exists());
    }
}
