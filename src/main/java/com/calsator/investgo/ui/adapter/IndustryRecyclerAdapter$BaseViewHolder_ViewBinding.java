/*
 * Binds IndustryRecyclerAdapter.BaseViewHolder to its row. The view with id item_parent becomes
 * the holder's itemParent field, cast to TextView, and its clicks call the holder's onViewClicked.
 * unbind clears the field and removes the listener, and throws if called again after that.
 */
package com.calsator.investgo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsator.investgo.R;

public class IndustryRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private IndustryRecyclerAdapter.BaseViewHolder target;

  private View clickedView;

  public IndustryRecyclerAdapter$BaseViewHolder_ViewBinding(
      IndustryRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    // castView throws if item_parent is not a TextView in the inflated layout, so changing that
    // view's type in the layout breaks binding.
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", TextView.class);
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
    IndustryRecyclerAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
