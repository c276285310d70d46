package com.calsator.investgo.util;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio file through Android's MediaPlayer. prepare gives the file's length for display;
 * play starts (or resumes) the source and calls onStart; onComplete follows when playback ends or
 * is paused.
 */
public class AudioPlayer {

    public interface Callback {
        void onStart();

        void onComplete();
    }

    private final Callback callback;
    private MediaPlayer player;
    private String source;

    public AudioPlayer(Callback callback) {
        this.callback = callback;
    }

    /**
     * Sets the source and gives its length in whole seconds with a seconds mark, e.g. 3"; "" when
     * the file cannot be read.
     */
    public String prepare(String path) {
        setSource(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) return "";
            long seconds = Math.max(1, (Long.parseLong(duration) + 500) / 1000);
            return seconds + "\"";
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A new source drops the player of the old one; the same source keeps its position.
     */
    public void setSource(String path) {
        if (path != null && path.equals(source)) return;
        releasePlayer();
        source = path;
    }

    public void play() {
        if (source == null) return;
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(source);
                player.setOnCompletionListener(mp -> {
                    if (callback != null) callback.onComplete();
                });
                player.prepare();
            }
            player.start();
            if (callback != null) callback.onStart();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            if (callback != null) callback.onComplete();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            if (callback != null) callback.onComplete();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
