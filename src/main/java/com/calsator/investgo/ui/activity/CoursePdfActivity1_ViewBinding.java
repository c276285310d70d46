/*
 * Connects a CoursePdfActivity1 to its layout. The constructor fills the activity's name, teacher,
 * pager and recommendation list fields, then routes clicks on the back and action buttons to the
 * activity's onViewClicked. The binding holds the activity until unbind, which clears those fields
 * and listeners and may run only once.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class CoursePdfActivity1_ViewBinding implements Unbinder {
  private CoursePdfActivity1 target;

  private View btnBack;

  /**
   * Both button views are kept so unbind can take back the listeners set on them.
   */
  private View btnAction;

  public CoursePdfActivity1_ViewBinding(final CoursePdfActivity1 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so the layout must contain all four
    // views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
    btnAction = view;
    // The action button shares the same handler, and the activity tells the two buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePdfActivity1 target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    // Nulling viewPager is what the activity's download callback checks before rendering into a
    // destroyed screen.
    target.viewPager = null;
    target.recommendRecyclerView = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnAction.setOnClickListener(null);
    btnAction = null;
  }
}
