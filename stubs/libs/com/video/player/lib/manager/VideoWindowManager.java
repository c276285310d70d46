// Stand-in for the video player library com.video.player.lib (not served by any registry): the
// small floating player window, which is never opened here.
package com.video.player.lib.manager;

/**
 * Its one instance holds no state, and onDestroy does nothing.
 */
public class VideoWindowManager {

    private static final VideoWindowManager INSTANCE = new VideoWindowManager();

    public static VideoWindowManager getInstance() {
        return INSTANCE;
    }

    public void onDestroy() {
    }
}
