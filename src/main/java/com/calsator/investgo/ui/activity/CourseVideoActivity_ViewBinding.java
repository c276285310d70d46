/*
 * Connects CourseVideoActivity's annotated fields and click handler to the views in its layout,
 * and later disconnects them. ButterKnife.bind(activity) builds this object with the window's view
 * tree as source. The constructor fills the five view fields, which is why those fields are
 * package-private in the activity, and sends clicks on the back button and the referrer row to
 * onViewClicked. unbind reverses all of this exactly once.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.video.player.lib.view.VideoPlayerTrackView;

public class CourseVideoActivity_ViewBinding implements Unbinder {
  private CourseVideoActivity target;

  private View backView;

  private View referrerView;

  public CourseVideoActivity_ViewBinding(final CourseVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, when the id is missing from the
    // layout or belongs to another view type. A layout change therefore fails at bind time, not
    // later on use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.videoTrack = Utils.findRequiredViewAsType(source, R.id.video_track, "field 'videoTrack'", VideoPlayerTrackView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_referrer, "method 'onViewClicked'");
    referrerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseVideoActivity target = this.target;
    // A second call throws. Because target is cleared before the fields are, every later call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvDesc = null;
    target.videoTrack = null;
    target.recommendRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    referrerView.setOnClickListener(null);
    referrerView = null;
  }
}
