/*
 * Assigns InfoListFragment's refresh layout and news list from the inflated layout by id, throwing
 * when a view is missing or of the wrong type, and nulls both on unbind so later network callbacks
 * in the fragment skip them.
 */
package com.calsator.investgo.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsator.investgo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InfoListFragment_ViewBinding implements Unbinder {
  private InfoListFragment target;

  public InfoListFragment_ViewBinding(InfoListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoListFragment target = this.target;
    // Throws on a second unbind, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.newsRecyclerView = null;
  }
}
