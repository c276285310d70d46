/*
 * Opens course 602 from tab index 2 of a fresh user's online course home and checks both document
 * screens. CoursePdfActivity downloads the PDF into the external cache as course-602.pdf, hands
 * that path to its reader view and reuses the file on a second open. CoursePdfActivity1 is started
 * from the same intent with its class swapped, and only has to leave the file in the cache with
 * its dialog closed. The setup runs openMain, newUser and courseHome in that order, so each test
 * starts signed in on the course list.
 */
package com.calsator.investgo.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A course document, opened from the online course home's course list. */
public class CoursePdfActivityTest extends TestSupport {

    private OnlineCourseActivity home;
    private RecyclerView courses;
    /**
     * Both viewers write to this path. The second test asserts that it does not exist before its
     * viewer starts, so no cached copy may be left over when a test begins.
     */
    private final File cached = new File(MyApplication.getInstance().getExternalCacheDir(), "course-602.pdf");

    @Before
    public void openCourses() throws Exception {
        openMain();
        newUser();
        home = courseHome();
        courses = courses(home, 2);
    }

    /** The file the reader stand-in was asked to open. */
    private static String readerFile(CoursePdfActivity screen) {
        // Goes through the TestSupport overload on the fl_pdf container. It stays null until the
        // download has finished and the reader has been handed a file, which is why the test waits
        // on it.
        return readerFile(screen.findViewById(R.id.fl_pdf));
    }

    private static void assertTitleAndTeacher(Activity screen) {
        assertEquals("跨境并购尽职调查", text(screen, R.id.tv_title));
        assertEquals("王老师", text(screen, R.id.tv_name));
    }

    @Test
    public void aDocumentIsDownloadedIntoTheCacheOnceAndOpenedInTheReader() throws Exception {
        clickRow(courses, 1, R.id.item_parent);
        CoursePdfActivity document = launchNext(home, CoursePdfActivity.class);
        assertTitleAndTeacher(document);
        waitUntil("the download", () -> readerFile(document) != null);
        assertEquals(cached.getAbsolutePath(), readerFile(document));
        assertTrue(new String(Files.readAllBytes(cached.toPath()), "US-ASCII").startsWith("%PDF"));

        // Resetting the modified time to 0 marks the cached copy. If the second open downloaded
        // the file again, lastModified would change and the final assertion would fail, so this
        // proves the cache is reused.
        cached.setLastModified(0);
        clickRow(courses, 1, R.id.item_parent);
        CoursePdfActivity again = launchNext(home, CoursePdfActivity.class);
        assertEquals(cached.getAbsolutePath(), readerFile(again));
        assertEquals(0, cached.lastModified());
    }

    @Test
    public void theOtherViewerDownloadsTheDocumentIntoTheCache() {
        clickRow(courses, 1, R.id.item_parent);
        // opened returns the intent the course list started, so the second viewer gets exactly the
        // extras CoursePdfActivity would have received.
        Intent intent = opened(home, CoursePdfActivity.class).setClass(home, CoursePdfActivity1.class);
        assertFalse(cached.exists());
        CoursePdfActivity1 document = Robolectric.buildActivity(CoursePdfActivity1.class, intent).setup().get();
        assertTitleAndTeacher(document);
        // The download counts as done only when the file exists and the latest dialog has been
        // shown and then closed.
        waitUntil("the download", () -> cached.exists()
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Robolectric's PdfRenderer opens no document: the pages are not drawn here.
    }
}
