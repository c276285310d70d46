// Stand-in for the video player library com.video.player.lib (not served by any registry): the
// cover shown over the player before it plays, an image the app loads a thumbnail into.
package com.video.player.lib.controller;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DefaultCoverController extends FrameLayout {

    public ImageView mVideoCover;

    public DefaultCoverController(Context context) {
        super(context);
        mVideoCover = new ImageView(context);
        mVideoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mVideoCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
