/*
 * Fills SelfProjectListFragment's swipe list and refresh layout fields with the views found by id
 * in the inflated layout, and sets them to null on unbind. ButterKnife's required lookups throw
 * when a view is missing or has the wrong type.
 */
package com.calsator.investgo.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelfProjectListFragment_ViewBinding implements Unbinder {
  private SelfProjectListFragment target;

  public SelfProjectListFragment_ViewBinding(SelfProjectListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelfProjectListFragment target = this.target;
    // Throws on a second unbind. The fragment guards its single call with a null check on the
    // unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
