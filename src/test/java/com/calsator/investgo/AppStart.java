/*
 * Drives a full launch so the screens can be inspected. The first launcher activity the package
 * manager resolves is built with a real launch intent. The activity the splash starts next is then
 * built from the intent the splash recorded. Every wait goes through TestSupport.waitUntil, which
 * keeps the main looper running while request threads answer. Each screen then passes through
 * show, which reads its on-screen texts with collect and renders its decor view into a PNG. settle
 * treats the main screen as ready once its visible texts stop changing.
 */
package com.calsator.investgo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: starts the backend stand-in and launches the app as
 * Android does, the Application and the MAIN/LAUNCHER activity from the manifest, then follows the
 * screens it starts until the main screen shows its sections. For each screen it prints the texts
 * on screen and writes a PNG to target/screens/. Surefire's default patterns leave it out of
 * `mvn test`; the `start` profile runs it: mvn -q -B test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    /**
     * Relative to the process's working directory, so the files land under that directory's target
     * folder.
     */
    private static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The server is started before any activity is built, so the splash's requests find it
        // running.
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());

        // Resolves the entry point the way a home screen does: ACTION_MAIN with CATEGORY_LAUNCHER,
        // limited to this package.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first match is taken; if the manifest declares no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ActivityInfo info = launchers.get(0).activityInfo;
        // FLAG_ACTIVITY_NEW_TASK matches how a launcher starts an app outside any existing task.
        launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() runs create, start, postCreate, resume and visible, so the splash is attached
        // and laid out before its texts are read.
        Activity splash = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch)
                .setup().get();
        // More than one visible text is the sign used here that the splash has started showing its
        // countdown.
        waitFor("the splash's countdown", () -> texts(splash).size() > 1);
        show("splash", splash);

        // The splash finishing is taken as the point at which it has started its successor, whose
        // intent is read next.
        waitFor("the splash to open the next screen", splash::isFinishing);
        // Robolectric records started intents instead of launching them; this removes and returns
        // the oldest one not yet read.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the recorded intent's component, so the app's own choice of next
        // screen is followed.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Looked up once. If the id is absent, the condition below stays false and waitFor fails
        // with a timeout; otherwise it waits for the strip's first child to hold more than one
        // child.
        View sectionStrip = main.findViewById(R.id.stl_layout);
        settle(main, () -> sectionStrip != null
                && ((ViewGroup) ((ViewGroup) sectionStrip).getChildAt(0)).getChildCount() > 1);
        show("main", main);
    }

    /** Runs the app until the condition holds and the screen's texts have stopped changing. */
    private static void settle(Activity activity, BooleanSupplier ready) {
        // Blocks until ready holds, under TestSupport's 20-second limit. It then polls the texts
        // roughly every 100 ms and restarts a 700 ms quiet window on every change. It returns
        // after 700 ms without change or 15 s overall, and reaching the 15 s cap does not fail.
        // Example: texts change at 0.3 s and then stay put, so it returns at about 1.0 s.
        waitFor("the " + activity.getClass().getSimpleName() + " screen", ready);
        List<String> last = texts(activity);
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 15000;
        while (System.currentTimeMillis() - stableSince < 700 && System.currentTimeMillis() < end) {
            // With a condition that is already true, waitUntil runs the main looper once and
            // returns, delivering whatever requests and posts have queued.
            TestSupport.waitUntil("a moment", () -> true);
            sleep();
            List<String> now = texts(activity);
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            }
        }
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        TestSupport.waitUntil(what, condition);
    }

    private static void sleep() {
        try {
            // A real sleep gives request threads wall-clock time to answer; restoring the
            // interrupt flag leaves an interruption visible to code that checks it.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Prints what the screen shows and draws it into target/screens/NAME.png. */
    private static void show(String name, Activity activity) throws IOException {
        System.out.println("== screen " + name + ": " + activity.getClass().getName());
        for (String text : texts(activity)) System.out.println("   " + text);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the display set in
        // @Config: 360x720 dp at xhdpi (density 2), so 720x1440 px. NATIVE graphics mode is what
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs returns false when the folder already exists, and the result is ignored; if
        // creation failed, the stream below would throw FileNotFoundException.
        SCREENS.mkdirs();
        File png = new File(SCREENS, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + png.getPath());
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only what is on screen: hidden views and the pager's pages out of sight are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and line breaks turned into spaces, so each text prints on
            // one line.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, so texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
