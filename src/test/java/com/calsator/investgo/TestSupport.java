/*
 * Gives test classes a toolkit that drives the app the way a user does. Waiting helpers run the
 * Robolectric main looper over and over while the app's requests answer on other threads. Screen
 * helpers build each next activity from the intent the previous one recorded. Tap and text helpers
 * walk view trees, and list helpers force RecyclerView layout. Account helpers call the app's
 * Retrofit API and BackendServer directly. Nearly every helper ends in waitUntil or a main-looper
 * idle, so a caller can assert right after it returns.
 */
package com.calsator.investgo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.calsator.investgo.bean.req.GetUserReq;
import com.calsator.investgo.bean.req.RegisterReq;
import com.calsator.investgo.bean.req.SendPhoneReq;
import com.calsator.investgo.bean.res.GetUserInfoRes;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.AppRequests;
import com.calsator.investgo.net.loding.LoadingDialog;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.activity.LoginActivity;
import com.calsator.investgo.ui.activity.MainActivity;
import com.calsator.investgo.ui.activity.OnlineCourseActivity;
import com.calsator.investgo.ui.activity.SelectCountryActivity;
import com.calsator.investgo.ui.activity.SplashActivity;
import com.calsator.investgo.ui.adapter.TabFragmentPagerAdapter;
import com.calsator.investgo.ui.view.BrandListView;
import com.calsator.investgo.ui.view.NoticeDialog;
import com.calsator.investgo.util.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.video.player.lib.view.VideoPlayerTrackView;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import backend.BackendServer;
import butterknife.internal.ClickGuard;
import co.lujun.androidtagview.TagContainerLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share; every test class extends it. All classes run in one JVM and one
 * Robolectric sandbox (one shadow set, in robolectric.properties), where static state lives on
 * from test to test: the backend stand-in with its accounts, SMS codes and tokens, EventBus,
 * ButterKnife's click guard, the app's HTTP client. So before each test the stand-in is up and the
 * click guard open; after it every screen the test opened is destroyed, as Android destroys closed
 * screens, which ends what they started (the splash's countdown, EventBus subscriptions, requests
 * and token renewals bound to their lifecycle), and the app's other requests are let end. Accounts
 * come from one generator, so no two tests share a phone, name or credit code.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    /**
     * Every account the helpers create uses this password, so logIn with it works for newUser and
     * newCompany accounts.
     */
    public static final String PASSWORD = "abcde12345";
    /**
     * One counter serves both phones and credit codes, and each call takes a fresh value, so no
     * generated value repeats within the JVM.
     */
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    /** Every test's first step. */
    @Before
    public final void startCleanly() {
        BackendServer.start();
        // The guard is opened before each test's first click, even if the previous test ended
        // right after a click.
        ClickGuard.open();
    }

    /** Every test's last step. */
    @After
    public final void closeScreens() {
        // Delivers what the test's last actions posted before the activities are gathered by
        // stage.
        ShadowLooper.idleMainLooper();
        // EnumSet.range covers the stages from PRE_ON_CREATE through RESTARTED in declaration
        // order, which is every activity not yet destroyed.
        for (Stage stage : EnumSet.range(Stage.PRE_ON_CREATE, Stage.RESTARTED)) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                // runPaused runs onDestroy with the main looper paused, so tasks posted during
                // teardown wait for the idle below instead of running inside the call.
                shadowOf(Looper.getMainLooper()).runPaused(() ->
                        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen));
            }
        }
        // Requests not bound to a screen's lifecycle answer within this test, not in the next.
        waitUntil("the app's requests to end", () -> AppRequests.running() == 0);
        // A final idle delivers what destroying screens and finishing requests posted, before the
        // next test starts.
        ShadowLooper.idleMainLooper();
    }

    // ---- waiting ----

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // A 20-second deadline on the wall clock rather than the looper clock, because request
        // threads run in real time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling before each check lets a condition that posted work has already met return
            // with no sleep; the condition is always checked at least once.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // A 20 ms pause between polls leaves time for request threads; an interrupt fails
                // the test instead of being swallowed.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the clock's next millisecond: searches are stamped and ordered by it. */
    public static void nextMillisecond() {
        long now = System.currentTimeMillis();
        // Polls through waitUntil, so the main looper also runs while the clock ticks over.
        waitUntil("the next millisecond", () -> System.currentTimeMillis() > now);
    }

    /**
     * Waits until no request shows its loading dialog: a user cannot tap through that dialog.
     */
    public static void settle() {
        // ShadowDialog lists every dialog shown so far, dismissed ones too, so isShowing keeps
        // only those still up. With no LoadingDialog shown, this returns after one looper run.
        waitUntil("the requests to answer", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing()));
    }

    // ---- screens ----

    /** The screen that `from` started last, checked to be of that class. */
    public static Intent opened(Activity from, Class<? extends Activity> screen) {
        // Reading the intent removes it, so a second call for the same start gets the next
        // recorded intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // Compares exact class names, so a subclass of the expected screen fails the check.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Launches, as Android would, the screen that `from` started last, checking which one it is. */
    public static <T extends Activity> T launchNext(Activity from, Class<T> expected) {
        // setup() takes the screen through create to resumed and visible with the intent that
        // opened checked.
        return Robolectric.buildActivity(expected, opened(from, expected)).setup().get();
    }

    /**
     * Launches the screen `from` started last from its intent sent through a Parcel, as Android
     * hands it over (Robolectric would hand over the caller's own extras).
     */
    public static <T extends Activity> T launchParcelled(Activity from, Class<T> expected) {
        Intent intent = opened(from, expected);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading, or createFromParcel would begin after the written
        // data.
        parcel.setDataPosition(0);
        // The delivered Intent is rebuilt from the bytes, so an extra that cannot be parcelled
        // fails here, as it would on a device.
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(expected, delivered).setup().get();
    }

    /** Starts the app from its launcher screen until the splash has loaded the dictionaries. */
    public static SplashActivity startApp() {
        // Built by class and taken to resumed by setup(), so the splash starts its work at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MyApplication app = MyApplication.getInstance();
        // All nine dictionaries on MyApplication must be non-null; any that stays null keeps the
        // loop going until the 20-second timeout fails the test.
        waitUntil("the dictionaries", () -> app.getContinents() != null && app.getIndustries() != null
                && app.getInvestTypes() != null && app.getInfoTypes() != null
                && app.getOrganTypes() != null && app.getRealms() != null
                && app.getBankHome() != null && app.getBankOverseas() != null && app.getBankProducts() != null);
        return splash;
    }

    /**
     * Starts the app and opens its main screen (tab 0, Info): the splash's skip button once the
     * splash has loaded what it loads, unless its countdown has already gone to the main screen.
     */
    public static MainActivity openMain() {
        SplashActivity splash = startApp();
        // Waits until SpUtil holds a non-empty bank_address, which is taken as the sign that the
        // app config has been stored.
        waitUntil("the app config", () -> !SpUtil.getString("bank_address").isEmpty());
        // If the countdown has already finished the splash, it has started the main screen itself;
        // either way launchNext then reads the recorded intent.
        if (!splash.isFinishing()) click(splash.findViewById(R.id.btn_skip));
        MainActivity main = launchNext(splash, MainActivity.class);
        // Runs the main screen's posted first work before the caller inspects it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The main screen on the given bottom tab (rb1..rb5). */
    public static MainActivity openMain(int tab) {
        MainActivity main = openMain();
        // tab is a view id; click idles the looper, so the tab's page is in place when this
        // returns.
        click(main.findViewById(tab));
        return main;
    }

    /** The last notice shown (a request's loading dialog may come after it). */
    public static NoticeDialog notice() {
        NoticeDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps overwriting, so the newest NoticeDialog in show order wins whether or not it
            // is still up; the result is null when none was shown.
            if (dialog instanceof NoticeDialog) last = (NoticeDialog) dialog;
        }
        return last;
    }

    /** Logs out on the Mine tab: its notice button, then yes in the notice. */
    public static void logOut(MainActivity main) {
        click(main.findViewById(R.id.btn_notice));
        // The first click must have shown a NoticeDialog, or notice() is null and this line throws
        // NullPointerException.
        click(notice().findViewById(R.id.tvSecond));
    }

    /** The view of the screen's fragment of that class. */
    public static View page(FragmentActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first fragment of that class wins; its view is null while the fragment has no
            // view yet.
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The view of a pager's page. */
    public static View page(ViewPager pager, int position) {
        // The pager's adapter must be a TabFragmentPagerAdapter or the cast throws; the returned
        // view is null until that fragment has created it.
        return ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The online course home, which nothing in the app starts: started by its intent. */
    public static OnlineCourseActivity courseHome() {
        // An empty Intent carries no extras, so the screen runs with none.
        OnlineCourseActivity home = Robolectric.buildActivity(OnlineCourseActivity.class, new Intent()).setup().get();
        ViewPager pages = home.findViewById(R.id.tabViewPager);
        // Waiting for the adapter lets page() cast it and call getItem safely afterwards.
        waitUntil("the course tabs", () -> pages.getAdapter() != null);
        return home;
    }

    /** The course list on a tab of the course home, once its first page is in. */
    public static RecyclerView courses(OnlineCourseActivity home, int tab) {
        RecyclerView list = page((ViewPager) home.findViewById(R.id.tabViewPager), tab).findViewById(R.id.recyclerView);
        // Needs at least one item, so a tab whose first page is empty times out here.
        waitUntil("the courses", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    // ---- taps and texts ----

    /** Taps a view; the looper then runs what the tap posted (ButterKnife's reopening of clicks too). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view once no loading dialog is in the way. */
    public static void tap(View view) {
        // Settling first matters because on a device a shown LoadingDialog would take the tap;
        // click alone does not wait for it.
        settle();
        click(view);
    }

    /** Taps the shown text as a user does: the nearest view that handles clicks gets it. */
    public static void click(View root, String text) {
        settle();
        // find returns the first match in depth-first order, so when a text appears twice, the
        // earlier one in layout order gets the tap.
        View target = find(root, text);
        // On failure the message lists the texts that were shown instead.
        assertNotNull("no text " + text + " in " + texts(root), target);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        click(target);
    }

    /** The text of the toast a tap shows ("null" when it shows none). */
    public static String toastAfter(View button) {
        // Resetting first stops a toast from an earlier tap being read as this tap's.
        ShadowToast.reset();
        tap(button);
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Opens a filter's popup by its tab, picks the option and confirms it. */
    public static void choose(Activity screen, int tab, int popup, String option) {
        tap(screen.findViewById(tab));
        // Both the option and the confirm button are found by their shown text inside the popup
        // view, so the tab tap must have made the popup visible.
        click(screen.findViewById(popup), option);
        click(screen.findViewById(popup), "完成");
    }

    /** Picks countries in the country picker the button opens, then goes back. */
    public static void pickCountries(Activity screen, int button, String... countries) {
        tap(screen.findViewById(button));
        // Launched through a Parcel, so the picker works on copies of what the screen put in the
        // intent, as on a device.
        SelectCountryActivity picker = launchParcelled(screen, SelectCountryActivity.class);
        // Each country is tapped by its exact shown text inside the pager, through click(View,
        // String), which settles before each tap.
        for (String country : countries) click(picker.findViewById(R.id.tabViewPager), country);
        tap(picker.findViewById(R.id.btnBack));
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        // The id must exist under root and be a TextView, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown texts under the view, in layout order. */
    public static List<String> texts(View root) {
        // Idles first, so texts set by posted work are included.
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Whether the text is shown under the view. */
    public static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    private static void collect(View view, List<String> out) {
        // Only each view's own visibility flag is checked: a GONE or INVISIBLE view drops its
        // whole subtree, while VISIBLE views outside the window are still collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are kept, so the list holds one entry per visible TextView in depth-first
        // order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts, and the first hit in depth-first order is
        // returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    // ---- lists ----

    /**
     * The row at this position, once the list shows it, as a user sees it: a list that has not laid
     * the row out is laid out unbounded along its scrolling axis, and a row still missing is
     * scrolled to.
     */
    public static View row(RecyclerView list, int position) {
        // A one-element array lets the lambda hand the found row out, since captured locals must
        // be effectively final.
        View[] row = new View[1];
        // Each poll runs the looper and retries shownRow, for up to 20 seconds while the adapter
        // fills.
        waitUntil("row " + position, () -> (row[0] = shownRow(list, position)) != null);
        return row[0];
    }

    private static View shownRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The loop runs only when the holder is missing: attempt 0 lays the list out where it is,
        // attempt 1 first scrolls to the position and lays out again.
        for (int attempt = 0; holder == null && attempt < 2; attempt++) {
            if (attempt == 1) list.scrollToPosition(position);
            layOut(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    private static void layOut(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        boolean across = list.getLayoutManager().canScrollHorizontally();
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The fixed side is 1080 px wide for a vertical list or 1920 px high for a horizontal one,
        // and the scrolling side is UNSPECIFIED, so the layout manager can place every row.
        int exactly = View.MeasureSpec.makeMeasureSpec(across ? 1920 : 1080, View.MeasureSpec.EXACTLY);
        list.measure(across ? unbounded : exactly, across ? exactly : unbounded);
        // Laying out at the measured size binds the holders that findViewHolderForAdapterPosition
        // then returns.
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The text of view textId in each row, in order. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Each row can wait up to 20 seconds, and the count is read again before each step, so
        // rows added meanwhile are included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), textId));
        return texts;
    }

    /** Whether each row of the list has its check box ticked, in order. */
    public static List<Boolean> checks(RecyclerView list) {
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row must contain item_check_box, or findViewById returns null and the call
            // throws.
            checks.add(((CheckBox) row(list, i).findViewById(R.id.item_check_box)).isChecked());
        }
        return checks;
    }

    /** Whether the row showing the text has its check box ticked. */
    public static boolean isChecked(View root, String text) {
        ShadowLooper.idleMainLooper();
        View row = find(root, text);
        assertNotNull("no text " + text + " in " + texts(root), row);
        while (row.findViewById(R.id.item_check_box) == null) row = (View) row.getParent();
        return ((CheckBox) row.findViewById(R.id.item_check_box)).isChecked();
    }

    /** Taps view clickId of the row (the row itself when it has that id). */
    public static void clickRow(RecyclerView list, int position, int clickId) {
        // findViewById also matches the row view itself, which is how a clickId on the row taps
        // the whole row.
        click(row(list, position).findViewById(clickId));
    }

    private static SmartRefreshLayout refreshLayoutAround(View content) {
        View view = content;
        while (!(view instanceof SmartRefreshLayout)) view = (View) view.getParent();
        return (SmartRefreshLayout) view;
    }

    /**
     * Scrolls the content of the refresh layout around the view to its end and drags it up, as a
     * user asks for more; returns that layout.
     */
    public static SmartRefreshLayout pullUp(View content) {
        settle();
        SmartRefreshLayout layout = refreshLayoutAround(content);
        // Lets the layout's last load finish its animation first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (View v = content; v != layout; v = (View) v.getParent()) {
            // Scrolls each scrollable view between content and the layout down by 100000 px, far
            // enough to reach the end of any of them.
            if (v.canScrollVertically(1)) v.scrollBy(0, 100000);
        }
        // The layout's first child is the content it wraps, and it may not be one of content's
        // ancestors, so it is scrolled separately.
        if (layout.getChildAt(0).canScrollVertically(1)) layout.getChildAt(0).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts 10 px above the layout's bottom edge.
        float y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 20 px every 10 ms, so the finger reaches y - 200 at 100 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        // The lift is at the last move's spot, 200 ms after the press, so the layout sees one
        // steady upward pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 200, 0));
        // One idle lets the layout's listener run; any request it starts answers later, on its own
        // thread.
        ShadowLooper.idleMainLooper();
        return layout;
    }

    /**
     * Waits for the first page, asks for the second and last as the refresh layout around the list
     * does at the end of its content, then asks in vain. For the lists whose layout has no footer,
     * where a pull up would leave the layout loading (see loadMore).
     */
    public static void pageThrough(RecyclerView list, int first, int all) {
        SmartRefreshLayout layout = refreshLayoutAround(list);
        // Item counts must match exactly: first equal to first, then to all.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == first);
        assertTrue(loadMore(layout));
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == all);
        // false shows the layout has stopped load-more after the last page, so the listener is not
        // called a third time.
        assertFalse(loadMore(layout));
    }

    // ---- other controls ----

    /** The wheels of a picker dialog, first level first. */
    public static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        // Searched depth-first, so the wheels come back in layout order.
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Taps the cross that a laid-out tag shows at its end. */
    public static void tapCross(TagContainerLayout tags, int position) {
        View tag = tags.getChildAt(position);
        // The tap lands in the middle of the tag's right padding at half its height: width 200 and
        // padding 40 give x = 180.
        assertTrue("tag " + position + " is not laid out", tag.getWidth() > tag.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        float x = tag.getWidth() - tag.getPaddingRight() / 2f;
        tag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, tag.getHeight() / 2f, 0));
        tag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, tag.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Touches a letter of the country index. */
    public static void touchLetter(BrandListView index, String letter) {
        // Aims at the centre of the letter's band: height × (index + 0.5) / letter count. With
        // height 520 and 26 letters, index 1 gives y = 30. A letter not in the list has index -1
        // and gives y = -10, above the view.
        float y = index.getHeight() * (Arrays.asList(index.getLetters()).indexOf(letter) + 0.5f) / index.getLetters().length;
        long t = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
    }

    /**
     * Answers each script the WebView was asked, which must call hm1, with its argument: hcolor.html
     * hands the password back as it is.
     */
    public static void answerScripts(WebView webView) {
        // The identity function answers each call with its own argument.
        answerScripts(webView, UnaryOperator.identity());
    }

    /** Answers each hm1 script as a page whose hm1 is this function would. */
    public static void answerScripts(WebView webView, UnaryOperator<String> hm1) {
        try {
            ((ScriptsWebView) Shadow.extract(webView)).answerAll(hm1);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A password page whose hm1 gives back another string than it is given (the reversed one), so
     * that a test sees the screen send what hm1 returned; reversing twice gives the password back.
     */
    public static String reversed(String password) {
        // abc gives cba, and reversing cba gives abc again.
        return new StringBuilder(password).reverse().toString();
    }

    // ---- what a screen handed to a stand-in or library that has no getter for it ----

    /** The file the document reader stand-in (the first child of the view) was asked to open, or null. */
    public static String readerFile(View readerHost) {
        // Reads the private field filePath of the host's first child by reflection; the host must
        // be a ViewGroup with at least one child.
        return ReflectionHelpers.getField(((ViewGroup) readerHost).getChildAt(0), "filePath");
    }

    /** The address the video player stand-in was given. */
    public static String videoSource(VideoPlayerTrackView player) {
        // Reads the player's private dataSource field by reflection, since no getter exposes it.
        return ReflectionHelpers.getField(player, "dataSource");
    }

    public static String videoTitle(VideoPlayerTrackView player) {
        // Reads the player's private title field by reflection, in the same way as videoSource.
        return ReflectionHelpers.getField(player, "title");
    }

    /**
     * Asks for more as SmartRefreshLayout does at the end of its content: the screen's load-more
     * listener runs unless the screen turned load-more off or its last page said there is no more
     * data. Called directly, as a layout without a footer (the course and bank lists have none)
     * that a pull up puts into its loading state never leaves it: finishing with no more data then
     * recurses until the stack overflows.
     */
    public static boolean loadMore(SmartRefreshLayout layout) {
        ShadowLooper.idleMainLooper();
        // Either private flag being set returns false without calling the listener; pageThrough
        // relies on this to detect the last page.
        if (!ReflectionHelpers.<Boolean>getField(layout, "mEnableLoadMore")
                || ReflectionHelpers.<Boolean>getField(layout, "mFooterNoMoreData")) {
            return false;
        }
        // Calls the listener directly, with no footer or animation; the request it starts answers
        // on another thread, so callers wait afterwards.
        ReflectionHelpers.<OnLoadMoreListener>getField(layout, "mLoadMoreListener").onLoadMore(layout);
        return true;
    }

    /** What Glide was asked to load into the view. */
    public static Object glideModel(ImageView view) {
        // A new DrawableImageViewTarget reads the request Glide stored on the view, so this sees
        // the view's current load; model is whatever was passed to load().
        return ReflectionHelpers.getField(new DrawableImageViewTarget(view).getRequest(), "model");
    }

    // ---- accounts ----

    /** A phone number no account of this JVM has. */
    public static String phone() {
        // With the counter at 5 this gives 13910000005, which stays at 11 characters while the
        // counter stays under 10000000.
        return String.format("1391%07d", ACCOUNTS.incrementAndGet());
    }

    /** A credit code no account of this JVM has. */
    public static String creditCode() {
        // 91 followed by 16 zero-padded digits makes 18 characters; counter 6 gives
        // 910000000000000006.
        return String.format("91%016d", ACCOUNTS.incrementAndGet());
    }

    /**
     * Registers a personal account through the app's API client, with the SMS code the stand-in
     * sent, and opens the activation link it mailed.
     */
    public static void registerUser(String name, String phone, String password) throws Exception {
        // sms(phone) runs before the request is built, so the code exists when RegisterReq takes
        // it; the mail address is built from the name.
        RegisterReq request = new RegisterReq(name, phone, sms(phone), name + "@example.com", password);
        register(request, name + "@example.com", true);
    }

    /**
     * Registers "Co" + phone, contact "Li", mail "c" + phone + "@example.com": a company, or an
     * organization of the given type when it is not 0.
     */
    public static void registerCompany(String code, String phone, int organType, boolean activate) throws Exception {
        String email = "c" + phone + "@example.com";
        // organType 0 picks the constructor without a type; any other value is passed on as the
        // organization type.
        register(organType == 0
                ? new RegisterReq(code, "Co" + phone, "Li", phone, sms(phone), email, PASSWORD)
                : new RegisterReq(code, "Co" + phone, "Li", phone, sms(phone), email, PASSWORD, organType), email, activate);
    }

    private static String sms(String phone) {
        // blockingFirst makes the call synchronous on the test thread, so the code exists on the
        // server before smsCode reads it.
        assertTrue(RetrofitClient.getApi().sendSms(RequestBodies.toJsonBody(new SendPhoneReq(phone)))
                .blockingFirst().isSuccess());
        // The code is read from BackendServer directly, since no message is received.
        return BackendServer.smsCode(phone);
    }

    private static void register(RegisterReq request, String email, boolean activate) throws Exception {
        BaseModel registered = RetrofitClient.getApi().register(RequestBodies.toJsonBody(request)).blockingFirst();
        // If registration fails, the server's message becomes the assertion text.
        assertTrue(registered.getMsg(), registered.isSuccess());
        // With activate false the account is registered but its activation link is never opened.
        if (activate) activate(email);
    }

    public static void activate(String email) throws Exception {
        // Opens the link with a plain HttpURLConnection from the test thread, outside the app's
        // client; only status 200 passes.
        HttpURLConnection activation = (HttpURLConnection) new URL(BackendServer.activationLink(email)).openConnection();
        assertEquals(200, activation.getResponseCode());
    }

    /** Registers and activates a personal account "u" + phone, signs it in and gives its phone. */
    public static String newUser() throws Exception {
        String phone = phone();
        registerUser("u" + phone, phone, PASSWORD);
        // Logs in through the UI, so the token is in SpUtil when this returns.
        logIn(phone, PASSWORD);
        return phone;
    }

    /** Registers and activates a company account, signs it in and gives its credit code. */
    public static String newCompany() throws Exception {
        String code = creditCode();
        registerCompany(code, phone(), 0, true);
        logIn(code, PASSWORD);
        return code;
    }

    /** The captcha text of the uuid the app keeps, once the stand-in has handed one out; or null. */
    public static String captcha() {
        // captchaText returns null while no captcha has been handed out for that uuid.
        return BackendServer.captchaText(SpUtil.getString("uuid"));
    }

    /**
     * Logs in on LoginActivity as a user does: account, password, the captcha the stand-in drew,
     * the terms box, then the login button; the password goes through hm1 of hcolor.html. The
     * screen closes once it has logged in.
     */
    public static LoginActivity logIn(String account, String password) {
        // Remembers the previous uuid, so the wait below sees the new screen's captcha rather than
        // one left by an earlier login.
        String lastCaptcha = SpUtil.getString("uuid");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil("the captcha", () -> !SpUtil.getString("uuid").equals(lastCaptcha) && captcha() != null);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        type(login, R.id.et_code, captcha());
        click(login.findViewById(R.id.checkBox));
        click(login.findViewById(R.id.tv_login));
        // The login tap must have sent the WebView at least one hm1 script, or answerAll's
        // assertion fails; identity answers hand the password back unchanged.
        answerScripts(login.findViewById(R.id.web_view));
        // The screen must finish and a token must be stored, so a failed login times out here
        // after 20 seconds.
        waitUntil("the login", () -> login.isFinishing() && !SpUtil.getString("token").isEmpty());
        return login;
    }

    /** The profile the server keeps for the signed-in account. */
    public static GetUserInfoRes storedProfile() {
        // Blocks on the test thread until the server answers, then returns the response's data.
        return RetrofitClient.getApi().getUserInfo(RequestBodies.toJsonBody(new GetUserReq())).blockingFirst().getData();
    }
}
