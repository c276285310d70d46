/*
 * Reads a video file's stored width and height and returns height divided by width, e.g. 1080 /
 * 1920 = 0.5625 for a 1920x1080 file.
 */
package com.calsator.investgo.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class MediaUtils {

    public static double getVideoAspectRatio(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Returned when path is null or the metadata cannot be read or parsed, since 9.0 / 16 =
        // 0.5625.
        double aspect = 9.0 / 16;
        try {
            if (path != null) {
                retriever.setDataSource(context, Uri.fromFile(new File(path)));
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // Double.valueOf throws on a missing (null) or non-numeric value, and the catch
                // turns that into the default.
                aspect = Double.valueOf(height) / Double.valueOf(width);
            }
        } catch (Exception e) {
            // unreadable metadata: fall back to the default 9:16 ratio
        } finally {
            try {
                // Runs in finally, so the retriever is released on every path, including
                // exceptions.
                retriever.release();
            } catch (IOException e) {
                // already released
            }
        }
        return aspect;
    }

}
