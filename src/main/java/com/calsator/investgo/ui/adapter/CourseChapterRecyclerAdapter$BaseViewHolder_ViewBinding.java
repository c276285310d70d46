/*
 * Binds CourseChapterRecyclerAdapter.BaseViewHolder to its row. The three TextViews are looked up
 * by id into the holder's fields, and item_parent, which has no field, only gets a click listener
 * that calls the holder's onViewClicked. unbind clears the fields and removes that listener, so
 * the view no longer calls into the holder.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class CourseChapterRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private CourseChapterRecyclerAdapter.BaseViewHolder target;

  private View clickedView;

  public CourseChapterRecyclerAdapter$BaseViewHolder_ViewBinding(
      CourseChapterRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    target.itemTvCount = Utils.findRequiredViewAsType(source, R.id.item_tv_count, "field 'itemTvCount'", TextView.class);
    // findRequiredView throws if the layout lacks item_parent, so every row layout given to this
    // holder must contain it.
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CourseChapterRecyclerAdapter.BaseViewHolder target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTitle = null;
    target.itemTvTime = null;
    target.itemTvCount = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
