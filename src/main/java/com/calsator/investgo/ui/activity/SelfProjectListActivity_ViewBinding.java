/*
 * Looks up the title, the tab strip and the pager from source and connects btnBack and btnAdd to
 * onViewClicked. Each lookup fails at once if the id is missing or the view has another type.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.calsator.investgo.ui.view.SetTouchScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds SelfProjectListActivity's title, tab strip and pager, and its back and add clicks.
 */
public class SelfProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects a second call.
   */
  private SelfProjectListActivity target;

  private View btnBackView;
  private View btnAddView;

  public SelfProjectListActivity_ViewBinding(final SelfProjectListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    // Neither button has a field on the activity, so each one gets only a listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listeners share one flag, so if back and add are tapped in the same frame,
    // only the first tap runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity must not read these fields.
    target.tvTitle = null;
    target.smartTabLayout = null;
    target.tabViewPager = null;

    // Removing the listeners drops the hold the views have on the activity through the anonymous
    // classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
