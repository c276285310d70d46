// Stand-in for the video player library com.video.player.lib (not served by any registry): the
// player shared by the app. No video is decoded, so nothing plays, goes full screen or opens a
// small window; the manager keeps its settings and, on a back press, leaves it to the activity.
package com.video.player.lib.manager;

/**
 * setLoop and setPlayerActivityClassName only store their values, which nothing here reads;
 * onResume, onPause and onDestroy do nothing.
 */
public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private boolean loop;

    private String playerActivityClassName;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public VideoPlayerManager setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public VideoPlayerManager setPlayerActivityClassName(String className) {
        playerActivityClassName = className;
        return this;
    }

    /**
     * Whether the back press is the activity's to handle: always, as there is no full screen or
     * small window to leave first.
     */
    public boolean isBackPressed(boolean tinyWindow) {
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
