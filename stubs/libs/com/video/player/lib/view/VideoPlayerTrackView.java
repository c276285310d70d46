// Stand-in for the video player library com.video.player.lib (not served by any registry): the
// player view. It renders no video: it shows its cover and keeps its data source, title and
// settings.
package com.video.player.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.video.player.lib.controller.DefaultCoverController;

/**
 * The setters only store their values, which nothing here reads; the one child is a
 * DefaultCoverController filling the view, and getCoverController returns it.
 */
public class VideoPlayerTrackView extends FrameLayout {

    private final DefaultCoverController coverController;

    private boolean playerWorking;

    private int screenOrientation;

    private boolean globalEnable;

    private boolean fullScreen;

    private String dataSource;

    private String title;

    public VideoPlayerTrackView(Context context) {
        this(context, null);
    }

    public VideoPlayerTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverController = new DefaultCoverController(context);
        addView(coverController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerWorking(boolean playerWorking) {
        this.playerWorking = playerWorking;
    }

    public void setScrrenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public void setGlobaEnable(boolean enable) {
        globalEnable = enable;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setDataSource(String dataSource, String title) {
        this.dataSource = dataSource;
        this.title = title;
    }

    public View getCoverController() {
        return coverController;
    }

    /**
     * There is no player to release.
     */
    public void onDestroy() {
    }
}
