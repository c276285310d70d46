/*
 * Binds CourseVideoRecyclerAdapter.BaseViewHolder to its row by looking up five views by id into
 * the holder's fields and routing clicks on item_parent to onViewClicked. It must finish in the
 * holder's constructor before the holder reads itemImg's layout params, because the fields are
 * null until then. unbind clears every field and the listener, and throws if run twice.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class CourseVideoRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private CourseVideoRecyclerAdapter.BaseViewHolder target;

  private View clickedView;

  public CourseVideoRecyclerAdapter$BaseViewHolder_ViewBinding(
      CourseVideoRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // item_parent is looked up once and used both as the LinearLayout field and as clickedView, so
    // unbind removes the listener from the same view it was set on.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining required lookups throw if an id is missing or the view has another class.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvChapter = Utils.findRequiredViewAsType(source, R.id.item_tv_chapter, "field 'itemTvChapter'", TextView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseVideoRecyclerAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemImg = null;
    target.itemTvTitle = null;
    target.itemTvChapter = null;
    target.itemTvName = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
