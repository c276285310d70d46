/*
 * Connects a CourseSearchListActivity to its layout. The constructor fills the activity's title,
 * list, refresh layout and empty-view fields, then routes back-button clicks to the activity's
 * onViewClicked. unbind clears those fields and the listener, and a second unbind throws.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseSearchListActivity_ViewBinding implements Unbinder {
  private CourseSearchListActivity target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View btnBack;

  public CourseSearchListActivity_ViewBinding(final CourseSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each typed lookup throws if the id is missing or the view type differs, so a layout change
    // fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // viewEmpty is bound as a plain View, so only its presence is checked.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSearchListActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewEmpty = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
