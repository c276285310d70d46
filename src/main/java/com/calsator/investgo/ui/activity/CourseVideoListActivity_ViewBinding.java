/*
 * Binds CourseVideoListActivity's title and recycler fields and routes back-button clicks through
 * a debouncing listener to onViewClicked. unbind nulls those fields and removes the listener,
 * after which the activity must not touch them.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class CourseVideoListActivity_ViewBinding implements Unbinder {
  private CourseVideoListActivity target;

  private View backView;

  public CourseVideoListActivity_ViewBinding(final CourseVideoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either id is missing from the layout or is not the declared view
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseVideoListActivity target = this.target;
    // A second unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
