/*
 * Opens a document linked from news 1010 in ReadActivity through WebNewsActivity.start. It checks
 * that the file is downloaded into the external cache under the last segment of its URL, that a
 * file already there is reused without downloading, and that nothing is created when the server
 * has no such document. readerFile() reports which file the reader view holds, or null when it
 * holds none.
 */
package com.calsator.investgo.ui.activity;

import android.app.Activity;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.html.WebNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A document linked from an article (news 1010), read in the X5 document reader stand-in. */
public class ReadActivityTest extends TestSupport {

    private String url;
    private File cached;

    @Before
    public void setUp() {
        // Runs the app's start-up set-up before the news API and the cache directory are used.
        MyApplication.getInstance().initAll();
        url = RetrofitClient.getApi().getNewsDetail("1010").blockingFirst().getNEWSREDIRECTURL();
        // The cached name is whatever follows the last '/' of the URL; for the missing case below,
        // that gives news-0000.pdf.
        cached = new File(MyApplication.getInstance().getExternalCacheDir(), url.substring(url.lastIndexOf('/') + 1));
    }

    private static ReadActivity open(String url) {
        Activity from = Robolectric.setupActivity(Activity.class);
        WebNewsActivity.start(from, "印度尼西亚镍矿投资政策变化", url, "1010", "101");
        return launchNext(from, ReadActivity.class);
    }

    private static String readerFile(ReadActivity read) {
        return readerFile(read.findViewById(R.id.fl_read));
    }

    @Test
    public void theDocumentIsDownloadedIntoTheCacheAndOpened() throws Exception {
        ReadActivity read = open(url);

        waitUntil("the document", () -> readerFile(read) != null);
        assertEquals(cached.getAbsolutePath(), readerFile(read));
        // ISO-8859-1 maps each byte to one char, so the header check works on binary content.
        assertTrue(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The loading dialog must be closed once the file is opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCachedDocumentOpensWithoutDownloading() throws Exception {
        Files.write(cached.toPath(), "%PDF kept".getBytes(StandardCharsets.ISO_8859_1));

        ReadActivity read = open(url);

        // There is no wait here: a cached file is handed to the reader at once, and its content
        // stays as written.
        assertEquals(cached.getAbsolutePath(), readerFile(read));
        assertEquals("%PDF kept", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void aMissingDocumentLeavesTheReaderEmpty() {
        ReadActivity read = open(url.replace("news-1010", "news-0000"));

        // A failed download still ends the loading dialog, and it leaves no file behind.
        waitUntil("the loading to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(readerFile(read));
        assertFalse(new File(cached.getParentFile(), "news-0000.pdf").exists());
    }
}
